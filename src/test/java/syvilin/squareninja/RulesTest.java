/*
 * Rules of the game pieces and of scoring. The tests check CompPosition's percent and absolute
 * values, Buttons sliding and hover frames, Randompath lanes and single passes, and Level
 * unlocking, all by using those classes directly. They then check the score and lives each hit
 * gives by colour, object and level, and the score that completes each level, by driving a live
 * game canvas through the Screens helpers.
 */
package syvilin.squareninja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static syvilin.squareninja.Screens.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@After
	public void stop()
	{
		stopLoops();
	}

	@Test
	public void positionsArePercentsOfTheScreenOrAbsolute()
	{
		// On 320 x 470: -35 percent of 320 is -112, an offscreen start. 110 percent of 470 is 517,
		// and 20 percent of 320 is 64. ABS 48 stays 48, and calcH leaves W at 64.
		CompPosition cp = new CompPosition(320, 470);
		cp.calcX(-35, "PER");
		assertEquals(-112, cp.getX());
		cp.calcY(110, "PER");
		assertEquals(517, cp.getY());
		cp.calcW(20.0F, "PER");
		assertEquals(64, cp.getW());
		cp.calcH(48, "ABS");
		assertEquals(48, cp.getH());
		assertEquals(64, cp.getW());
		Bitmap scaled = cp.resize(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 96, 48);
		assertEquals(96, scaled.getWidth());
		assertEquals(48, scaled.getHeight());
	}

	@Test
	public void buttonSlidesToItsEndPlaceFromEitherSideAndShowsHover()
	{
		Bitmap strip = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888);
		// Close slides left from 320 toward 282 at 30 px a tick: first 290, then 282, where it
		// clamps and stays.
		Buttons close = new Buttons(strip, 320, 4, 282, 4, 48, 48, "", 0, 0, 0.5f, 30, 1, false);
		assertTrue(painted(close).contains(at(320, 4)));
		close.doMovement();
		assertTrue(painted(close).contains(at(290, 4)));
		close.doMovement();
		close.doMovement();
		assertTrue(painted(close).contains(at(282, 4)));

		// Play slides down from 0. Ten steps give 300, the eleventh clamps to 305, and ReActivate
		// puts it back at 0.
		Buttons play = new Buttons(strip, 140, 0, 140, 305, 48, 48, "", 0, 0, 0.5f, 30, 2, false);
		for (int i = 0; i < 10; i++)
			play.doMovement();
		assertTrue(painted(play).contains(at(140, 300)));
		play.doMovement();
		play.doMovement();
		assertTrue(painted(play).contains(at(140, 305)));
		play.ReActivate(true);
		assertTrue(painted(play).contains(at(140, 0)));

		// From -112 to 32: -82, -52, -22, 8, and the fifth step clamps 38 to 32. The sixth step
		// changes nothing.
		Buttons level = new Buttons(strip, -112, 212, 32, 212, 48, 48, "", 0, 0, 0.5f, 30, 1, false);
		for (int i = 0; i < 6; i++)
			level.doMovement();
		assertTrue(painted(level).contains(at(32, 212)));

		// Hover shows frame 1, the second 48 px frame of the 96 px strip. Clearing hover returns
		// to frame 0.
		close.ShowHover(true);
		assertTrue(close.getHoverState());
		assertTrue(painted(close).contains(frame(1, 48)));
		close.ShowHover(false);
		assertFalse(close.getHoverState());
		assertEquals(0, close.getFrame());
	}

	/**
	 * Paints the button on a blank 320 x 470 canvas and returns Robolectric's text record of the
	 * draw calls, which the checks search for position and frame.
	 */
	private String painted(Buttons button)
	{
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		button.doPaint(canvas);
		return shadowOf(canvas).getDescription();
	}

	@Test
	public void boxLanesTurnBackAndNeverEnd()
	{
		// baseStep is max(320, 470) / (30 * 4) = 3, so a lane step is 3 to 5 px. Style 10 runs
		// across from -100 to 420 at y 94. In 2000 steps it turns back more than twice, never
		// ends, and keeps y at 94, since lanes skip the jitter.
		Randompath across = new Randompath(7);
		across.initRand(320, 470, -100, 94, 420, 517, 30, 7, 10);
		across.setXVal(-100);
		across.setYVal(94);
		across.Dir = 0;
		across.Start();
		int turns = 0;
		for (int i = 0; i < 2000; i++)
		{
			int dir = across.Dir;
			across.getRandomPath();
			turns += dir != across.Dir ? 1 : 0;
			assertEquals(1, across.State);
			assertEquals(94, across.Y);
			assertTrue(across.X >= -100 && across.X <= 420);
		}
		assertTrue(turns > 2);

		// Style 3 starts at the bottom end, 670, heading up (Dir 2). It bounces between -200 and
		// 670 with x fixed at 64.
		Randompath down = new Randompath(7);
		down.initRand(320, 470, 64, -200, 352, 670, 30, 7, 3);
		down.setXVal(64);
		down.setYVal(670);
		down.Dir = 2;
		down.Start();
		for (int i = 0; i < 2000; i++)
		{
			down.getRandomPath();
			assertEquals(1, down.State);
			assertEquals(64, down.X);
			assertTrue(down.Y >= -200 && down.Y <= 670);
		}
	}

	@Test
	public void onePassEndsPastTheFarEndAndGoesFasterOnLaterLevels()
	{
		// Speed level 2 triples the base step, to 9 to 11 px against 3 to 5, so style 8 crosses in
		// fewer steps. Style 5 must also end.
		int slow = stepsToCross(0, 8), fast = stepsToCross(2, 8);
		assertTrue(fast < slow);
		assertTrue(stepsToCross(0, 5) > 0);
	}

	/** Steps until a pass from one end ends with State 0; it stays where it ended. */
	private int stepsToCross(int speedLevel, int style)
	{
		Randompath path = new Randompath(11);
		path.initRand(320, 470, -100, -100, 420, 570, 30, 11, style);
		path.SetSpeedLevel(speedLevel, "VER");
		// Style 8 starts at the left heading right and ends past 420. The other style starts at
		// the bottom heading up and ends above -100.
		boolean across = style == 8;
		path.setXVal(across ? -100 : 160);
		path.setYVal(across ? 200 : 570);
		path.Dir = across ? 0 : 2;
		path.Start();
		int steps = 0;
		while (path.State == 1)
		{
			path.getRandomPath();
			steps++;
			assertTrue(steps < 1000);
		}
		assertTrue(across ? path.X > 420 : path.Y < -100);
		// An ended path stays put, because getRandomPath returns at once on State 0.
		int x = path.X, y = path.Y;
		path.getRandomPath();
		assertEquals(x, path.X);
		assertEquals(y, path.Y);
		return steps;
	}

	@Test
	public void levelsOpenOnceTheLevelBeforeIsCompleted()
	{
		// The unlock flags are static and shared with other tests, so they are set at the start
		// and cleared at the end.
		SquareNinja.Button2Activate = false;
		SquareNinja.Button3Activate = false;
		Level level = new Level();
		level.levelButtonW = 48;
		level.levelButtonH = 48;
		// Level 1 uses a strip of two 48 px frames, and levels 2 and 3 a strip of three.
		level.level1ButtonImage = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888);
		level.level2ButtonImage = Bitmap.createBitmap(144, 48, Bitmap.Config.ARGB_8888);
		level.level3ButtonImage = level.level2ButtonImage;
		level.initBut();
		level.domovement();
		assertEquals(0, level.level2Button.getFrame());
		assertEquals(0, level.level3Button.getFrame());

		// Once its flag is set, a locked frame 0 turns to open frame 1. A pressed frame 2 on level
		// 2 is left alone while level 3 opens.
		level.LevelreActivate();
		SquareNinja.Button2Activate = true;
		level.domovement();
		assertEquals(1, level.level2Button.getFrame());
		assertEquals(0, level.level3Button.getFrame());

		level.level2Button.setFrame(2);
		SquareNinja.Button3Activate = true;
		level.domovement();
		assertEquals(2, level.level2Button.getFrame());
		assertEquals(1, level.level3Button.getFrame());
		SquareNinja.Button2Activate = false;
		SquareNinja.Button3Activate = false;
	}

	@Test
	public void hitsScoreAndCostByColourObjectAndLevel()
	{
		GameScreen.GameCanvas gc = play();
		GameScreen game = gameController.get();
		GameScreen.LevelCanvas lc = get(game, "lc");
		Bgclass bg = bgclass();
		Score score = score();

		// other colour: a life and 30 points, no points below 30
		assertScores(gc, bg.rb1, 100, 70, 2);
		assertTrue(Screens.<MediaPlayer> get(lc.optcolorSound, "player").isPlaying());
		assertScores(gc, bg.rb1, 25, 25, 2);
		// a star adds a life only
		assertScores(gc, bg.s1, 100, 100, 4);
		assertTrue(Screens.<MediaPlayer> get(lc.positiveSound, "player").isPlaying());

		// On level 2 a same-colour box and the jewel each give 20. The skull costs 40 points and a
		// life, but takes no points below 40.
		game.curLevel = 2;
		assertScores(gc, bg.bb3, 100, 120, 3);
		assertScores(gc, bg.j1, 100, 120, 3);
		// the crown is taken also when the hero overlaps it from its upper right
		score().setcurrentScore(100);
		// The hero is offset by -4, 4 from the crown and still takes it.
		hit(gc, bg.j1, -4, 4);
		assertEquals(120, score().getScore());
		assertScores(gc, bg.sk1, 100, 60, 2);
		assertTrue(Screens.<MediaPlayer> get(lc.negativeSound, "player").isPlaying());
		assertScores(gc, bg.sk1, 35, 35, 2);

		// On level 3 the jewel gives 30 and the skull costs 50.
		game.curLevel = 3;
		assertScores(gc, bg.j1, 100, 130, 3);
		assertScores(gc, bg.sk1, 100, 50, 2);

		// a pink hero scores on pink
		bg.curHero = bg.PINK;
		game.curLevel = 1;
		assertScores(gc, bg.rb3, 100, 110, 3);
		assertEquals(3, score.getLives());
	}

	/**
	 * Sets the score, resets lives to 3, hits the target once, then checks the score and lives.
	 */
	private void assertScores(GameScreen.GameCanvas gc, Object target, int before, int after, int lives)
	{
		score().setcurrentScore(before);
		score().Lives = 3;
		hit(gc, target);
		assertEquals(after, score().getScore());
		assertEquals(lives, score().getLives());
	}

	@Test
	public void eachThresholdEndsOnlyItsLevel()
	{
		GameScreen.GameCanvas gc = play();
		GameScreen game = gameController.get();
		GameScreen.LevelCanvas lc = get(game, "lc");
		// A score past level 1's 2000 does not complete level 2. 3990 plus 20 reaches 4010, which
		// does.
		game.score1Val = 2010;
		lc.setLevel(2);
		gc.doMovements();
		assertEquals(false, get(game, "levelCompleted"));
		score().setcurrentScore(3990);
		hit(gc, bgclass().bb2);
		assertEquals(4010, score().getScore());
		assertEquals(true, get(game, "levelCompleted"));

		// Level 3 starts from 4010 and is not complete at once. 5980 plus one same-colour hit
		// completes it.
		game.score2Val = 4010;
		lc.setLevel(3);
		gc.doMovements();
		assertEquals(false, get(game, "levelCompleted"));
		score().setcurrentScore(5980);
		hit(gc, bgclass().bb2);
		assertEquals(true, get(game, "levelCompleted"));
	}
}
