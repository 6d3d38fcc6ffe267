/*
 * Runs the game as one full-screen activity: a background task builds a level-select canvas and a
 * gameplay canvas behind a loading bar, and the activity then swaps its content view between them.
 * Both canvases are inner classes that share the activity's fields, chiefly levelObj, bgclass,
 * score, curLevel and the screen and overlay flags. Picking a level resets lives and score through
 * setLevel and shows gameplay. The score carries over between levels, and completing level 1 or 2
 * sets a SquareNinja flag and saves the next level's start score. In the free version each canvas
 * sits beside a banner ad.
 */
package syvilin.squareninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import mobi.vserv.android.appwrapper.VservAdManager;

/**
 * One instance owns every canvas, bitmap and flag below; the inner canvas classes reach them
 * directly rather than through parameters, so a change to one of these fields affects both
 * screens.
 */
public class GameScreen extends Activity implements AdListener {

	/**
	 * ct and activity both hold this activity once onCreate runs; ct goes to the canvases and the
	 * sound calls, activity to the RelativeLayout constructors in onPostExecute.
	 */
	private Context ct;
	private Activity activity;
	/**
	 * Shown as the content view until the background load finishes; onPostExecute stops it and
	 * drops the reference.
	 */
	private LoadingProgressBar lp;
	private LoadingTask loadingTask;

	/**
	 * Built only in the free version; leveladView is placed in levelLayout and gameadView in
	 * gameLayout, both assembled in onPostExecute.
	 */
	private AdView leveladView = null;
	private AdView gameadView = null;
	private RelativeLayout levelLayout = null;
	private RelativeLayout gameLayout = null;
	/**
	 * lc and gc stay null until doInBackground builds them, so code that can run before loading
	 * ends has to test them first, as onDestroy does.
	 */
	private LevelCanvas lc;
	/**
	 * levelObj draws and animates the level buttons and holds their positions and sprites; it is
	 * shared by both canvases.
	 */
	private Level levelObj = null;
	private GameCanvas gc;
	/**
	 * One Paint serves every bitmap draw and the black background fill; paintBackGround sets its
	 * colour and style on each frame.
	 */
	private Paint paint = new Paint();

	private int screenWidth;
	private int screenHeight;
	/**
	 * When false, the free version shows the gameplay canvas without a banner and builds no
	 * gameLayout.
	 */
	private boolean gamebannerAd = true;
	/**
	 * Set at the end of doInBackground; onPostExecute does nothing unless it is true.
	 */
	private boolean switchtogame = false;
	private boolean soundEnable = false;
	/**
	 * Once true, the level canvas stops drawing and moving, so levelObj is left alone while the
	 * activity finishes.
	 */
	private boolean exitPressed = false;
	/**
	 * Copied from SquareNinja in onCreate; every banner and the ad activity depend on it.
	 */
	private boolean freeVersion = false;

	/**
	 * Tell which canvas is the content view. Both are false while loading, which is why
	 * onBackPressed ignores the back key then; SwitchtoGameScreen and SwitchtoLevelScreen flip
	 * them together.
	 */
	private boolean switchToLevelScreen = false;
	private boolean switchToGameScreen = false;

	/**
	 * Overlay states of the gameplay canvas: checkscore sets levelCompleted and getGameStatus sets
	 * gameOver. Both pause the canvas and block finger input until OK or retry is released, or
	 * back is pressed.
	 */
	private boolean levelCompleted = false;
	private boolean gametoAd = false;
	private boolean gameOver = false;

	/**
	 * False until the tap button is released. While it is false, doMovements does nothing and
	 * dodraw shows the tap button. OK, retry and back on the gameplay screen set it false again.
	 */
	private boolean startButtonPressed = false;

	/**
	 * One flag per threshold, so each threshold can end a level only once. setLevel marks the
	 * thresholds below the chosen level as passed, because the score carried in already exceeds
	 * them.
	 */
	private boolean scoreLevel1Check = false;
	private boolean scoreLevel2Check = false;
	private boolean scoreLevel3Check = false;

	/**
	 * The values curLevel takes; setLevel and the scoring branches compare against them.
	 */
	final int LEVEL1 = 1;
	final int LEVEL2 = 2;
	final int LEVEL3 = 3;

	/**
	 * Set in setLevel; it picks the speed, the points per box and per jewel, the skull penalty and
	 * which saved score is restored on retry.
	 */
	public int curLevel = LEVEL1;
	private Score score;

	/**
	 * Banner placement: bottom and centre on the level screen, top right on the gameplay screen.
	 */
	private RelativeLayout.LayoutParams levelParams;
	private RelativeLayout.LayoutParams gameParams;

	/**
	 * Holds the box, star, jewel, skull and hero objects that the gameplay canvas moves, draws and
	 * tests for collisions.
	 */
	private Bgclass bgclass;

	// Controlling LevelScore

	private int level1Score = 2000;
	/**
	 * Thresholds are compared with the running total, which carries between levels. If level 1
	 * ended at 2010, level 2 starts at 2010 and completes at 4000, so 1990 more points are needed.
	 */
	private int level2Score = 4000;
	private int level3Score = 6000;

	// Images

	private Bitmap cross;
	/**
	 * Decoded and scaled once in gamereadallImages, then drawn on every gameplay frame.
	 */
	private Bitmap heartImage;
	private Bitmap Scoreboard;
	private Bitmap tapButton;
	private Bitmap levelCompletedImage;
	private Bitmap gameOverImage;
	/**
	 * Two-frame sheets, with frame 1 shown while pressed. Both are drawn at okX, okY, and dodraw
	 * picks one of them from levelCompleted or gameOver.
	 */
	private Spriteanimated okSprite;
	private Spriteanimated retrySprite;

	/**
	 * Filled by initCompPosition; most of the W and H values also set the scaled bitmap sizes in
	 * gamereadallImages.
	 */
	int ScoreboardX;
	int ScoreboardY;
	int ScoreboardW;
	int ScoreboardH;

	/**
	 * Rectangle of the tap button; the gameplay touch handler tests it on press and on release
	 * while startButtonPressed is false.
	 */
	int tapbutX;
	int tapbutY;
	int tapbutW;
	int tapbutH;

	/**
	 * Shared by okSprite, retrySprite and the touch test for both.
	 */
	int okX;
	int okY;
	int okW;
	int okH;

	/**
	 * Position and size used for both the level-completed image and the game-over image.
	 */
	int gameX;
	int gameY;
	int gameW;
	int gameH;

	int bgx;
	int bgy;
	int bgw;
	int bgh;

	/**
	 * Score when level 1 and level 2 were completed. Each is the starting score of the next level
	 * and the score restored on retry after game over. Static, so they outlive this activity as
	 * the unlock flags in SquareNinja do.
	 */
	static int score1Val;
	static int score2Val;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before any setContentView call, so this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity = this;
		ct = this;
		// Settings are read once; a change made in SquareNinja afterwards is not seen until this
		// activity is created again.
		soundEnable = SquareNinja.soundEnable;
		screenWidth = SquareNinja.screenwidth;
		screenHeight = SquareNinja.screenheight;
		freeVersion = SquareNinja.freeVersion;

