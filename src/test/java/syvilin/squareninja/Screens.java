package syvilin.squareninja;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives the game as Android would: builds the activities, lets their background tasks finish,
 * draws the content view and sends touches at the places the screens computed.
 */
class Screens
{
	static ActivityController<SquareNinja> menuController;
	static ActivityController<GameScreen> gameController;
	static View splash, loading;

	/** The launcher activity from its start: splash, then the menu. */
	static SquareNinja.MenuCanvas startMenu()
	{
		SquareNinja.screenwidth = 0;
		SquareNinja.screenheight = 0;
		SquareNinja.soundEnable = true;
		SquareNinja.Button2Activate = false;
		SquareNinja.Button3Activate = false;
		GameScreen.score1Val = 0;
		GameScreen.score2Val = 0;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		menuController = Robolectric.buildActivity(SquareNinja.class).setup();
		SquareNinja menu = menuController.get();
		splash = content(menu);
		draw(splash);
		waitFor(() -> content(menu) instanceof ViewGroup);
		SquareNinja.MenuCanvas canvas = (SquareNinja.MenuCanvas) ((ViewGroup) content(menu)).getChildAt(0);
		draw(content(menu));
		return canvas;
	}

	/** Play released on the menu, then the level screen once GameScreen has loaded. */
	static GameScreen.LevelCanvas openLevels()
	{
		return openLevels(startMenu());
	}

	static GameScreen.LevelCanvas openLevels(SquareNinja.MenuCanvas menu)
	{
		tap(menu, menu.playBtnX + 2, menu.playBtnY + 2);
		Intent next = shadowOf(menuController.get()).getNextStartedActivity();
		menu.isPlay = false;
		gameController = Robolectric.buildActivity(GameScreen.class, next).setup();
		GameScreen game = gameController.get();
		loading = content(game);
		waitFor(() -> content(game) instanceof ViewGroup);
		GameScreen.LevelCanvas levels = (GameScreen.LevelCanvas) ((ViewGroup) content(game)).getChildAt(0);
		draw(levels);
		return levels;
	}

	/** Level 1 chosen and tap-to-play released: the game canvas with its loop paused. */
	static GameScreen.GameCanvas play()
	{
		GameScreen.LevelCanvas levels = openLevels();
		Level level = get(gameController.get(), "levelObj");
		tap(levels, level.level1ButtonEndX + 2, level.level1ButtonY + 2);
		GameScreen.GameCanvas gc = get(gameController.get(), "gc");
		draw(gc);
		tap(gc, gameController.get().tapbutX + 2, gameController.get().tapbutY + 2);
		pause(gc);
		return gc;
	}

	/** Stops the canvas's loop from moving anything, so a test ticks it alone. */
	static void pause(EoCanvas canvas)
	{
		canvas.isPaused = true;
		sleep(100);
	}

	static Bgclass bgclass()
	{
		return get(gameController.get(), "bgclass");
	}

	static Score score()
	{
		return get(gameController.get(), "score");
	}

	/**
	 * One hit of the hero on the target in one tick: everything else is sent off the screen and the
	 * target is set moving right with its hit point just inside the hero's.
	 */
	static void hit(GameScreen.GameCanvas gc, Object target)
	{
		hit(gc, target, 4, 4);
	}

	/** The same with the target's hit point dx, dy from the hero's. */
	static void hit(GameScreen.GameCanvas gc, Object target, int dx, int dy)
	{
		Bgclass bg = bgclass();
		for (Object o : new Object[] { bg.bb1, bg.bb2, bg.bb3, bg.bb4, bg.bb5, bg.bb6, bg.rb1, bg.rb2, bg.rb3, bg.rb4,
				bg.rb5, bg.rb6, bg.s1, bg.s2, bg.j1, bg.sk1 })
		{
			Randompath path = get(o, "randpath");
			path.X = -10000;
			path.Y = -10000;
		}
		set(target, "STATE", 1);
		set(target, "startRunning", true);
		set(target, "collisionWithHeroAsFood", false);
		set(target, "hcpX", bg.herobox.hcpX + dx);
		set(target, "hcpY", bg.herobox.hcpY + dy);
		Randompath path = get(target, "randpath");
		path.initRand(-10000, -10000, 10000, 10000);
		path.Start();
		path.Dir = 0;
		path.X = bg.herobox.hcpX + dx - (int) get(target, "hcpXoff");
		path.Y = bg.herobox.hcpY + dy - (int) get(target, "hcpYoff");
		set(target, "X", path.X);
		set(target, "Y", path.Y);
		gc.doMovements();
	}

	static void stopLoops()
	{
		if (gameController != null)
		{
			GameScreen game = gameController.get();
			((EoCanvas) get(game, "lc")).exit();
			((EoCanvas) get(game, "gc")).exit();
			gameController = null;
		}
	}

	static View content(Activity activity)
	{
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** What the view draws, as the legacy graphics of Robolectric describe it: a line a bitmap. */
	static String draw(View view)
	{
		shadowOf(Looper.getMainLooper()).idle();
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas).getDescription();
	}

	/** Whether one line of the drawing shows the drawable with all the given parts. */
	static boolean shows(String drawing, String drawable, String... parts)
	{
		for (String line : drawing.split("\n"))
		{
			boolean all = line.contains("drawable/" + drawable + " ");
			for (String part : parts)
				all &= line.contains(part);
			if (all)
				return true;
		}
		return false;
	}

	static String at(int x, int y)
	{
		return " at (" + x + "," + y + ")";
	}

	/** The frame of a strip whose frames are w wide. */
	static String frame(int frame, int w)
	{
		return "Rect(" + frame * w + ", 0 - ";
	}

	static void touch(View view, int action, int x, int y)
	{
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	static void tap(View view, int x, int y)
	{
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static void waitFor(BooleanSupplier condition)
	{
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
		{
			sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object target, String name)
	{
		try
		{
			Field f = target.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(target);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	static void set(Object target, String name, Object value)
	{
		try
		{
			Field f = target.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(target, value);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
