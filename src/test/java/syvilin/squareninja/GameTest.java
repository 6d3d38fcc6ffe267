/*
 * Robolectric tests of the game activity. They cover the loading view, the level screen with its
 * locked levels and music, starting a level, moving the hero and scoring, completing a level and
 * unlocking the next, game over and retry, back navigation, and a destroy that comes before
 * loading has made the canvases. Each test drives the screens through the Screens helpers:
 * openLevels or play to reach a screen, tap and touch for input, hit for collisions, and draw with
 * shows to search what was painted. get reads private fields by name.
 */
package syvilin.squareninja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static syvilin.squareninja.Screens.*;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.MotionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	@After
	public void stop()
	{
		stopLoops();
	}

	@Test
	public void loadingThenLevelScreenWithLockedLevelsAndMusic()
	{
		// The level canvas is the content view. The level layout is read from the activity's
		// private levelObj.
		GameScreen.LevelCanvas levels = openLevels();
		GameScreen game = gameController.get();
		Level level = get(game, "levelObj");
		assertTrue(loading instanceof LoadingProgressBar);
		// Every screen here is 320 x 470, so full-screen images are drawn scaled to that size.
		assertTrue(shows(draw(levels), "levelbg", "scaled to 320 x 470"));
		// The buttons slide in over several ticks, so waitFor polls the drawing until each button
		// shows frame 0 at its end place. Frame 0 is the normal frame for level 1 and the locked
		// frame for levels 2 and 3.
		waitFor(() -> shows(draw(levels), "level1", at(level.level1ButtonEndX, level.level1ButtonY), frame(0, level.levelButtonW)));
		waitFor(() -> shows(draw(levels), "level2", at(level.level2ButtonX, level.level2ButtonEndY), frame(0, level.levelButtonW)));
		waitFor(() -> shows(draw(levels), "level3", at(level.level3ButtonEndX, level.level3ButtonY), frame(0, level.levelButtonW)));
		assertTrue(shows(draw(levels), "back", at(level.closeBtnX, level.closeBtnY)));

		// The music player is read from SoundPlayer's private field. It plays on the first
		// showing, pausing the activity mutes it and resuming plays it again.
		MediaPlayer music = get(levels.bgSound, "player");
		assertTrue(music.isPlaying());
		gameController.pause();
		assertFalse(music.isPlaying());
		gameController.resume();
		assertTrue(music.isPlaying());

		// The back sprite finishes the activity, and exit releases and nulls every player.
		tap(levels, level.closeBtnX + 2, level.closeBtnY + 2);
		assertTrue(game.isFinishing());
		assertNull(get(levels.bgSound, "player"));
	}

	@Test
	public void openLevelShowsTapToPlayAndLockedLevelDoesNothing()
	{
		GameScreen.LevelCanvas levels = openLevels();
		GameScreen game = gameController.get();
		Level level = get(game, "levelObj");
		// Level 2 is locked here. Pressing it keeps frame 0, and releasing it leaves the level
		// canvas as the first child of the content view.
		waitFor(() -> level.level2Button.getFrame() == 0);
		touch(levels, MotionEvent.ACTION_DOWN, level.level2ButtonX + 2, level.level2ButtonEndY + 2);
		assertEquals(0, level.level2Button.getFrame());
		touch(levels, MotionEvent.ACTION_UP, level.level2ButtonX + 2, level.level2ButtonEndY + 2);
		assertSame(levels, ((ViewGroup) content(game)).getChildAt(0));

		// Level 1 shows its pressed frame 1 while held. Releasing it swaps in the game canvas,
		// which shows tap-to-play until that sprite is tapped and startButtonPressed is set.
		touch(levels, MotionEvent.ACTION_DOWN, level.level1ButtonEndX + 2, level.level1ButtonY + 2);
		assertEquals(1, level.level1Button.getFrame());
		touch(levels, MotionEvent.ACTION_UP, level.level1ButtonEndX + 2, level.level1ButtonY + 2);
		GameScreen.GameCanvas gc = get(game, "gc");
		assertSame(gc, ((ViewGroup) content(game)).getChildAt(0));
		assertTrue(shows(draw(gc), "taptoplay", at(game.tapbutX, game.tapbutY)));
		tap(gc, game.tapbutX + 2, game.tapbutY + 2);
		assertEquals(true, get(game, "startButtonPressed"));
		assertFalse(shows(draw(gc), "taptoplay"));
	}

	@Test
	public void pressedBoxLaunchesHeroThatScoresOnItsColour()
	{
		GameScreen.GameCanvas gc = play();
		GameScreen game = gameController.get();
		Bgclass bg = bgclass();
		// Up to 50 ticks give bb2 time to start moving.
		for (int i = 0; i < 50 && bg.bb2.STATE != bg.bb2.MOVING; i++)
			gc.doMovements();
		// a blue box crossing the middle moves along its lane, a few pixels a tick
		bg.bb2.randpath.X = 150;
		bg.bb2.randpath.Dir = 0;
		int y = bg.bb2.Y;
		gc.doMovements();
		assertEquals(y, bg.bb2.Y);
		assertTrue(bg.bb2.X > 150 && bg.bb2.X < 160);
		// the skull crosses on its own path; the jewel waits for level 2
		int skullX = bg.sk1.X;
		for (int i = 0; i < 3; i++)
			gc.doMovements();
		assertNotEquals(skullX, bg.sk1.X);
		assertEquals(bg.j1.IDLE, bg.j1.STATE);

		// a blue box under the finger: the hero starts blue and follows the finger
		bg.bb1.randpath.X = 150;
		bg.bb1.randpath.Y = 250;
		bg.bb1.randpath.Dir = 0;
		touch(gc, MotionEvent.ACTION_DOWN, 174, 274);
		for (int i = 0; i < 4; i++)
			gc.doMovements();
		assertEquals(bg.BLUE, bg.curHero);
		assertEquals(bg.herobox.MOVING, bg.herobox.STATE);
		assertSame(bg.blueHeroImg, bg.herobox.BoxSprite.getBitmap());
		touch(gc, MotionEvent.ACTION_MOVE, 200, 300);
		gc.doMovements();
		// While dragging, the hero is centred on the finger's x.
		assertEquals(200 - bg.HeroBoxW / 2, bg.herobox.X);

		// A hit on a box of the hero's own colour gives 10 points on level 1, keeps all three
		// lives and plays the same-colour sound. The score digits and a blue glow on the hero are
		// drawn.
		Score score = score();
		score.setcurrentScore(0);
		hit(gc, bg.bb2);
		assertEquals(10, score.getScore());
		assertEquals(3, score.getLives());
		MediaPlayer sound = get(((GameScreen.LevelCanvas) get(game, "lc")).samecolorSound, "player");
		assertTrue(sound.isPlaying());
		String drawing = draw(gc);
		assertTrue(shows(drawing, "number", at(score.ScoreX + score.ScoreW, score.ScoreY), frame(0, score.ScoreW)));
		assertTrue(score.collision && score.point == 10);
		assertTrue(shows(drawing, "blueglow", at(bg.herobox.X, bg.herobox.Y)));
	}

	@Test
	public void twoThousandCompletesLevelAndOkOpensLevelTwoFromThatScore()
	{
		// 1990 plus 10 reaches 2000, which completes level 1. The loop pauses and the completion
		// panel shows. OK shows its pressed frame 1 while held. On release it unlocks level 2 and
		// stores 2000 in score1Val.
		GameScreen.GameCanvas gc = play();
		GameScreen game = gameController.get();
		Score score = score();
		score.setcurrentScore(1990);
		hit(gc, bgclass().bb2);
		assertEquals(true, get(game, "levelCompleted"));
		assertTrue(gc.isPaused);
		assertTrue(shows(draw(gc), "levelcompleted", at(game.gameX, game.gameY)));
		touch(gc, MotionEvent.ACTION_DOWN, game.okX + 2, game.okY + 2);
		assertTrue(shows(draw(gc), "ok", at(game.okX, game.okY), frame(1, game.okW)));
		touch(gc, MotionEvent.ACTION_UP, game.okX + 2, game.okY + 2);
		assertTrue(SquareNinja.Button2Activate);
		assertEquals(2000, game.score1Val);

		// Back on the level screen, level 2 shows its open frame 1. Tapping it starts level 2 on
		// the same game canvas, from 2000, with levelCompleted cleared.
		GameScreen.LevelCanvas levels = (GameScreen.LevelCanvas) ((ViewGroup) content(game)).getChildAt(0);
		Level level = get(game, "levelObj");
		waitFor(() -> shows(draw(levels), "level2", at(level.level2ButtonX, level.level2ButtonEndY), frame(1, level.levelButtonW)));
		tap(levels, level.level2ButtonX + 2, level.level2ButtonEndY + 2);
		assertSame(gc, ((ViewGroup) content(game)).getChildAt(0));
		assertEquals(2, game.curLevel);
		assertEquals(2000, score.getScore());
		assertEquals(false, get(game, "levelCompleted"));

		// the game screen opened again from the menu starts level 2 from that score too
		stopLoops();
		// Button2Activate is static, so level 2 is still open when the menu opens a fresh game
		// screen, and that level again starts from 2000.
		GameScreen.LevelCanvas again = openLevels((SquareNinja.MenuCanvas) ((ViewGroup) content(menuController.get())).getChildAt(0));
		Level next = get(gameController.get(), "levelObj");
		waitFor(() -> next.level2Button.getFrame() == 1);
		tap(again, next.level2ButtonX + 2, next.level2ButtonEndY + 2);
		assertEquals(2000, score().getScore());
	}

	@Test
	public void destroyedBeforeTheLoadMadeItsCanvases()
	{
		// The menu loop is stopped and play is tapped. The async task executor is then swapped for
		// one that drops every task, so loading never runs before the activity is paused, stopped
		// and destroyed. The test passes if no exception escapes.
		SquareNinja.MenuCanvas menu = startMenu();
		menu.isPlay = false;
		tap(menu, menu.playBtnX + 2, menu.playBtnY + 2);
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		Robolectric.buildActivity(GameScreen.class, shadowOf(menuController.get()).getNextStartedActivity()).setup().pause().stop()
				.destroy();
	}

	@Test
	public void noLivesLeftIsGameOverAndRetryRestartsTheLevel()
	{
		// The last life goes on a red box hit by the blue hero. Lives reach 0, gameOver pauses the
		// loop, and the panel shows retry at the OK place.
		GameScreen.GameCanvas gc = play();
		GameScreen game = gameController.get();
		Score score = score();
		score.setcurrentScore(500);
		score.Lives = 1;
		hit(gc, bgclass().rb2);
		assertEquals(0, score.getLives());
		assertEquals(true, get(game, "gameOver"));
		assertTrue(gc.isPaused);
		String drawing = draw(gc);
		assertTrue(shows(drawing, "gameover", at(game.gameX, game.gameY)));
		assertTrue(shows(drawing, "retry", at(game.okX, game.okY)));

		// Retry restores 3 lives and a score of 0, and tap-to-play shows again.
		tap(gc, game.okX + 2, game.okY + 2);
		assertEquals(3, score.getLives());
		assertEquals(0, score.getScore());
		assertEquals(false, get(game, "gameOver"));
		assertTrue(shows(draw(gc), "taptoplay"));
	}

	@Test
	public void backDuringPlayReturnsToLevelScreenAndBackThereLeaves()
	{
		// Pressing back on a completed level still records it: level 2 is unlocked, 2000 is kept,
		// startButtonPressed is cleared and the level canvas returns. A second back finishes the
		// activity.
		GameScreen.GameCanvas gc = play();
		GameScreen game = gameController.get();
		score().setcurrentScore(1990);
		hit(gc, bgclass().bb2);
		game.onBackPressed();
		assertTrue(SquareNinja.Button2Activate);
		assertEquals(2000, game.score1Val);
		assertEquals(false, get(game, "startButtonPressed"));
		assertTrue(((ViewGroup) content(game)).getChildAt(0) instanceof GameScreen.LevelCanvas);

		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
