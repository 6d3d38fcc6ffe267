package syvilin.squareninja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static syvilin.squareninja.Screens.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.google.ads.AdView;
import java.security.Permission;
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
		menu.isPlay = false;
		stopLoops();
	}

	@Test
	public void splashThenMenuWithButtonsSlidingIn()
	{
		assertTrue(splash instanceof StartingProgressBar);
		assertEquals(320, SquareNinja.screenwidth);
		ViewGroup layout = (ViewGroup) content(menuController.get());
		assertTrue(layout.getChildAt(1) instanceof AdView);
		String drawing = draw(layout);
		assertTrue(shows(drawing, "menu", "scaled to 320 x 470"));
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
		tap(menu, menu.soundBtnX + 2, menu.soundBtnY + 2);
		assertFalse(SquareNinja.soundEnable);
		assertTrue(shows(draw(menu), "soundoff", at(menu.soundBtnX, menu.soundBtnY)));
		tap(menu, menu.soundBtnX + 2, menu.soundBtnY + 2);
		assertTrue(SquareNinja.soundEnable);
		assertFalse(shows(draw(menu), "soundoff"));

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
			assertThrows(SecurityException.class, () -> tap(menu, menu.closeBtnX + 2, menu.closeBtnY + 2));
			assertTrue(menu.backpressed);
			assertTrue(menuController.get().isFinishing());
			assertThrows(SecurityException.class, () -> menuController.get().onBackPressed());
		}
		finally
		{
			System.setSecurityManager(null);
		}
		for (int i = 0; i < 2; i++)
		{
			ShadowActivity.IntentForResult ad = shadow.getNextStartedActivityForResult();
			assertEquals(VservAdManager.class.getName(), ad.intent.getComponent().getClassName());
			assertEquals("end", ad.intent.getStringExtra("showAt"));
		}
	}

	@Test
	public void linksOpenTheirPagesAndPressedFramesShowWhileHeld()
	{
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

		touch(menu, MotionEvent.ACTION_DOWN, menu.playBtnX + 2, menu.playBtnY + 2);
		assertTrue(menu.PlayButton.getHoverState());
		assertTrue(shows(draw(menu), "playbut", frame(1, menu.playBtnW)));
		touch(menu, MotionEvent.ACTION_UP, 100, 200);
		assertFalse(menu.PlayButton.getHoverState());
		assertTrue(shows(draw(menu), "playbut", frame(0, menu.playBtnW)));
		assertNull(shadow.getNextStartedActivity());
	}

	private void assertView(String url)
	{
		Intent view = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}
}
