/*
 * Keeps the running score, lives and level and draws them on a Canvas each frame. dopaint draws
 * the score and the life count as digit sprites, one sprite frame per decimal digit. It then draws
 * any active floating "+n"/"-n" or "+Life"/"-Life" label. FlyingScore and Life start a label at a
 * point, and each later dopaint call raises it by 5 pixels until it clears itself. ScoreSprite and
 * the layout fields must be set before drawing, and no drawing may follow nullObjects.
 */
package syvilin.squareninja;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Score {
	int Score = 0;
	int Lives;
	int Level;

	private Paint paint = new Paint();
	int ScoreX, ScoreY, ScoreW, ScoreH;
	int LevelX, LevelY, LevelW, LevelH;
	int heartX, heartY, heartW, heartH;
	int crossX, crossY, crossW, crossH;
	int PlusX, PlusY, PlusW, PlusH, PlusEndY;
	Spriteanimated ScoreSprite;

	int xpos, ypos;
	int startXpos, startYpos;
	int point = 0;
	boolean collision = false;
	private boolean minus, plus,life;
	private boolean plusscore;

	public void setScore(int point) {
		this.point = point;
		Score += point;
	}

	public void setMinusScore(int point) {
		this.point = point;
		Score -= point;
	}

	public int getScore() {
		return Score;
	}

	/**
	 * Adds to Lives rather than replacing it, so pass a negative value to take a life away.
	 */
	public void setLives(int live) {
		Lives += live;
	}

	public int getLives() {
		return Lives;
	}

	public void setLevel(int level) {
		this.Level = level;
	}

	public void setcurrentScore(int value) {
		this.Score = value;
	}

	public int getLevel() {
		return Level;
	}

	public void dopaint(Canvas g) {

		paintScore(g);
		paintLife(g);
		if (collision)
			paintFlyingScore(g);
		if (life)
			paintFlyingLife(g);

	}

	private void paintLife(Canvas g) {
		String str = "" + Lives;
		int xpos = crossX + crossW;

		int convertNo;
		// Each decimal character becomes a sprite frame index from 0 to 9, so Lives of 12 draws
		// frame 1 and then frame 2, ScoreW pixels apart.
		for (int h = 0; h < str.length(); h++) {

			convertNo = (Integer.parseInt(str.substring(h, h + 1)));
			ScoreSprite.setCurrentFrame(convertNo);
			paintSprite(g, ScoreSprite, xpos, heartY);
			xpos += ScoreW;
		}

	}

	private void paintScore(Canvas g) {
		String str = "" + Score;
		// A negative score is reset to zero here during drawing, not when it is lowered.
		if (Score <= 0) {
			str = "0";
			Score = 0;
		}
		int convertNo;
		int xpos = ScoreX;
		for (int h = 0; h < str.length(); h++) {

			convertNo = (Integer.parseInt(str.substring(h, h + 1)));
			ScoreSprite.setCurrentFrame(convertNo);
			paintSprite(g, ScoreSprite, xpos, ScoreY);
			xpos += ScoreW;
		}

	}

	private void paintFlyingScore(Canvas g) {
		String str = String.valueOf(point);
		paint.setTextSize(ScoreW);

		if (plusscore) {

			paint.setColor(Color.GREEN);
			g.drawText("+" + str, xpos, ypos, paint);
		} else {
			paint.setColor(Color.RED);
			g.drawText("-" + str, xpos, ypos, paint);
		}
		// From a start y, the label is drawn at y, y-5, and so on down to y-55, twelve frames in
		// all, before the flag clears.
		if (ypos >= startYpos - 50) {
			ypos -= 5;
		} else {
			collision = false;
		}

	}

	public void FlyingScore(int x, int y, int score, boolean status) {
		startYpos = y;
		ypos = y;
		xpos = x;
		collision = true;
		point = score;
		plusscore = status;
		// Starting one kind of floating label cancels the other, so only one shows at a time.
		life =false;

	}

	public void Life(int x, int y, boolean plus, boolean minus) {
		startYpos = y;
		ypos = y;
		xpos = x;

		this.plus = plus;
		this.minus = minus;
		life = true;
		collision = false;

	}

	private void paintFlyingLife(Canvas g) {

		paint.setTextSize(ScoreW);
		if (plus) {
			paint.setColor(Color.GREEN);
			g.drawText("+Life", xpos, ypos, paint);
		} else if (minus) {
			paint.setColor(Color.RED);
			g.drawText("-Life", xpos, ypos, paint);
		}

		if (ypos >= startYpos - 50) {
			ypos -= 5;
		} else {
			life = false;
			plus = false;
			minus = false;
		}

	}

	private void paintSprite(Canvas g, Spriteanimated sprite, int x, int y) {
		sprite.setPosition(x, y);
		sprite.draw(g);

	}

	public void setScoreZero() {
		this.Score = 0;
	}

	public void nullObjects() {
		if (ScoreSprite != null) {
			ScoreSprite.nullObjects();
			ScoreSprite = null;
		}
		if (paint != null) {
			paint = null;
		}
	}

}