		// The loading bar is the content view until onPostExecute replaces it.
		lp = new LoadingProgressBar(this);
		lp.setScreenSize(screenWidth, screenHeight);
		lp.LoadinginitScreen();
		setContentView(lp);
		loadingTask = new LoadingTask();
		// The argument is not read; doInBackground works on the outer fields.
		loadingTask.execute(this);
		// This runs before onPostExecute can, because both run on the main thread and onCreate has
		// not yet returned; onPostExecute relies on these banner views existing.
		if (freeVersion)
			requestbannerAd();
	}

	/**
	 * Level music is stopped before gameplay starts, so only the level screen needs muting on
	 * pause.
	 */
	public void onPause() {
		super.onPause();
		if (switchToLevelScreen) {
			lc.muteBgsound();
		}
	}
	
	/**
	 * Mirrors onPause: the music is unmuted only when the level screen is showing.
	 */
	public void onResume() {
		super.onResume();
		if(switchToLevelScreen){
	    lc.unmuteBgsound();
		}
	}

	/**
	 * Both canvases are told to exit before nullobject clears the lc and gc references. They are
	 * null until the background load has made them.
	 */
	public void onDestroy() {
		super.onDestroy();
		if (lc != null)
			lc.lcExit();
		if (gc != null)
			gc.gcExit();
		nullobject();
	}

	/**
	 * super is never called, so back does not finish the activity directly. On the level screen it
	 * exits through Vservfinish, on the gameplay screen it returns to level select, and while
	 * loading it does nothing.
	 */
	public void onBackPressed() {
		if (switchToLevelScreen) {
			// backpressed and exitPressed make both canvases skip drawing and movement while the
			// activity finishes.
			lc.stopBgsound();
			gc.backpressed = true;
			exitPressed = true;
			switchToLevelScreen = false;
			Vservfinish();
		} else if (switchToGameScreen) {
			// Unpauses gc if checkscore or getGameStatus paused it, so the canvas is not frozen on
			// its next visit.
			gc.resume();
			// Back on the completion overlay has the same effect as OK: the next level's flag is
			// set and the current score is saved as that level's start value.
			if (levelCompleted) {
				if (curLevel == LEVEL1) {
					SquareNinja.Button2Activate = true;
					score1Val = score.getScore();
				} else if (curLevel == LEVEL2) {
					SquareNinja.Button3Activate = true;
					score2Val = score.getScore();
				}
			} else if (gameOver == true) {
				// Back on game over resets lives and score as retry does, but then still leaves
				// for level select.
				gameOver = false;
				score.Lives = 3;
				if (curLevel == LEVEL1)
					score.setScoreZero();
				else if (curLevel == LEVEL2)
					score.setcurrentScore(score1Val);
				else
					score.setcurrentScore(score2Val);
			}
			// The next gameplay visit starts with the tap button shown and no movement.
			startButtonPressed = false;
			// Runs after the flags above are set and before the screen switch.
			levelObj.LevelreActivate();
			lc.playBgsound();
			gc.SwitchtoLevelScreen();
		}
	}

	/**
	 * Only a result code of 100 with extras showAt "mid" and viewMandatory "true" finishes the
	 * activity; any other result, a null Intent included, is ignored. The request code is not
	 * checked.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null && resultCode == 100) {
			if (data.getExtras().getString("showAt")
					.equals("mid")
					&& data.getExtras().getString("viewMandatory")
							.equals("true")) {
				finish();
			}
		}
	}

	/**
	 * The AdListener callbacks are empty, so a banner that loads, fails or opens a screen changes
	 * no game state.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

	/**
	 * super.finish() marks the activity to finish; the mid ad activity is started afterwards only
	 * when freeVersion and gametoAd are both true.
	 */
	public void Vservfinish() {
		super.finish();
		if (freeVersion && gametoAd)
			requestMidAd();
	}

	/**
	 * Only builds the views and sets their listener. Ad requests are sent later, from
	 * onPostExecute, SwitchtoGameScreen, SwitchtoLevelScreen and the tap and OK releases.
	 */
	private void requestbannerAd() {
		if (leveladView != null)
			leveladView = null;
		leveladView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");
		leveladView.setAdListener(this);

		if (gamebannerAd) {
			if (gameadView != null)
				gameadView = null;
			gameadView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");
			gameadView.setAdListener(this);
		}
	}

	/**
	 * The bundle asks the ad manager activity for a mid placement; its result comes back through
	 * onActivityResult.
	 */
	public void requestMidAd() {
		Intent vservIntent = new Intent(this, VservAdManager.class);
		Bundle vservAdConfigBundle = new Bundle();
		vservAdConfigBundle.putString("showAt", "mid");
		vservAdConfigBundle.putString("zoneId", "VSERV_ZONE_ID");
		vservIntent.putExtras(vservAdConfigBundle);
		startActivityForResult(vservIntent, 3);
	}

	/**
	 * Tears down shared state after both canvases have exited. Level and Bgclass release their own
	 * objects before their references are dropped, and the banner views are destroyed while their
	 * references are kept.
	 */
	public void nullobject() {
		if (levelObj != null) {
			levelObj.nullObjects();
			levelObj = null;
		}
		if (bgclass != null) {
			bgclass.nullObjects();
			bgclass = null;
		}
		if (levelLayout != null)
			levelLayout = null;
		if (gameLayout != null)
			gameLayout = null;
		if (leveladView != null)
			leveladView.destroy();
		if (gameadView != null)
			gameadView.destroy();
		if (score != null)
			score = null;
		if (loadingTask != null)
			loadingTask = null;
		if (paint != null)
			paint = null;
		if (Scoreboard != null)
			Scoreboard = null;
		if (tapButton != null)
			tapButton = null;
		if (cross != null)
			cross = null;
		if (heartImage != null)
			heartImage = null;
		if (okSprite != null)
			okSprite = null;
		if (retrySprite != null)
			retrySprite = null;
		if (lc != null)
			lc = null;
		if (gc != null)
			gc = null;
	}

	/**
	 * Builds both canvases off the main thread and prepares the level canvas; the switch of
	 * content views is left to onPostExecute, which runs on the main thread.
	 */
	private class LoadingTask extends AsyncTask<Context, Void, String> {

		@Override
		protected String doInBackground(Context... params) {
			// gc is only constructed here; it draws from activity fields that lc.initScreen fills.
			lc = new LevelCanvas(ct);
			gc = new GameCanvas(ct);
			lc.setScreenSize(screenWidth, screenHeight);
			lc.lcsetSoundEnable(soundEnable);
			// Sets every position and loads every bitmap that both canvases share, so it has to
			// finish before either canvas draws.
			lc.initScreen();
			switchtogame = true;
			return "";
		}

		/**
		 * Views have to be added and set on the main thread, which is why this work is here rather
		 * than in doInBackground.
		 */
		protected void onPostExecute(String result) {
			if (switchtogame) {
				// The loading bar is stopped and released before the level screen replaces it.
				lp.lpstop();
				lp.lpnullObjects();
				if (lp != null) {
					lp = null;
				}
				// Set before the content view changes so that onPause, onResume and onBackPressed
				// treat the level screen as shown.
				switchToLevelScreen = true;
				if (freeVersion) {
					if (levelLayout != null)
						levelLayout = null;
					// lc fills levelLayout; the banner is added after it, so it is drawn over the
					// canvas, anchored at the bottom centre.
					levelLayout = new RelativeLayout(activity);
					leveladView.refreshDrawableState();
					levelLayout.addView(lc);
					levelParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					levelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
					levelParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
					levelLayout.addView(leveladView, levelParams);
					// The level banner's first request; SwitchtoLevelScreen sends a new one on
					// each return.
					leveladView.loadAd(new AdRequest());

					if (gamebannerAd) {
						if (gameLayout != null)
							gameLayout = null;
						// gc goes into gameLayout with its banner at the top right; no ad is
						// requested for it here.
						gameLayout = new RelativeLayout(activity);
						gameadView.refreshDrawableState();
						gameLayout.addView(gc);
						gameParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						gameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
						gameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
						gameLayout.addView(gameadView, gameParams);
					}
					// The level screen is shown first. gameLayout is held until SwitchtoGameScreen.
					setContentView(levelLayout);
				} else
					setContentView(lc);
				cancel(true);
			}
		}

		protected void onPreExecute() {
		}

		protected void onProgressUpdate(Void... values) {
		}

		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * Level-select screen. It draws and moves levelObj, turns press and release events into button
	 * frames, and on release over a button either exits or resets state for that level and shows
	 * gameplay. It also builds everything both canvases share in initScreen and wraps the sound
	 * calls that the gameplay canvas makes.
	 */
	public class LevelCanvas extends EoCanvas {

		public LevelCanvas(Context ct) {
			super(ct);
		}

		public void setScreenSize(int screenW, int screenH) {
			initScreenSize(screenW, screenH);
		}

		public void lcsetSoundEnable(boolean status) {
			setSoundEnable(status);
		}

		/**
		 * Order matters: createObjects makes levelObj, score and bgclass; startStateMachine and
		 * initCompPosition write into them; gamereadallImages scales bitmaps to the sizes just
		 * computed; initObjects then runs on the finished objects, and the sound player comes
		 * last.
		 */
		public void initScreen() {
			createObjects();
			startStateMachine();
			initCompPosition();
			gamereadallImages();
			initObjects();
			initSoundPlayer();
		}

		/**
		 * Each start, including the one in every setLevel, leaves the hero still and sets the
		 * horizontal, vertical, star, jewel and skull flags. In this file the hero starts running
		 * only when checkFingerCollisions finds a touched box.
		 */
		private void startStateMachine() {
			bgclass.startRunningHero = false;
			bgclass.startRunningHorz = true;
			bgclass.startRunningVert = true;
			bgclass.startRunningStar = true;
			bgclass.startRunningJewel = true;
			bgclass.startRunningSkull = true;
		}

		@SuppressWarnings("unused")
		private void stopStateMachine() {
			bgclass.startRunningHero = false;
			bgclass.startRunningHorz = false;
			bgclass.startRunningVert = false;
			bgclass.startRunningStar = false;
			bgclass.startRunningJewel = false;
			bgclass.startRunningSkull = false;
		}

		/**
		 * Each call replaces any earlier objects; it is called only from initScreen, so one Level,
		 * Score and Bgclass serve the whole activity.
		 */
		private void createObjects() {
			if (levelObj != null)
				levelObj = null;
			levelObj = new Level();

			if (score != null)
				score = null;
			score = new Score();

			if (bgclass != null)
				bgclass = null;
			bgclass = new Bgclass(screenWidth, screenHeight);
		}

		/**
		 * Runs after gamereadallImages, so these objects already have their bitmaps and sprites.
		 */
		private void initObjects() {
			levelObj.initBut();
			bgclass.initBgclass();
		}

		/**
		 * Resets the per-level state before gameplay is shown. Choosing level 3 with score2Val
		 * 4020 gives 3 lives and a score of 4020, and marks thresholds 1 and 2 as passed, so
		 * checkscore ends the level only at 6000. Any other value changes nothing here but still
		 * restarts the state machine.
		 */
		public void setLevel(int level) {
			if (level == LEVEL1) {
				curLevel = LEVEL1;
				// The level's speed is set on bgclass before any movement step runs.
				bgclass.initspeedlevel(curLevel);
				score.Lives = 3;
				score.setcurrentScore(0);
				levelCompleted = false;
				gameOver = false;
				scoreLevel1Check = false;
				scoreLevel2Check = false;
				scoreLevel3Check = false;
			} else if (level == LEVEL2) {
				curLevel = LEVEL2;
				bgclass.initspeedlevel(curLevel);
				score.Lives = 3;
				score.setcurrentScore(score1Val);
				levelCompleted = false;
				gameOver = false;
				scoreLevel1Check = true;
				scoreLevel2Check = false;
				scoreLevel3Check = false;
			} else if (level == LEVEL3) {
				curLevel = LEVEL3;
				bgclass.initspeedlevel(curLevel);
				score.Lives = 3;
				score.setcurrentScore(score2Val);
				levelCompleted = false;
				gameOver = false;
				scoreLevel1Check = true;
				scoreLevel2Check = true;
				scoreLevel3Check = false;
			}
			startStateMachine();
		}

		/**
		 * Each field takes the getter result right after its matching calc call, so the pairs must
		 * stay together. A few values are copied or derived from earlier results instead, such as
		 * heartY, crossX, crossY, BoxH and the hero box.
		 */
		private void initCompPosition() {

			cp.calcX(0, "PER");
			bgx = cp.getX();
			cp.calcY(0, "PER");
			bgy = cp.getY();
			cp.calcW(100, "PER");
			bgw = cp.getW();
			cp.calcH(100, "PER");
			bgh = cp.getH();

			// For Press Start Buttton.

			cp.calcX(40, "PER");
			tapbutX = cp.getX();
			cp.calcY(40, "PER");
			tapbutY = cp.getY();
			cp.calcW(30, "PER");
			tapbutW = cp.getW();
			cp.calcH(20, "PER");
			tapbutH = cp.getH();

			// For Ok Buttton.

			cp.calcX(38, "PER");
			okX = cp.getX();
			cp.calcY(80, "PER");
			okY = cp.getY();
			cp.calcW(20, "PER");
			okW = cp.getW();
			cp.calcH(15, "PER");
			okH = cp.getH();

			// For gameCompleted Buttton.

			cp.calcX(35, "PER");
			gameX = cp.getX();
			cp.calcY(50, "PER");
			gameY = cp.getY();
			cp.calcW(30, "PER");
			gameW = cp.getW();
			cp.calcH(15, "PER");
			gameH = cp.getH();

			// For Scoreboard

			cp.calcH(8, "PER");
			ScoreboardH = cp.getH();
			cp.calcW(30, "PER");
			ScoreboardW = cp.getW();
			cp.calcX(1, "PER");
			ScoreboardX = cp.getX();
			cp.calcY(1, "PER");
			ScoreboardY = cp.getY();

			// For Score

			cp.calcX(2, "PER");
			score.ScoreX = cp.getX();
			cp.calcY(2, "PER");
			score.ScoreY = cp.getY();
			cp.calcW(6, "PER");
			score.ScoreW = cp.getW();
			cp.calcH(7, "PER");
			score.ScoreH = cp.getH();

			// For Lives

			cp.calcH(7, "PER");
			score.heartH = cp.getH();
			cp.calcW(6, "PER");
			score.heartW = cp.getW();
			cp.calcX(5, "PER");
			score.heartX = cp.getX();
			cp.calcY(1, "PER");
			// heartY ignores the calcY just above and places the heart one pixel below the score
			// sprite: ScoreY 10 and ScoreH 35 give 46.
			score.heartY = score.ScoreH + score.ScoreY + 1;

			cp.calcH(7, "PER");
			score.crossH = cp.getH();
			cp.calcW(3, "PER");
			score.crossW = cp.getW();
			cp.calcX(5, "PER");
			// The cross sits right after the heart: heartX 30 and heartW 45 give crossX 75, and
			// crossY matches heartY.
			score.crossX = score.heartX + score.heartW;
			cp.calcY(1, "PER");
			score.crossY = score.heartY;

			// Level
			cp.calcX(-35, "PER");
			// Each level button has a start value and an End value on one axis. The start values
			// are negative percentages or 100, and handleLevelScreenEvents tests the End values:
			// level1ButtonEndX, level2ButtonEndY and level3ButtonEndX.
			levelObj.level1ButtonX = cp.getX();
			cp.calcX(10, "PER");
			levelObj.level1ButtonEndX = cp.getX();
			cp.calcY(45, "PER");
			levelObj.level1ButtonY = cp.getY();
			cp.calcW(15, "PER");
			levelObj.levelButtonW = cp.getW();
			cp.calcW(15, "PER");
			levelObj.levelButtonW = cp.getW();
			// The height is computed from the width value with "ABS", so all three level buttons
			// share one height derived from levelButtonW.
			cp.calcH(levelObj.levelButtonW, "ABS");
			levelObj.levelButtonH = cp.getH();

			cp.calcX(40, "PER");
			levelObj.level2ButtonX = cp.getX();
			cp.calcY(-10, "PER");
			levelObj.level2ButtonY = cp.getY();
			cp.calcY(45, "PER");
			levelObj.level2ButtonEndY = cp.getY();

			cp.calcX(100, "PER");
			levelObj.level3ButtonX = cp.getX();
			cp.calcY(45, "PER");
			levelObj.level3ButtonY = cp.getY();
			cp.calcX(70, "PER");
			levelObj.level3ButtonEndX = cp.getX();

			// The close button sits at the top right; its hit test adds 25 pixels of slack to this
			// width and height.
			cp.calcX(90, "PER");
			levelObj.closeBtnX = cp.getX();
			cp.calcY(1, "PER");
			levelObj.closeBtnY = cp.getY();

			cp.calcW(10, "PER");
			levelObj.closeBtnW = cp.getW();
			cp.calcH(10, "PER");
			levelObj.closeBtnH = cp.getH();

			// Box position

			cp.calcX(5, "PER");
			// Boxes are square, and their collision box is half the width after integer division:
			// BoxW 121 gives TransBoxW 60.
			bgclass.BoxX = cp.getX();
			cp.calcY(50, "PER");
			bgclass.BoxY = cp.getY();
			cp.calcW(15, "PER");
			bgclass.BoxW = cp.getW();
			bgclass.BoxH = bgclass.BoxW;
			bgclass.TransBoxW = bgclass.BoxW * 50 / 100;
			bgclass.TransBoxH = bgclass.TransBoxW;

			// HeroBox Position

			bgclass.HeroBoxX = bgclass.BoxX;
			bgclass.HeroBoxY = bgclass.BoxY;
			bgclass.HeroBoxW = bgclass.BoxW;
			bgclass.HeroBoxH = bgclass.HeroBoxW;

			// Star Position

			cp.calcX(5, "PER");
			bgclass.StarX = cp.getX();
			cp.calcY(30, "PER");
			bgclass.StarY = cp.getY();
			cp.calcW(15, "PER");
			bgclass.StarW = cp.getW();
			// Star, jewel and skull collision boxes use their own percentages, truncated: StarW 75
			// gives StarTransBoxW 22.
			bgclass.StarTransBoxW = bgclass.StarW * 30 / 100;
			cp.calcH(15, "PER");
			bgclass.StarH = cp.getH();
			bgclass.StarTransBoxH = bgclass.StarH * 30 / 100;

			// Jewel position

			cp.calcX(5, "PER");
			bgclass.JewelX = cp.getX();
			cp.calcY(30, "PER");
			bgclass.JewelY = cp.getY();
			cp.calcW(15, "PER");
			bgclass.JewelW = cp.getW();
			bgclass.JewelTransBoxW = bgclass.JewelW * 30 / 100;
			cp.calcH(15, "PER");
			bgclass.JewelH = cp.getH();
			bgclass.JewelTransBoxH = bgclass.JewelH * 35 / 100;

			// Skull Position

			cp.calcX(5, "PER");
			bgclass.SkullX = cp.getX();
			cp.calcY(30, "PER");
			bgclass.SkullY = cp.getY();
			cp.calcW(10, "PER");
			bgclass.SkullW = cp.getW();
			bgclass.SkullTransBoxW = bgclass.SkullW * 30 / 100;
			cp.calcH(20, "PER");
			bgclass.SkullH = cp.getH();
			bgclass.SkullTransBoxH = bgclass.SkullH * 50 / 100;

			// For Finger

			bgclass.fingerSX = 0;
			// The touch band for the finger spans the full width starting at fingerSY; fingerH
			// takes the getter's Y result as a height, so the band ends at fingerSY plus that
			// value.
			cp.calcY(20, "PER");
			bgclass.fingerSY = cp.getY();
			bgclass.fingerW = screenWidth;
			cp.calcY(80, "PER");
			bgclass.fingerH = cp.getY();
			// Starts released; only a press inside the band sets it.
			bgclass.fingerPressed = false;

		}

		/**
		 * Decodes each drawable and scales it to the sizes from initCompPosition, so it must run
		 * after that method. Strip images are scaled to the sprite width times the frame count,
		 * and one scaled bitmap is often shared by several sprites.
		 */
		private void gamereadallImages() {

			Scoreboard = BitmapFactory.decodeResource(getResources(),
					R.drawable.scoreheader);
			Scoreboard = resizeImage("Scoreboard", Scoreboard, ScoreboardW,
					ScoreboardH);

			tapButton = BitmapFactory.decodeResource(getResources(),
					R.drawable.taptoplay);
			tapButton = resizeImage("start", tapButton, tapbutW, tapbutH);

			heartImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.life);
			heartImage = resizeImage("heartImage", heartImage, score.heartW,
					score.heartH);

			cross = BitmapFactory.decodeResource(getResources(),
					R.drawable.crossmark);
			cross = resizeImage("cross", cross, score.crossW, score.crossH);

			levelCompletedImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.levelcompleted);
			levelCompletedImage = resizeImage("levelCompletedImage",
					levelCompletedImage, gameW, gameH);

			gameOverImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.gameover);
			gameOverImage = resizeImage("gameOverImage", gameOverImage, gameW,
					gameH);

			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.number);
			// The score strip is ten times ScoreW wide: ScoreW 30 gives a 300-wide bitmap for a
			// 30-wide sprite.
			bmp = resizeImage("score", bmp, score.ScoreW * 10, score.ScoreH);
			score.ScoreSprite = new Spriteanimated(bmp, score.ScoreX,
					score.ScoreY, score.ScoreW, score.ScoreH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ok);
			// OK and retry are two widths wide, matching frames 0 and 1, which the touch handler
			// sets.
			bmp = resizeImage("okBtnImage", bmp, okW * 2, okH);
			okSprite = new Spriteanimated(bmp, okX, okY, okW, okH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.retry);
			bmp = resizeImage("retryBtnImage", bmp, okW * 2, okH);
			retrySprite = new Spriteanimated(bmp, okX, okY, okW, okH);

			levelObj.levelBgImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.levelbg);
			levelObj.levelBgImage = resizeImage("levelBgImage",
					levelObj.levelBgImage, screenWidth, screenHeight);

			levelObj.level1ButtonImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.level1);
			// Level 1 uses frames 0 and 1 and is two widths wide.
			levelObj.level1ButtonImage = resizeImage("Level1Image",
					levelObj.level1ButtonImage, levelObj.levelButtonW * 2,
					levelObj.levelButtonH);

			levelObj.level2ButtonImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.level2);
			// Level 2 and level 3 are three widths wide; the touch handler uses frames 1 and 2 for
			// them.
			levelObj.level2ButtonImage = resizeImage("Level2Image",
					levelObj.level2ButtonImage, levelObj.levelButtonW * 3,
					levelObj.levelButtonH);

			levelObj.level3ButtonImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.level3);
			levelObj.level3ButtonImage = resizeImage("Level3Image",
					levelObj.level3ButtonImage, levelObj.levelButtonW * 3,
					levelObj.levelButtonH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.back);
			bmp = resizeImage("PauseImage", bmp, levelObj.closeBtnW * 2,
					levelObj.closeBtnH);
			levelObj.exitSprite = new Spriteanimated(bmp, levelObj.closeBtnX,
					levelObj.closeBtnY, levelObj.closeBtnW, levelObj.closeBtnH);
			// Placed explicitly at the close button, where the hit test looks.
			levelObj.exitSprite.setPosition(levelObj.closeBtnX,
					levelObj.closeBtnY);

			// transImage is decoded once and rescaled for each collision-box size; objects of one
			// kind share one scaled copy.
			Bitmap transImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.trans);

			Bitmap transresize = resizeImage("transImage", transImage,
					bgclass.StarTransBoxW, bgclass.StarTransBoxH);

			bgclass.s1.StarCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.StarTransBoxW,
					bgclass.StarTransBoxH);

			bgclass.s2.StarCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.StarTransBoxW,
					bgclass.StarTransBoxH);

			transresize = resizeImage("transImage", transImage,
					bgclass.JewelTransBoxW, bgclass.JewelTransBoxH);

			bgclass.j1.JewelCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.JewelTransBoxW,
					bgclass.JewelTransBoxH);

			transresize = resizeImage("transImage", transImage,
					bgclass.SkullTransBoxW, bgclass.SkullTransBoxH);

			bgclass.sk1.SkullCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.SkullTransBoxW,
					bgclass.SkullTransBoxH);

			transresize = resizeImage("transImage", transImage,
					bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.bb1.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.bb2.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.bb3.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.bb4.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.bb5.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.bb6.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.rb1.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.rb2.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.rb3.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.rb4.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.rb5.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			bgclass.rb6.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.TransBoxW, bgclass.TransBoxH);

			// The hero's collision box is 60 percent of BoxW, larger than the 50 percent used for
			// other boxes. It must be set before the resize below, which reads it.
			bgclass.HeroTransBoxW = bgclass.BoxW * 60 / 100;
			bgclass.HeroTransBoxH = bgclass.HeroTransBoxW;

			transresize = resizeImage("transImage", transImage,
					bgclass.HeroTransBoxW, bgclass.HeroTransBoxH);

			bgclass.herobox.HeroCollisionPointSprite = new Spriteanimated(
					transresize, 0, 0, bgclass.HeroTransBoxW,
					bgclass.HeroTransBoxH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			// A ten-frame strip from the heart drawable, shared by s1 and s2, as the blast strip
			// further down is.
			bmp = resizeImage("StarImage", bmp, bgclass.StarW * 10,
					bgclass.StarH);

			bgclass.s1.StarSprite = new Spriteanimated(bmp, bgclass.StarX,
					bgclass.StarY, bgclass.StarW, bgclass.StarH);

			bgclass.s2.StarSprite = new Spriteanimated(bmp, bgclass.StarX,
					bgclass.StarY, bgclass.StarW, bgclass.StarH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.crown);
			// The jewel and skull bitmaps are one sprite wide.
			bmp = resizeImage("JewelImage", bmp, bgclass.JewelW,
					bgclass.JewelH);

			bgclass.j1.JewelSprite = new Spriteanimated(bmp, bgclass.JewelX,
					bgclass.JewelY, bgclass.JewelW, bgclass.JewelH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.skull);
			bmp = resizeImage("SkullImage", bmp, bgclass.SkullW,
					bgclass.SkullH);

			bgclass.sk1.SkullSprite = new Spriteanimated(bmp, bgclass.SkullX,
					bgclass.SkullY, bgclass.SkullW, bgclass.SkullH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.blue);
			// The blue strip is shared by bb1 to bb6 and the pink one below by rb1 to rb6; a box's
			// colour decides which hero colour scores on it.
			bmp = resizeImage("BlueBox", bmp, bgclass.BoxW * 10, bgclass.BoxH);

			bgclass.bb1.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.bb2.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.bb3.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.bb4.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.bb5.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.bb6.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink);
			bmp = resizeImage("PinkBox", bmp, bgclass.BoxW * 10, bgclass.BoxH);

			bgclass.rb1.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.rb2.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.rb3.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.rb4.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.rb5.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.rb6.BoxSprite = new Spriteanimated(bmp, bgclass.BoxX,
					bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			// Both glow strips are kept on bgclass; the hero sprite starts with the blue one.
			bgclass.pinkHeroImg = BitmapFactory.decodeResource(getResources(),
					R.drawable.pinkglow);
			bgclass.pinkHeroImg = resizeImage("PinkHeroBox",
					bgclass.pinkHeroImg, bgclass.HeroBoxW * 10,
					bgclass.HeroBoxH);

			bgclass.blueHeroImg = BitmapFactory.decodeResource(getResources(),
					R.drawable.blueglow);
			bgclass.blueHeroImg = resizeImage("BlueHeroBox",
					bgclass.blueHeroImg, bgclass.HeroBoxW * 10,
					bgclass.HeroBoxH);

			bgclass.herobox.BoxSprite = new Spriteanimated(bgclass.blueHeroImg,
					bgclass.HeroBoxX, bgclass.HeroBoxY, bgclass.HeroBoxW,
					bgclass.HeroBoxH);

			// The boxes' hide sprites use the out strips, blue for bb1 to bb6 and pink for rb1 to
			// rb6.
			bgclass.BlueOutImg = BitmapFactory.decodeResource(getResources(),
					R.drawable.blueout);
			bgclass.BlueOutImg = resizeImage("BlueGlow", bgclass.BlueOutImg,
					bgclass.BoxW * 10, bgclass.BoxH);

			bgclass.bb1.HideSprite = new Spriteanimated(bgclass.BlueOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.bb2.HideSprite = new Spriteanimated(bgclass.BlueOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.bb3.HideSprite = new Spriteanimated(bgclass.BlueOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.bb4.HideSprite = new Spriteanimated(bgclass.BlueOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.bb5.HideSprite = new Spriteanimated(bgclass.BlueOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.bb6.HideSprite = new Spriteanimated(bgclass.BlueOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bgclass.PinkOutImg = BitmapFactory.decodeResource(getResources(),
					R.drawable.pinkout);
			bgclass.PinkOutImg = resizeImage("BlueGlow", bgclass.PinkOutImg,
					bgclass.BoxW * 10, bgclass.BoxH);

			bgclass.rb1.HideSprite = new Spriteanimated(bgclass.PinkOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.rb2.HideSprite = new Spriteanimated(bgclass.PinkOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.rb3.HideSprite = new Spriteanimated(bgclass.PinkOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.rb4.HideSprite = new Spriteanimated(bgclass.PinkOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.rb5.HideSprite = new Spriteanimated(bgclass.PinkOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);
			bgclass.rb6.HideSprite = new Spriteanimated(bgclass.PinkOutImg,
					bgclass.BoxX, bgclass.BoxY, bgclass.BoxW, bgclass.BoxH);

			bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.heartblast);
			bmp = resizeImage("BlueGlow", bmp, bgclass.StarW * 10,
					bgclass.StarH);

			bgclass.s1.BlastSprite = new Spriteanimated(bmp, bgclass.StarX,
					bgclass.StarY, bgclass.StarW, bgclass.StarH);
			bgclass.s2.BlastSprite = new Spriteanimated(bmp, bgclass.StarX,
					bgclass.StarY, bgclass.StarW, bgclass.StarH);

		}

		/**
		 * Each sound wrapper does nothing when soundEnable is false. The gameplay canvas calls the
		 * effect sounds through lc, so lc must exist whenever scoring runs.
		 */
		public void playBgsound() {
			if (soundEnable)
				bgSound.runAudioAction(1, ct);
		}

		/**
		 * Private, yet called from the activity's onBackPressed, which Java allows within the same
		 * top-level class.
		 */
		private void stopBgsound() {
			if (soundEnable)
				bgSound.runAudioAction(4, ct);
		}

		public void playsamecolorSound() {
			if (soundEnable)
				samecolorSound.runAudioAction(1, ct);
		}

		public void playoptcolorSound() {
			if (soundEnable)
				optcolorSound.runAudioAction(1, ct);
		}

		public void playnegativeSound() {
			if (soundEnable)
				negativeSound.runAudioAction(1, ct);
		}

		public void playpositiveSound() {
			if (soundEnable)
				positiveSound.runAudioAction(1, ct);
		}

		private void muteBgsound() {
			if (soundEnable)
				bgSound.runAudioAction(2, ct);
		}
		
		private void unmuteBgsound() {
			if (soundEnable)
				bgSound.runAudioAction(3, ct);
		}

		/**
		 * Flags first, then a new banner request for the layout being shown. Both banner branches
		 * show gc, with or without gameLayout.
		 */
		private void SwitchtoGameScreen() {
			switchToLevelScreen = false;
			switchToGameScreen = true;
			if (freeVersion) {
				if (gamebannerAd) {
					gameadView.loadAd(new AdRequest());
					setContentView(gameLayout);
				} else {
					setContentView(gc);
				}
			} else
				setContentView(gc);
		}

		/**
		 * Stops drawing once exit has begun, as doMovements does for movement.
		 */
		public void dodraw(Canvas g) {
			if (!exitPressed)
				levelObj.doPaint(g);
		}

		public void doMovements() {
			if (!exitPressed)
				levelObj.domovement();
		}

		public void lcExit() {
			exit();
		}

		public void handleUserEvents(UserEvent ue) {
			handleLevelScreenEvents(ue);
		}

		/**
		 * A press only changes button frames; the action happens on release, and only if the
		 * release point is still on the button, so sliding off cancels.
		 */
		private void handleLevelScreenEvents(UserEvent ue) {
			int action = ue.getAction();
			int x = ue.getX();
			int y = ue.getY();

			switch (action) {
			case 0: // press
				// The close button accepts 25 extra pixels to the right and below.
				if (x > levelObj.closeBtnX
						&& x < levelObj.closeBtnX + levelObj.closeBtnW + 25
						&& y > levelObj.closeBtnY
						&& y < levelObj.closeBtnY + levelObj.closeBtnH + 25) {
					levelObj.exitSprite.setCurrentFrame(1);
				} else if(x > levelObj.level1ButtonEndX
						&& x < levelObj.level1ButtonEndX + levelObj.levelButtonW
						&& y > levelObj.level1ButtonY
						&& y < levelObj.level1ButtonY + levelObj.levelButtonH){
							// Level 1 always reacts; levels 2 and 3 react only in frame 1 and show
							// frame 2 while held.
							levelObj.level1Button.setFrame(1);
						} else if(x > levelObj.level2ButtonX
								&& x < levelObj.level2ButtonX + levelObj.levelButtonW
								&& y > levelObj.level2ButtonEndY
								&& y < levelObj.level2ButtonEndY + levelObj.levelButtonH
								&& levelObj.level2Button.getFrame() == 1){
									levelObj.level2Button.setFrame(2);
								} else if(x > levelObj.level3ButtonEndX
										&& x < levelObj.level3ButtonEndX + levelObj.levelButtonW
										&& y > levelObj.level3ButtonY
										&& y < levelObj.level3ButtonY + levelObj.levelButtonH
										&& levelObj.level3Button.getFrame() == 1){
											levelObj.level3Button.setFrame(2);
										}
				break;
			case 1: // release
				// Frames are restored before the hit tests, which lets a pressed level 2 or 3
				// button, now back at frame 1, pass its frame check below.
				if (levelObj.exitSprite.getCurrentFrame() == 1) {
					levelObj.exitSprite.setCurrentFrame(0);
				} 
				if(levelObj.level1Button.getFrame() == 1){
					levelObj.level1Button.setFrame(0);
				} if(levelObj.level2Button.getFrame() == 2){
					levelObj.level2Button.setFrame(1);
				}  if(levelObj.level3Button.getFrame() == 2){
					levelObj.level3Button.setFrame(1);
				} 
				if (x > levelObj.closeBtnX
						&& x < levelObj.closeBtnX + levelObj.closeBtnW + 25
						&& y > levelObj.closeBtnY
						&& y < levelObj.closeBtnY + levelObj.closeBtnH + 25) {
					// Same exit path as back on the level screen.
					stopBgsound();
					gc.backpressed = true;
					exitPressed = true;
					switchToLevelScreen = false;
					Vservfinish();
				} else if(x > levelObj.level1ButtonEndX
						&& x < levelObj.level1ButtonEndX + levelObj.levelButtonW
						&& y > levelObj.level1ButtonY
						&& y < levelObj.level1ButtonY + levelObj.levelButtonH){
					// Music stops and setLevel resets state before the content view changes, so
					// gameplay's first frame sees the new level.
					stopBgsound();
					setLevel(LEVEL1);
					SwitchtoGameScreen();
				} else if(x > levelObj.level2ButtonX
						&& x < levelObj.level2ButtonX + levelObj.levelButtonW
						&& y > levelObj.level2ButtonEndY
						&& y < levelObj.level2ButtonEndY + levelObj.levelButtonH
						&& levelObj.level2Button.getFrame() == 1){
					stopBgsound();
					setLevel(LEVEL2);
					SwitchtoGameScreen();
				} else if(x > levelObj.level3ButtonEndX
						&& x < levelObj.level3ButtonEndX + levelObj.levelButtonW
						&& y > levelObj.level3ButtonY
						&& y < levelObj.level3ButtonY + levelObj.levelButtonH
						&& levelObj.level3Button.getFrame() == 1){
					stopBgsound();
					setLevel(LEVEL3);
					SwitchtoGameScreen();
				} 
				break;
			}
		}
	}

	/**
	 * Gameplay screen. After the tap button is released, each movement step moves bgclass, checks
	 * finger and hero collisions, then checks score thresholds and lives. Drawing shows the board,
	 * the tap button and the completion or game-over overlay. Touch events start play, grab and
	 * drag a box, and handle OK and retry.
	 */
	public class GameCanvas extends EoCanvas {

		/**
		 * Set when the activity exits from the level screen; dodraw and doMovements then skip all
		 * work until SwitchtoLevelScreen clears it.
		 */
		boolean backpressed = false;

		public GameCanvas(Context ct) {
			super(ct);
		}

		private void checkCollisions() {
			// The finger picks a box only when the hero is not already running, a finger is down
			// and no overlay is shown; once a box is picked, startRunningHero blocks this until
			// the finger lifts.
			if (!bgclass.startRunningHero == true && bgclass.fingerPressed == true && levelCompleted == false && gameOver == false)
				checkFingerCollisions();
			checkHeroWithBoxesCollisions();
		}

		public void checkscore() {
			// The else-if chain fires at most one unpassed threshold per call and pauses the
			// canvas. In level 1, once getScore reaches 2000 the first branch sets levelCompleted
			// and scoreLevel1Check, and later calls skip that branch.
			if (score.getScore() >= level1Score
					&& scoreLevel1Check == false) {
				levelCompleted = true;
				scoreLevel1Check = true;
				this.isPaused = true;
			} else if (score.getScore() >= level2Score
					&& scoreLevel2Check == false) {
				levelCompleted = true;
				scoreLevel2Check = true;
				this.isPaused = true;
			} else if (score.getScore() >= level3Score
					&& scoreLevel3Check == false) {
				levelCompleted = true;
				scoreLevel3Check = true;
				this.isPaused = true;
			}
		}

		private void CheckInputs() {
		}

		/**
		 * Clears backpressed so the gameplay canvas draws again on its next visit, and sends a
		 * fresh level banner request.
		 */
		private void SwitchtoLevelScreen() {
			switchToGameScreen = false;
			switchToLevelScreen = true;
			backpressed = false;
			if (freeVersion) {
				leveladView.loadAd(new AdRequest());
				setContentView(levelLayout);
			} else {
				setContentView(lc);
			}
		}

		/**
		 * Draws the background and scoreboard, then the bgclass objects for the level, then the
		 * tap button before play, then one overlay; levelCompleted is shown if both overlay flags
		 * are set.
		 */
		public void dodraw(Canvas g) {
			if (!switchToLevelScreen && !backpressed) {
				paintBackGround(g);
				bgclass.doPaint(g,curLevel);
				if (startButtonPressed == false)
					g.drawBitmap(tapButton, tapbutX, tapbutY, paint);

				if (levelCompleted == true) {
					g.drawBitmap(levelCompletedImage, gameX, gameY, paint);
					paintSprite(g, okSprite, okX, okY);
				} else if(gameOver == true) {
					g.drawBitmap(gameOverImage, gameX, gameY, paint);
					paintSprite(g, retrySprite, okX, okY);
				}
			}
		}

		/**
		 * Fills the whole screen black on each frame before drawing the scoreboard, heart, cross
		 * and score, so nothing from the previous frame remains.
		 */
		private void paintBackGround(Canvas g) {
			paint.setColor(Color.BLACK);
			paint.setStyle(Style.FILL);
			g.drawRect(0, 0, screenWidth, screenHeight, paint);
			g.drawBitmap(Scoreboard, ScoreboardX, ScoreboardY, paint);
			g.drawBitmap(heartImage, score.heartX, score.heartY, paint);
			g.drawBitmap(cross, score.crossX, score.crossY, paint);
			score.dopaint(g);
		}

		public void gcExit() {
			exit();
		}

		/**
		 * Within a step, collisions run before checkscore and getGameStatus, so a hit that reaches
		 * a threshold or takes the last life is acted on in the same step.
		 */
		public void doMovements() {
			if (!switchToLevelScreen && !backpressed) {
				if (startButtonPressed) {
					bgclass.doMovements(curLevel);
					checkCollisions();
					checkscore();
					getGameStatus();
				}
			}
		}
		
		/**
		 * The scoring code lowers lives only while they are at least 1; the gameOver test stops
		 * this from firing twice.
		 */
		private void getGameStatus(){
			if(score.getLives() == 0 && gameOver == false){
				gameOver = true;
				this.isPaused = true;
			}
		}

		/**
		 * The position is set on every draw because okSprite and retrySprite share one spot.
		 */
		private void paintSprite(Canvas g, Spriteanimated sprite, int bx, int by) {
			sprite.setPosition(bx, by);
			sprite.draw(g);
		}

		public void handleUserEvents(UserEvent ue) {
			handleGameScreenEvents(ue);
		}

		private void handleGameScreenEvents(UserEvent ue) {
			int action = ue.getAction();
			int x = ue.getX();
			int y = ue.getY();

			switch (action) {
			case 0: // press
				// While the tap button shows, this empty branch keeps a press on it from reaching
				// the finger, OK and retry branches below.
				if (x > tapbutX && x < tapbutX + tapbutW && y > tapbutY
						&& y < tapbutY + tapbutH && startButtonPressed == false) {
					// the start button reacts on release
				} else if (x > bgclass.fingerSX && x < bgclass.fingerSX
						+ bgclass.fingerW && y > bgclass.fingerSY
						&& y < bgclass.fingerSY + bgclass.fingerH
						&& levelCompleted == false && gameOver == false) {
					// Records the press point; checkFingerCollisions tests it on the next movement
					// step.
					bgclass.fingerPressed = true;
					bgclass.fingerX = x;
					bgclass.fingerY = y;
				} else if (x > okX && x < okX + okW && y > okY && y < okY+ okH
						&& levelCompleted == true) {
					// Shows the pressed frame and asks for an immediate repaint.
					okSprite.setCurrentFrame(1);
					doPaint();
				} else if (x > okX && x < okX + okW && y > okY && y < okY+ okH
						&& gameOver == true) {
					retrySprite.setCurrentFrame(1);
					doPaint();
				} 
				break;
			case 1: // release
				okSprite.setCurrentFrame(0);
				retrySprite.setCurrentFrame(0);
				// Every release drops the finger and stops the hero; in this file startRunningHero
				// turns true only in checkFingerCollisions, so the hero runs only while the finger
				// that grabbed a box stays down.
				bgclass.fingerPressed = false;
				bgclass.startRunningHero = false;
				if (x > tapbutX && x < tapbutX + tapbutW && y > tapbutY
						&& y < tapbutY + tapbutH && startButtonPressed == false) {
					startButtonPressed = true;
					// Each start of play sends a new game banner request.
					if (freeVersion)
						gameadView.loadAd(new AdRequest());
				} else if (x > okX && x < okX + okW && y > okY && y < okY + okH
						&& (levelCompleted == true || gameOver == true)) {
					// OK and retry share one rectangle, and levelCompleted or gameOver decides
					// which applies. resume unpauses first, then startButtonPressed goes false, so
					// the tap button must be released again before anything moves.
					resume();
					startButtonPressed = false;
					// OK after completion saves the score as the next level's start, sets the
					// SquareNinja flag, restarts the level music and returns to level select;
					// levelCompleted stays true until setLevel clears it.
					if(levelCompleted == true){
					levelObj.LevelreActivate();
					if (curLevel == LEVEL1) {
						SquareNinja.Button2Activate = true;
						score1Val = score.getScore();
					} else if (curLevel == LEVEL2) {
						SquareNinja.Button3Activate = true;
						score2Val = score.getScore();
					}
					lc.playBgsound();
					SwitchtoLevelScreen();
					} else if(gameOver == true){
						// Retry gives 3 lives and the score the level began with, for example
						// score1Val in level 2; play resumes on this screen after the tap button
						// is released.
						gameOver = false;
						score.Lives = 3;
						if (curLevel == LEVEL1)
							score.setScoreZero();
						else if (curLevel == LEVEL2)
							score.setcurrentScore(score1Val);
						else
							score.setcurrentScore(score2Val);
					}
					if (freeVersion)
						gameadView.loadAd(new AdRequest());
				}
				break;
			case 2: // drag
				// A drag moves the finger point only after checkFingerCollisions has set
				// startRunningHero.
				if (bgclass.fingerPressed == true && bgclass.startRunningHero == true) {
					bgclass.fingerX = x;
					bgclass.fingerY = y;
				}
				break;
			}
		}

		/**
		 * Calls resumeGame only when paused, so callers need not check first.
		 */
		public void resume() {
			if (this.isPaused) {
				this.resumeGame();
			}
		}

		/**
		 * Tests a 2 by 2 point at the finger against each box's POINT test, blue before pink. The
		 * first hit sets startRunningHero and the hero colour, and the remaining boxes are not
		 * tested.
		 */
		public void checkFingerCollisions() {
			if (bgclass.bb1.chkCollision(bgclass.bb1.POINT, bgclass.fingerX,
					bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.BLUE;
			} else if (bgclass.bb2.chkCollision(bgclass.bb2.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.BLUE;
			} else if (bgclass.bb3.chkCollision(bgclass.bb3.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.BLUE;
			} else if (bgclass.bb4.chkCollision(bgclass.bb4.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.BLUE;
			} else if (bgclass.bb5.chkCollision(bgclass.bb5.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.BLUE;
			} else if (bgclass.bb6.chkCollision(bgclass.bb6.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.BLUE;
			} 
			else if (bgclass.rb1.chkCollision(bgclass.rb1.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.PINK;
			} else if (bgclass.rb2.chkCollision(bgclass.rb2.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.PINK;
			} else if (bgclass.rb3.chkCollision(bgclass.rb3.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.PINK;
			} else if (bgclass.rb4.chkCollision(bgclass.rb4.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.PINK;
			} else if (bgclass.rb5.chkCollision(bgclass.rb5.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.PINK;
			} else if (bgclass.rb6.chkCollision(bgclass.rb6.POINT,
					bgclass.fingerX, bgclass.fingerY, 2, 2)) {
				bgclass.startRunningHero = true;
				bgclass.curHero = bgclass.PINK;
			} 
		}

		private void checkHeroWithBoxesCollisions() {
			if (bgclass.startRunningHero == true || startButtonPressed == true || levelCompleted == true || gameOver == true) {
				// Tests the hero's collision box at hcpX, hcpY against each object in turn. The
				// else-if chain scores at most one object per call, so blue boxes are tested
				// before pink, and boxes before stars, jewel and skull.
				if (bgclass.bb1.chkCollision(bgclass.bb1.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					// Same colour as the hero: 10 points in level 1 and 20 in levels 2 and 3, with
					// FlyingScore given the same value as positive.
					if (bgclass.curHero == bgclass.BLUE) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						// Different colour: a life is taken only while Lives is at least 1, and 30
						// points only while Score is at least 30. With Score 20 no points are
						// deducted, though FlyingScore is still passed 30.
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();
					}
				} else if (bgclass.bb2.chkCollision(bgclass.bb2.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					if (bgclass.curHero == bgclass.BLUE) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if (bgclass.bb3.chkCollision(bgclass.bb3.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					if (bgclass.curHero == bgclass.BLUE) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if (bgclass.bb4.chkCollision(bgclass.bb4.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					if (bgclass.curHero == bgclass.BLUE) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if (bgclass.bb5.chkCollision(bgclass.bb5.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					if (bgclass.curHero == bgclass.BLUE) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if (bgclass.bb6.chkCollision(bgclass.bb6.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					if (bgclass.curHero == bgclass.BLUE) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} 
				else if ((bgclass.rb1.chkCollision(bgclass.rb1.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH))) {
					// Pink boxes mirror the blue ones, scoring only when curHero is PINK.
					if (bgclass.curHero == bgclass.PINK) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if ((bgclass.rb2.chkCollision(bgclass.rb2.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH))) {
					if (bgclass.curHero == bgclass.PINK) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if ((bgclass.rb3.chkCollision(bgclass.rb3.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH))) {
					if (bgclass.curHero == bgclass.PINK) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if ((bgclass.rb4.chkCollision(bgclass.rb4.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH))) {
					if (bgclass.curHero == bgclass.PINK) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if ((bgclass.rb5.chkCollision(bgclass.rb5.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH))) {
					if (bgclass.curHero == bgclass.PINK) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} else if ((bgclass.rb6.chkCollision(bgclass.rb6.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH))) {
					if (bgclass.curHero == bgclass.PINK) {
						if (curLevel == LEVEL1){
							score.setScore(10);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 10 , true);
						}else if(curLevel == LEVEL2 || curLevel == LEVEL3){
							score.setScore(20);
							score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
						}
						lc.playsamecolorSound();
					} else {
						if (score.Lives >= 1){
							score.setLives(-1);
						}
							
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
						lc.playoptcolorSound();

					}
				} 
				
				
				else if (bgclass.s1.chkCollision(bgclass.s1.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					// Each star adds one life and plays the positive sound; this code sets no
					// upper limit on lives.
					score.setLives(1);
					lc.playpositiveSound();
				} else if (bgclass.s2.chkCollision(bgclass.s2.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					score.setLives(1);
					lc.playpositiveSound();
				} else if (bgclass.j1.chkCollision(bgclass.j1.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					// The jewel gives 20 points in level 2, 30 in level 3 and none in level 1, but
					// the positive sound plays in every level.
					if (curLevel == LEVEL2){
						score.setScore(20);
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 20 , true);
					}else if(curLevel == LEVEL3){
						score.setScore(30);
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , true);
					}
						lc.playpositiveSound();
				} else if (bgclass.sk1.chkCollision(bgclass.sk1.RECT,
						bgclass.herobox.hcpX, bgclass.herobox.hcpY,
						bgclass.HeroTransBoxW, bgclass.HeroTransBoxH)) {
					// Skull: one life is lost, plus a penalty that grows with the level (30, 40 or
					// 50) and is taken only if the score covers it. With Score 45 in level 2,
					// setScore(-40) is called.
					if (curLevel == LEVEL1){
						if (score.Lives >= 1)
							score.setLives(-1);
						if (score.Score >= 30){
							score.setScore(-30);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 30 , false);
					}
					else if (curLevel == LEVEL2){
						if (score.Lives >= 1)
							score.setLives(-1);
						if (score.Score >= 40){
							score.setScore(-40);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 40 , false);
					}
					else{
						if (score.Lives >= 1)
							score.setLives(-1);
						if (score.Score >= 50){
							score.setScore(-50);
						}
						score.FlyingScore(bgclass.herobox.X, bgclass.herobox.Y, 50 , false);
					}
					
						lc.playnegativeSound();
				}
			} 
		}

	}

}
