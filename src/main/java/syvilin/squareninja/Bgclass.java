/*
 * Drives a background scene of twelve sliding boxes, a hero box, two stars, a jewel and a skull,
 * each advanced by its own small state machine. The caller sets the package-visible startRunning
 * flags and finger coordinates, then calls doMovements and doPaint once per frame with the same
 * level; initBgclass and initspeedlevel prepare the children. The six "LR" boxes and the six "UD"
 * boxes are launched in groups with staggered start offsets drawn from one shared Random, and
 * relaunched when too many have stopped. The jewel only moves and draws at levels 2 and 3.
 * nullObjects drops every reference once the scene is finished.
 */
package syvilin.squareninja;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Bgclass {

	int BoxW, BoxH;
	int BoxX, BoxY;
	int HeroBoxW, HeroBoxH;
	int HeroBoxX, HeroBoxY;
	int StarW, StarH;
	int StarX, StarY;
	int JewelW, JewelH;
	int JewelX, JewelY;
	int SkullW, SkullH;
	int SkullX, SkullY;
	int TransBoxW, TransBoxH;
	int HeroTransBoxW, HeroTransBoxH;
	int StarTransBoxW, StarTransBoxH;
	int JewelTransBoxW, JewelTransBoxH;
	int SkullTransBoxW, SkullTransBoxH;

	/**
	 * Touch position set by the caller; while the hero is being dragged, movHeroBox copies fingerX
	 * and fingerY to the hero box every frame.
	 */
	int fingerX, fingerY, fingerW, fingerH;
	int fingerSX, fingerSY;

	public int curHero;

	/**
	 * Run flags written by the caller and read once per frame by the matching mov method: true
	 * launches or keeps that group moving, false stops it on the next frame that finds it in a
	 * moving state.
	 */
	boolean startRunningHero;
	boolean startRunningHorz;
	boolean startRunningVert;
	boolean startRunningStar;
	boolean startRunningJewel;
	boolean startRunningSkull;

	private final int HERO_IDLE = 0;
	private final int HERO_MOVE = 1;
	/**
	 * Each group keeps its own state field; 0 means idle, and any value outside a group's
	 * constants falls back to idle through the default branches.
	 */
	int HERO_STATE = HERO_IDLE;

	private final int HORZ_IDLE = 0;
	private final int HORZ_MOVE = 1;
	int HORZ_STATE = HORZ_IDLE;

	private final int VERT_IDLE = 0;
	private final int VERT_MOVE = 1;
	int VERT_STATE = VERT_IDLE;

	private final int STAR_IDLE = 0;
	private final int STAR_MOVE_1 = 1;
	private final int STAR_MOVE_2 = 2;
	private final int STAR_WAIT = 3;
	int STAR_STATE = STAR_IDLE;

	private final int JEWEL_IDLE = 0;
	private final int JEWEL_MOVE = 1;
	private final int JEWEL_WAIT = 2;
	int JEWEL_STATE = JEWEL_IDLE;

	private final int SKULL_IDLE = 0;
	private final int SKULL_MOVE = 1;
	int SKULL_STATE = SKULL_IDLE;

	/**
	 * starDur is the wait in frames before the next star launches and starFrmCnt counts frames
	 * spent waiting; both are reset whenever a new wait begins.
	 */
	int starDur;
	int starFrmCnt;
	int jewelDur;
	int jewelFrmCnt;
	/**
	 * Hero bitmaps supplied from outside; movHeroBox puts the blue one on the hero for a bb box
	 * and the pink one for an rb box.
	 */
	Bitmap pinkHeroImg = null;
	Bitmap blueHeroImg = null;
	Bitmap PinkOutImg = null;
	Bitmap BlueOutImg = null;

	boolean fingerPressed = false;

	/**
	 * Star waits are drawn between MinDur and MaxDur - 1 seconds and turned into frames with fps,
	 * which assumes doMovements runs fps times a second; MaxDur must stay above MinDur or
	 * Random.nextInt throws.
	 */
	private int MaxDur = 40;
	private int MinDur = 30;
	private int fps = 30;

	/**
	 * Number of stars launched so far; this class only ever increments it and stops launching at
	 * 6. It differs from the starcount() method, which counts the stars active right now.
	 */
	int starcount = 0;
	public final int BLUE = 0;
	public final int PINK = 1;

	/**
	 * Boxes 1 to 3 of each colour are driven by movBoxesHorz and 4 to 6 by movBoxesVert, matching
	 * the "LR" and "UD" strings they are built with.
	 */
	SquareBox bb1, bb2, bb3;
	SquareBox rb1, rb2, rb3;
	SquareBox bb4, bb5, bb6;
	SquareBox rb4, rb5, rb6;

	HeroBox herobox;
	Star s1,s2;
	Jewel j1;
	Skull sk1;

	Random rand;

	/**
	 * Builds every child at the given screen size; the direction string each child gets decides
	 * which movement routine owns it.
	 */
	public Bgclass(int scrW, int scrH) {
		bb1 = new SquareBox("BB1", "LR");
		bb1.setScreenSize(scrW, scrH);

		bb2 = new SquareBox("BB2", "LR");
		bb2.setScreenSize(scrW, scrH);

		bb3 = new SquareBox("BB3", "LR");
		bb3.setScreenSize(scrW, scrH);

		bb4 = new SquareBox("BB4", "UD");
		bb4.setScreenSize(scrW, scrH);

		bb5 = new SquareBox("BB5", "UD");
		bb5.setScreenSize(scrW, scrH);

		bb6 = new SquareBox("BB6", "UD");
		bb6.setScreenSize(scrW, scrH);

		rb1 = new SquareBox("RB1", "LR");
		rb1.setScreenSize(scrW, scrH);

		rb2 = new SquareBox("RB2", "LR");
		rb2.setScreenSize(scrW, scrH);

		rb3 = new SquareBox("RB3", "LR");
		rb3.setScreenSize(scrW, scrH);

		rb4 = new SquareBox("RB4", "UD");
		rb4.setScreenSize(scrW, scrH);

		rb5 = new SquareBox("RB5", "UD");
		rb5.setScreenSize(scrW, scrH);

		rb6 = new SquareBox("RB6", "UD");
		rb6.setScreenSize(scrW, scrH);

		herobox = new HeroBox("HeroBox", "LR");
		herobox.setScreenSize(scrW, scrH);
		
		s1 = new Star("S1","LR");
		s1.setScreenSize(scrW, scrH);
		
		s2 = new Star("S2","UD");
		s2.setScreenSize(scrW, scrH);
		
		j1 = new Jewel("J1","UD");
		j1.setScreenSize(scrW, scrH);
		
		sk1 = new Skull("SK1","LR");
		sk1.setScreenSize(scrW, scrH);
		
		// rand is still null here, so a generator seeded from the low 32 bits of the clock is
		// always created.
		if (rand == null)
			rand = new Random((int) System.currentTimeMillis());
	}

	/**
	 * Passes each child a different constant, so no two children are initialised with the same
	 * value.
	 */
	public void initBgclass() {
		bb1.initSquareBox(1234);
		bb2.initSquareBox(4321);
		bb3.initSquareBox(1243);
		bb4.initSquareBox(4312);
		bb5.initSquareBox(5643);
		bb6.initSquareBox(5865);
		rb1.initSquareBox(5678);
		rb2.initSquareBox(8576);
		rb3.initSquareBox(6758);
		rb4.initSquareBox(7685);
		rb5.initSquareBox(5786);
		rb6.initSquareBox(8675);
		herobox.initHeroBox(18721);
		s1.initStar(56789);
		s2.initStar(78569);
		j1.initJewel(98348);
		sk1.initSkull(23869);
	}

	/**
	 * Applies one level to every moving child except the hero box, whose position movHeroBox sets
	 * from the finger.
	 */
	public void initspeedlevel(int level) {
		bb1.setspeed(level);
		bb2.setspeed(level);
		bb3.setspeed(level);
		bb4.setspeed(level);
		bb5.setspeed(level);
		bb6.setspeed(level);
		rb1.setspeed(level);
		rb2.setspeed(level);
		rb3.setspeed(level);
		rb4.setspeed(level);
		rb5.setspeed(level);
		rb6.setspeed(level);
		s1.setspeed(level);
		s2.setspeed(level);
		j1.setspeed(level);
		sk1.setspeed(level);
	}

	/**
	 * Draws in a fixed order, so later objects cover earlier ones: boxes at the bottom, then the
	 * hero, the stars, the jewel at levels 2 and 3, and the skull on top. The level test must
	 * match doMovements so the jewel is drawn only while it is being moved.
	 */
	public void doPaint(Canvas g, int level) {
		bb1.doPaint(g);
		bb2.doPaint(g);
		bb3.doPaint(g);
		bb4.doPaint(g);
		bb5.doPaint(g);
		bb6.doPaint(g);
		rb1.doPaint(g);
		rb2.doPaint(g);
		rb3.doPaint(g);
		rb4.doPaint(g);
		rb5.doPaint(g);
		rb6.doPaint(g);
		
		herobox.doPaint(g);
		
		s1.doPaint(g);
		s2.doPaint(g);
		if(level == 2 || level == 3)
			j1.doPaint(g);
		sk1.doPaint(g);
		
	}

	/**
	 * Advances every state machine by one frame; call it once per frame, since star waits are
	 * counted in calls.
	 */
	public void doMovements(int level) {
		movHeroBox();
		movBoxesHorz();
		movBoxesVert();
		movStar();
		movSkull();
		if(level == 2 || level == 3)
			movJewel();
	}

	/**************************** Hero Box Movements ************************************************/
	private void movHeroBox() {
		// In idle with the flag set, the first box in the order bb1 to bb6, then rb1 to rb6, whose
		// isHero() is true sets the hero image, blue for bb and pink for rb, and starts the drag.
		// If none reports true, the state stays idle and the check repeats next frame.
		switch (HERO_STATE) {
		case HERO_IDLE:
			if (startRunningHero) {

				if (bb1.isHero()) {
					herobox.BoxSprite.setImage(blueHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (bb2.isHero()) {
					herobox.BoxSprite.setImage(blueHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (bb3.isHero()) {
					herobox.BoxSprite.setImage(blueHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (bb4.isHero()) {
					herobox.BoxSprite.setImage(blueHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (bb5.isHero()) {
					herobox.BoxSprite.setImage(blueHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (bb6.isHero()) {
					herobox.BoxSprite.setImage(blueHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				}

				else if (rb1.isHero()) {
					herobox.BoxSprite.setImage(pinkHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (rb2.isHero()) {
					herobox.BoxSprite.setImage(pinkHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (rb3.isHero()) {
					herobox.BoxSprite.setImage(pinkHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (rb4.isHero()) {
					herobox.BoxSprite.setImage(pinkHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (rb5.isHero()) {
					herobox.BoxSprite.setImage(pinkHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				} else if (rb6.isHero()) {
					herobox.BoxSprite.setImage(pinkHeroImg, HeroBoxW, HeroBoxH);
					herobox.Start();
					herobox.doMovements();
					HERO_STATE = HERO_MOVE;
				}

			} else {
				HERO_STATE = HERO_IDLE;
			}
			break;
		case HERO_MOVE:
			// Releasing the drag stops the hero and clears isHero on all twelve boxes, so the next
			// idle check can't pick a box left over from this drag.
			if (!startRunningHero) {
				herobox.Stop();
				herobox.doMovements();
				HERO_STATE = HERO_IDLE;
				bb1.isHero = false;
				bb2.isHero = false;
				bb3.isHero = false;
				bb4.isHero = false;
				bb5.isHero = false;
				bb6.isHero = false;
				rb1.isHero = false;
				rb2.isHero = false;
				rb3.isHero = false;
				rb4.isHero = false;
				rb5.isHero = false;
				rb6.isHero = false;
				
			} else {
				// While dragging, the hero jumps to the latest finger position each frame.
				herobox.SetXY(fingerX, fingerY);
				herobox.doMovements();
				HERO_STATE = HERO_MOVE;
			}
			break;

		default:
			HERO_STATE = HERO_IDLE;
			break;
		}
	}

	/********************************************* MOVEMENT - HORIZONTAL *************************************************************/

	private void movBoxesHorz() {
		// Launches the horizontal group with start offsets chained from one random walk: r1 is
		// nextInt(9), so 0 to 8, and each later box adds 1 or 2 and wraps modulo 8. Example: rVal
		// 5 gives bb1 offset 5, off 2 gives bb2 (5+2)%8=7, off 1 gives bb3 (7+1)%8=0. A box that
		// is already running keeps its startOff and draws nothing from the generator.
		int r1, r2, r3, r4, r5, r6;
		int rVal=0,off;
		switch (HORZ_STATE) {
		case HORZ_IDLE:
			if (startRunningHorz) {
				if (!bb1.startRunning ) {
					// The generator is reseeded from the clock only when bb1 is launched; if bb1
					// is already running, rVal stays 0 and the chain starts from 0 with the
					// generator's current state.
					rand.setSeed((int) System.currentTimeMillis());
					rVal = rand.nextInt(9);
					r1 = rVal;
					bb1.Start(r1);
				} else
					r1 = bb1.startOff;
				
				if (!bb2.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r2 = rVal;
					// A 1 or 2 step already keeps two fresh neighbours apart, so a match needs a
					// running box's startOff; e.g. bb1 running at 1 and off 1 give r2 = 1, bumped
					// to 2. The bump does not change rVal, so the chain continues from 1.
					if (r1 == r2)
						r2 = r2 + 1;
					r2 = r2 % 8;
					bb2.Start(r2);
				} else
					r2 = bb2.startOff;
				
				if (!bb3.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r3 = rVal;
					// Each check repeats all earlier pairs, so once any adjacent pair has matched,
					// every later fresh offset in the group is bumped by one as well.
					if ((r1 == r2) || (r2 == r3))
						r3 = r3 + 1;
					r3 = r3 % 8;
					bb3.Start(r3);
				} else
					r3 = bb3.startOff;
				
				if (!rb1.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r4 = rVal;
					if ((r1 == r2) || (r2 == r3) || (r3 == r4))
						r4 = r4 + 1;
					r4 = r4 % 8;
					rb1.Start(r4);
				} else
					r4 = rb1.startOff;
				
				if (!rb2.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r5 = rVal;
					if ((r1 == r2) || (r2 == r3) || (r3 == r4) || (r4 == r5))
						r5 = r5 + 1;
					r5 = r5 % 8;
					rb2.Start(r5);
				} else
					r5 = rb2.startOff;
				
				if (!rb3.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r6 = rVal;
					if ((r1 == r2) || (r2 == r3) || (r3 == r4) || (r4 == r5)
							|| (r5 == r6))
						r6 = r6 + 1;
					r6 = r6 % 8;
					rb3.Start(r6);
				} else
					r6 = rb3.startOff;
				
				// Each box takes its first move in the same frame it is launched.
				bb1.doMovements();
				bb2.doMovements();
				bb3.doMovements();
				rb1.doMovements();
				rb2.doMovements();
				rb3.doMovements();

				HORZ_STATE = HORZ_MOVE;
			} else {
				HORZ_STATE = HORZ_IDLE;
			}
			break;
		case HORZ_MOVE:
			// Clearing startRunningHorz stops all six boxes at once; they relaunch only after the
			// flag is set again.
			if (!startRunningHorz) {
				HORZ_STATE = HORZ_IDLE;
				bb1.Stop();
				bb2.Stop();
				bb3.Stop();
				rb1.Stop();
				rb2.Stop();
				rb3.Stop();
			} else {
				// At most four of six boxes in a non-zero state means two or more have stopped;
				// the group then drops to idle with the flag still true, so the next frame calls
				// Start on every box whose startRunning is false, with new offsets.
				if (bhCount() <= 4) {
					HORZ_STATE = HORZ_IDLE;
					startRunningHorz = true;
					bb1.doMovements();
					bb2.doMovements();
					bb3.doMovements();
					rb1.doMovements();
					rb2.doMovements();
					rb3.doMovements();
					break;
				}
				HORZ_STATE = HORZ_MOVE;
				bb1.doMovements();
				bb2.doMovements();
				bb3.doMovements();
				rb1.doMovements();
				rb2.doMovements();
				rb3.doMovements();
			}
			break;
		default:
			HORZ_STATE = HORZ_IDLE;
			break;
		}
	}

	// Counts the horizontal boxes whose state is non-zero
	private int bhCount() {
		int i = 0;
		if (bb1.STATE != 0)
			i++;
		if (bb2.STATE != 0)
			i++;
		if (bb3.STATE != 0)
			i++;
		if (rb1.STATE != 0)
			i++;
		if (rb2.STATE != 0)
			i++;
		if (rb3.STATE != 0)
			i++;
		return i;
	}

	/********************************************* MOVEMENT - VERTICAL *************************************************************/

	private void movBoxesVert() {
		int r1, r2, r3, r4, r5, r6;
		int rVal=0,off;
		switch (VERT_STATE) {
		case VERT_IDLE:
			// This mirrors movBoxesHorz for bb4 to bb6 and rb4 to rb6, including the clock reseed
			// and the 0 to 7 offset chain. The reseed takes nanoseconds, so both groups starting in
			// the same millisecond still get their own offsets.
			if (startRunningVert) {
				if (!bb4.startRunning) {
					rand.setSeed((int) System.nanoTime());
					rVal = rand.nextInt(9);
					r1 = rVal;
					bb4.Start(r1);
				} else
					r1 = bb4.startOff;
				
				if (!bb5.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r2 = rVal;
					if (r1 == r2)
						r2 = r2 + 1;
					r2 = r2 % 8;
					bb5.Start(r2);
				} else
					r2 = bb5.startOff;
				
				if (!bb6.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r3 = rVal;
					if ((r1 == r2) || (r2 == r3))
						r3 = r3 + 1;
					r3 = r3 % 8;
					bb6.Start(r3);
				} else
					r3 = bb6.startOff;
				
				if (!rb4.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r4 = rVal;
					if ((r1 == r2) || (r2 == r3) || (r3 == r4))
						r4 = r4 + 1;
					r4 = r4 % 8;
					rb4.Start(r4);
				} else
					r4 = rb4.startOff;
				
				if (!rb5.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r5 = rVal;
					if ((r1 == r2) || (r2 == r3) || (r3 == r4) || (r4 == r5))
						r5 = r5 + 1;
					r5 = r5 % 8;
					rb5.Start(r5);
				} else
					r5 = rb5.startOff;
				
				if (!rb6.startRunning) {
					off =  rand.nextInt(2)+1;
					rVal = (rVal+off)%8;
					r6 = rVal;
					if ((r1 == r2) || (r2 == r3) || (r3 == r4) || (r4 == r5)
							|| (r5 == r6))
						r6 = r6 + 1;
					r6 = r6 % 8;
					rb6.Start(r6);
				} else
					r6 = rb6.startOff;
				
				bb4.doMovements();
				bb5.doMovements();
				bb6.doMovements();
				rb4.doMovements();
				rb5.doMovements();
				rb6.doMovements();

				VERT_STATE = VERT_MOVE;
			} else {
				VERT_STATE = VERT_IDLE;
			}
			break;
		case VERT_MOVE:
			if (!startRunningVert) {
				VERT_STATE = VERT_IDLE;
				bb4.Stop();
				bb5.Stop();
				bb6.Stop();
				rb4.Stop();
				rb5.Stop();
				rb6.Stop();
			} else {
				// Same relaunch rule as the horizontal group: two or more stopped boxes among bb4
				// to bb6 and rb4 to rb6 send this group back to idle.
				if (bvCount() <= 4) {
					VERT_STATE = VERT_IDLE;
					startRunningVert = true;
					bb4.doMovements();
					bb5.doMovements();
					bb6.doMovements();
					rb4.doMovements();
					rb5.doMovements();
					rb6.doMovements();
					break;
				}
				VERT_STATE = VERT_MOVE;
				bb4.doMovements();
				bb5.doMovements();
				bb6.doMovements();
				rb4.doMovements();
				rb5.doMovements();
				rb6.doMovements();
			}
			break;
		default:
			VERT_STATE = VERT_IDLE;
			break;
		}
	}

	// Counts the vertical boxes whose state is non-zero
	private int bvCount() {
		int i = 0;
		if (bb4.STATE != 0)
			i++;
		if (bb5.STATE != 0)
			i++;
		if (bb6.STATE != 0)
			i++;
		if (rb4.STATE != 0)
			i++;
		if (rb5.STATE != 0)
			i++;
		if (rb6.STATE != 0)
			i++;
		return i;
	}

	/**************************** Star Movements ************************************************/
	private void movStar() {
		// Stars launch one at a time after a random wait; the chosen star keeps moving until both
		// stars report state 0, and then a new wait begins.
		switch (STAR_STATE) {
		case STAR_IDLE:
			if (startRunningStar) {
				STAR_STATE = STAR_WAIT;
				starFrmCnt = 0;
				// nextInt(10) gives 0 to 9, so starDur is (30 + 0..9) * 30, between 900 and 1170
				// frames, about 30 to 39 seconds at 30 calls a second.
				starDur = rand.nextInt(MaxDur - MinDur);
				starDur = (MinDur + starDur) * fps;

			} else {
				STAR_STATE = STAR_IDLE;
			}
			break;

		case STAR_MOVE_1:
			// Clearing startRunningStar stops only the star this state is moving; setting it again
			// begins a fresh wait rather than resuming.
			if (!startRunningStar) {
				STAR_STATE = STAR_IDLE;
				s1.Stop();

			} else {

				if (starcount() == 0) {
					STAR_STATE = STAR_WAIT;
					starFrmCnt = 0;
					starDur = rand.nextInt(MaxDur - MinDur);
					starDur = (MinDur + starDur) * fps;
					s1.doMovements();
				} else {
					STAR_STATE = STAR_MOVE_1;
					s1.doMovements();
				}
			}
			break;
		case STAR_MOVE_2:
			if (!startRunningStar) {
				STAR_STATE = STAR_IDLE;
				s2.Stop();

			} else {

				if (starcount() == 0) {
					STAR_STATE = STAR_WAIT;
					starFrmCnt = 0;
					starDur = rand.nextInt(MaxDur - MinDur);
					starDur = (MinDur + starDur) * fps;
					s2.doMovements();
				} else {
					STAR_STATE = STAR_MOVE_2;
					s2.doMovements();
				}
			}
			break;
		case STAR_WAIT:
			starFrmCnt++;
			// A star launches only once the wait is exceeded and fewer than six have launched;
			// after the sixth launch the machine stays here counting frames without launching.
			if ((starFrmCnt > starDur)&&(starcount<6)) {
				starFrmCnt = 0;
				// Each launch picks s1, built "LR", or s2, built "UD", with equal chance.
				int rval = rand.nextInt(2);
				if (rval == 0) {
					STAR_STATE = STAR_MOVE_1;
					starcount++;
					s1.Start();
					s1.doMovements();
				}
				else
				{
					STAR_STATE = STAR_MOVE_2;
					starcount++;
					s2.Start();
					s2.doMovements();
				}

			} else {
				STAR_STATE = STAR_WAIT;
			}
			break;
		default:
			STAR_STATE = STAR_IDLE;
			break;
		}
	}

	// Counts the stars whose state is non-zero
	private int starcount() {
		int i = 0;
		if (s1.STATE != 0)
			i++;
		if(s2.STATE != 0)
			i++;
		return i;
	}

	/**************************** Jewel Movements ************************************************/
	private void movJewel() {
		// Unlike the stars, the jewel has no wait: once j1's state returns to 0 the machine goes
		// idle with startRunningJewel still true, so the next call starts it again. This only runs
		// at levels 2 and 3, so at other levels the jewel's state does not advance.
		switch (JEWEL_STATE) {
		case JEWEL_IDLE:
			if (startRunningJewel) {
				j1.Start();
				j1.doMovements();
				JEWEL_STATE = JEWEL_MOVE;
			} else {
				JEWEL_STATE = JEWEL_IDLE;
			}
			break;

		case JEWEL_MOVE:
			if (!startRunningJewel) {
				JEWEL_STATE = JEWEL_IDLE;
				j1.Stop();

			} else {

				if (Jewelcount() == 0) {
					JEWEL_STATE = JEWEL_IDLE;
					startRunningJewel = true;
					j1.doMovements();
				} else {
					JEWEL_STATE = JEWEL_MOVE;
					j1.doMovements();
				}
			}
			break;
		default:
			JEWEL_STATE = JEWEL_IDLE;
			break;
		}
	}

	/**
	 * Returns 1 while j1 is in a non-zero state, else 0; movJewel treats 0 as the jewel having
	 * finished its run.
	 */
	private int Jewelcount() {
		int i = 0;
		if (j1.STATE != 0)
			i++;
		return i;
	}

	/**************************** Skull Movements ************************************************/
	private void movSkull() {
		// Same restart rule as the jewel: when sk1's state returns to 0 while the flag stays true,
		// the skull is started again on the next call, at every level.
		switch (SKULL_STATE) {
		case SKULL_IDLE:
			if (startRunningSkull) {
				sk1.Start();
				sk1.doMovements();
				SKULL_STATE = SKULL_MOVE;
			} else {
				SKULL_STATE = SKULL_IDLE;
			}
			break;

		case SKULL_MOVE:
			if (!startRunningSkull) {
				SKULL_STATE = SKULL_IDLE;
				sk1.Stop();

			} else {

				if (skullcount() == 0) {
					SKULL_STATE = SKULL_IDLE;
					startRunningSkull = true;
					sk1.doMovements();
				} else {
					SKULL_STATE = SKULL_MOVE;
					sk1.doMovements();
				}
			}
			break;

		default:
			SKULL_STATE = SKULL_IDLE;
			break;
		}
	}

	private int skullcount() {
		int i = 0;
		if (sk1.STATE != 0)
			i++;
		return i;
	}
	
	/**
	 * Drops references to every child, the generator and the four bitmaps; afterwards the paint,
	 * move and init methods would dereference null, so call it only once this scene is finished.
	 */
	public void nullObjects() {
		if (bb1 != null)
			bb1 = null;
		if (bb2 != null)
			bb2 = null;
		if (bb3 != null)
			bb3 = null;
		if (bb4 != null)
			bb4 = null;
		if (bb5 != null)
			bb5 = null;
		if (bb6 != null)
			bb6 = null;
		if (rb1 != null)
			rb1 = null;
		if (rb2 != null)
			rb2 = null;
		if (rb3 != null)
			rb3 = null;
		if (rb4 != null)
			rb4 = null;
		if (rb5 != null)
			rb5 = null;
		if (rb6 != null)
			rb6 = null;
		if (herobox != null)
			herobox = null;
		if (s1 != null)
			s1 = null;
		if (s2 != null)
			s2 = null;
		if (j1 != null)
			j1 = null;
		if (sk1 != null)
			sk1 = null;
		if (rand != null)
			rand = null;
		if (pinkHeroImg != null)
			pinkHeroImg = null;
		if (blueHeroImg != null)
			blueHeroImg = null;
		if (PinkOutImg != null)
			PinkOutImg = null;
		if (BlueOutImg != null)
			BlueOutImg = null;
	}
}
