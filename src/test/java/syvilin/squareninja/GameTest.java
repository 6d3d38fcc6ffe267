package syvilin.squareninja;

import static org.junit.Assert.*;
import static syvilin.squareninja.Screens.*;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.MotionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		GameScreen.LevelCanvas levels = openLevels();
		GameScreen game = gameController.get();
		Level level = get(game, "levelObj");
		assertTrue(loading instanceof LoadingProgressBar);
		assertTrue(shows(draw(levels), "levelbg", "scaled to 320 x 470"));
		waitFor(() -> shows(draw(levels), "level1", at(level.level1ButtonEndX, level.level1ButtonY), frame(0, level.levelButtonW)));
		waitFor(() -> shows(draw(levels), "level2", at(level.level2ButtonX, level.level2ButtonEndY), frame(0, level.levelButtonW)));
		waitFor(() -> shows(draw(levels), "level3", at(level.level3ButtonEndX, level.level3ButtonY), frame(0, level.levelButtonW)));
		assertTrue(shows(draw(levels), "back", at(level.closeBtnX, level.closeBtnY)));

		MediaPlayer music = get(levels.bgSound, "player");
		assertTrue(music.isPlaying());
		gameController.pause();
		assertFalse(music.isPlaying());
		gameController.resume();
		assertTrue(music.isPlaying());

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
		waitFor(() -> level.level2Button.getFrame() == 0);
		touch(levels, MotionEvent.ACTION_DOWN, level.level2ButtonX + 2, level.level2ButtonEndY + 2);
		assertEquals(0, level.level2Button.getFrame());
		touch(levels, MotionEvent.ACTION_UP, level.level2ButtonX + 2, level.level2ButtonEndY + 2);
		assertSame(levels, ((ViewGroup) content(game)).getChildAt(0));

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
		for (int i = 0; i < 50 && bg.bb2.STATE != bg.bb2.MOVING; i++)
			gc.doMovements();
		int y = bg.bb2.Y;
		int x = bg.bb2.X;
		gc.doMovements();
		assertEquals(y, bg.bb2.Y);
		assertNotEquals(x, bg.bb2.X);

		// a blue box under the finger: the hero starts blue and follows the finger
		bg.bb1.randpath.X = 150;
		bg.bb1.randpath.Y = 250;
		bg.bb1.randpath.Dir = 0;
		touch(gc, MotionEvent.ACTION_DOWN, 174, 274);
		for (int i = 0; i < 4; i++)
			gc.doMovements();
		assertEquals(bg.blue, bg.curHero);
		assertEquals(bg.herobox.MOVING, bg.herobox.STATE);
		assertSame(bg.blueHeroImg, bg.herobox.BoxSprite.getBitmap());
		touch(gc, MotionEvent.ACTION_MOVE, 200, 300);
		gc.doMovements();
		assertEquals(200 - bg.HeroBoxW / 2, bg.herobox.X);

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
}
