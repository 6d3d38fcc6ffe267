/*
 * Robolectric tests of the menu activity. They cover the splash and the menu with its ad view and
 * sliding buttons, play and help opening their activities, the sound toggle carried into the game
 * screen, close and back asking for the end ad and then exiting, destroy ending the loop thread,
 * and link sprites opening their pages. JUnit makes a new instance for each test method, so the
 * two fields start a fresh menu every time.
 */
package syvilin.squareninja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static syvilin.squareninja.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.google.ads.AdView;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import mobi.vserv.android.appwrapper.VservAdManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	SquareNinja.MenuCanvas menu = startMenu();
	ShadowActivity shadow = shadowOf(menuController.get());

	@After
	public void stop()
	{
		// Clearing isPlay ends the menu canvas's loop before the shared stopLoops runs.
		menu.isPlay = false;
		stopLoops();
	}

	@Test
	public void splashThenMenuWithButtonsSlidingIn()
	{
		assertTrue(splash instanceof StartingProgressBar);
		assertEquals(320, SquareNinja.screenwidth);
		ViewGroup layout = (ViewGroup) content(menuController.get());
		// The menu canvas is the first child of the layout and the ad view the second.
		assertTrue(layout.getChildAt(1) instanceof AdView);
		String drawing = draw(layout);
		assertTrue(shows(drawing, "menu", "scaled to 320 x 470"));
		// The link sprites are drawn at their places at once, with more-games on frame 1. The
		// buttons slide in, so waitFor polls until each one reaches its end place.
		assertTrue(shows(drawing, "fbpage", at(menu.fbX, menu.fbY), frame(0, menu.fbW)));
		assertTrue(shows(drawing, "moregames", at(menu.mGameX, menu.mGameY), frame(1, menu.mGameW)));
		assertTrue(shows(drawing, "ut", at(menu.uX, menu.uY), frame(0, menu.uW)));
		waitFor(() -> shows(draw(layout), "playbut", at(menu.playBtnX, menu.playBtnY), frame(0, menu.playBtnW)));
		waitFor(() -> shows(draw(layout), "close", at(menu.closeBtnX, menu.closeBtnY)));
		waitFor(() -> shows(draw(layout), "info", at(menu.helpBtnX, menu.helpBtnY)));
		waitFor(() -> shows(draw(layout), "soundbut", at(menu.soundBtnX, menu.soundBtnY)));
	}

	@Test
	public void playOpensGameScreen()
	{
		tap(menu, menu.playBtnX + 2, menu.playBtnY + 2);
		assertEquals(GameScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soundTogglesMuteOverlayAndGameScreenTakesIt()
	{
		// Each tap on the sound button flips soundEnable, and the soundoff overlay shows only
		// while sound is off.
		tap(menu, menu.soundBtnX + 2, menu.soundBtnY + 2);
		assertFalse(SquareNinja.soundEnable);
		assertTrue(shows(draw(menu), "soundoff", at(menu.soundBtnX, menu.soundBtnY)));
		tap(menu, menu.soundBtnX + 2, menu.soundBtnY + 2);
		assertTrue(SquareNinja.soundEnable);
		assertFalse(shows(draw(menu), "soundoff"));

		// With sound off, the game screen takes the flag and never plays, and SoundPlayer makes
		// its player only on the first play, so it stays null.
		tap(menu, menu.soundBtnX + 2, menu.soundBtnY + 2);
		GameScreen.LevelCanvas levels = openLevels(menu);
		assertEquals(false, get(gameController.get(), "soundEnable"));
		assertNull(get(levels.bgSound, "player"));
	}

	@Test
	public void helpOpensHelpScreen()
	{
		tap(menu, menu.helpBtnX + 2, menu.helpBtnY + 2);
		assertEquals(HelpScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closeAndBackAskForTheEndAdAndEndTheApp()
	{
		// Close does not finish the menu. It sets backpressed and starts the ad activity for a
		// result with showAt "end". Back does the same.
		tap(menu, menu.closeBtnX + 2, menu.closeBtnY + 2);
		assertTrue(menu.backpressed);
		assertFalse(menuController.get().isFinishing());
		ShadowActivity.IntentForResult ad = shadow.getNextStartedActivityForResult();
		assertEquals(VservAdManager.class.getName(), ad.intent.getComponent().getClassName());
		assertEquals("end", ad.intent.getStringExtra("showAt"));
		menuController.get().onBackPressed();
		assertEquals("end", shadow.getNextStartedActivityForResult().intent.getStringExtra("showAt"));

		// On the ad's result the app exits the process. This security manager throws on exit so
		// the test sees the exit without stopping the JVM, and it allows every other check.
		// finally removes it for later tests.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		});
		try
		{
			assertThrows(SecurityException.class, () -> shadow.receiveResult(ad.intent, Activity.RESULT_CANCELED, null));
			assertTrue(menuController.get().isFinishing());
		}
		finally
		{
			System.setSecurityManager(null);
		}
	}

	@Test
	public void destroyEndsTheLoopBeforeTheButtonsAreCleared()
	{
		// Uncaught exceptions from any thread, the loop thread included, are collected. After
		// destroy the loop thread must be dead, and 100 ms later none may have been recorded.
		List<Throwable> crashes = new ArrayList<>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		try
		{
			waitFor(() -> menu.loopThread != null);
			Thread loop = menu.loopThread;
			menuController.pause().stop().destroy();
			assertFalse(loop.isAlive());
			sleep(100);
			assertTrue(crashes.isEmpty());
		}
		finally
		{
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}

	@Test
	public void linksOpenTheirPagesAndPressedFramesShowWhileHeld()
	{
		// A link shows frame 1 while held and frame 0 again on release. On release it starts a
		// view intent with its URL.
		touch(menu, MotionEvent.ACTION_DOWN, menu.fbX + 2, menu.fbY + 2);
		assertEquals(1, menu.fbSprite.getCurrentFrame());
		touch(menu, MotionEvent.ACTION_UP, menu.fbX + 2, menu.fbY + 2);
		assertEquals(0, menu.fbSprite.getCurrentFrame());
		assertView(menu.FBurl);

		touch(menu, MotionEvent.ACTION_DOWN, menu.uX + 2, menu.uY + 2);
		assertEquals(1, menu.youtubeSprite.getCurrentFrame());
		touch(menu, MotionEvent.ACTION_UP, menu.uX + 2, menu.uY + 2);
		assertView(menu.uturl);

		// the more-games sprite is inverted: frame 0 while held
		touch(menu, MotionEvent.ACTION_DOWN, menu.mGameX + 2, menu.mGameY + 2);
		assertEquals(0, menu.moregameSprite.getCurrentFrame());
		touch(menu, MotionEvent.ACTION_UP, menu.mGameX + 2, menu.mGameY + 2);
		assertEquals(1, menu.moregameSprite.getCurrentFrame());
		assertView(menu.moreurl);

		// Pressing play sets its hover frame. Releasing away from the button clears hover and
		// starts no activity.
		touch(menu, MotionEvent.ACTION_DOWN, menu.playBtnX + 2, menu.playBtnY + 2);
		assertTrue(menu.PlayButton.getHoverState());
		assertTrue(shows(draw(menu), "playbut", frame(1, menu.playBtnW)));
		touch(menu, MotionEvent.ACTION_UP, 100, 200);
		assertFalse(menu.PlayButton.getHoverState());
		assertTrue(shows(draw(menu), "playbut", frame(0, menu.playBtnW)));
		assertNull(shadow.getNextStartedActivity());
	}

	/**
	 * Checks that the next started activity is a view intent whose data is the given URL.
	 */
	private void assertView(String url)
	{
		Intent view = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}
}
