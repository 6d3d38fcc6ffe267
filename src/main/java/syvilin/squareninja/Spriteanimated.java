/*
 * Draws one frame of a horizontal strip of equal-sized frames at a screen position, optionally
 * mirrored or rotated. Callers pick the frame with nextframe or setCurrentFrame and place it with
 * setPosition. draw calls update itself, so the source rectangle always follows the current frame.
 * The visibility flag decides whether draw does anything, and collidesWith gives a simple
 * corner-in-box test between two sprites.
 */
package syvilin.squareninja;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Spriteanimated 
{
	//transformation
	static final int TRANS_NONE = 0;
	/**
	 * Values for setTransform. draw handles exactly these six, and any other value draws nothing.
	 */
	static final int TRANS_MIRROR = 1;
	static final int TRANS_MIRROR_ROT180 = 5;
	static final int TRANS_ROT180 = 2;
	static final int TRANS_ROT270 = 3;
	static final int TRANS_ROT90 = 4;
	
	private Bitmap bitmap;      // The image file for the sprite.
	private Rect sourceRect;    // The current frame of the animation is defined
                                // by this rectangle, which is part of the bitmap.
	
	private int currentFrame;   // The current frame number.
	private int NoOfFrame;      // The number of frames in the animation.
	private int spriteWidth;    // width of a single frame
	
	private int spriteHeight;	//Height of a frame
	private int x;      // The display x-coord of the upper left corner.
	private int y;      // The display y-coord of the upper left corner.
	private Paint paint = new Paint(); //Create a Paint Object  
	
	/**
	 * Starts true in the constructor. When false, draw skips all work.
	 */
	private boolean layervisible;
	private int transform = TRANS_NONE;
	
	public Spriteanimated(Bitmap bitmap, int x, int y, int w, int h) 
	{
		this.bitmap = bitmap;
        this.currentFrame = 0;		
        // Integer division gives the frame count. A 200 px strip with w=48 yields 4 frames; the
        // last 8 px are never shown. A w of 0 throws ArithmeticException.
        this.NoOfFrame = bitmap.getWidth() / w;
        this.spriteWidth = w;
        this.spriteHeight = h;
           
        this.sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);
        
        this.layervisible = true;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
	
	/**
	 * The frame count is recomputed and sourceRect is updated at once for the new width. Only the
	 * bottom of sourceRect changes vertically; the top keeps its value.
	 */
	public void setImage(Bitmap img, int width, int height) {
		this.bitmap = img;
		this.NoOfFrame = img.getWidth() / width;
		this.spriteWidth = width;
		this.spriteHeight = height;
		this.sourceRect.bottom = height;
		update();
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public Rect getSourceRect() {
		return sourceRect;
	}
	public void setSourceRect(Rect sourceRect) {
		this.sourceRect = sourceRect;
	}
	public int getCurrentFrame() {
		return currentFrame;
	}
	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
	}
	
	public int getSpriteWidth() {
		return spriteWidth;
	}
	
	public void setSpriteWidth(int spriteWidth) {
		this.spriteWidth = spriteWidth;
	}
	
	public int getSpriteHeight() {
		return spriteHeight;
	}
	
	public void setSpriteHeight(int spriteHeight) {
		this.spriteHeight = spriteHeight;
	}
	
	public int getX() {
		return x;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public int getY() {
		return y;
	}
	
	public void setY(int y) {
		this.y = y;
	}

	public void setPosition(int x, int y) {
	    this.x = x;
	    this.y = y;
	}
	
	public void setTransform(int t) {
		transform = t;
	}
	
	/**
	 * Returns true when either sprite's top-left corner lies inside the other's box, edges
	 * included. For example, with this at (10,10) and 20x20 and e at (25,20), the second test
	 * holds because 25 and 20 both fall within 10..30.
	 */
	public boolean collidesWith(Spriteanimated e)
	{

		boolean Collide = true;
		
		if ((x >= e.x) && (x <= (e.x + e.spriteWidth))&& (y >= e.y) && (y <= (e.y + e.spriteHeight)))
		{
			Collide =true;
		} 
		else		if ((e.x >= x) && (e.x <= (x + getSpriteWidth()))&& (e.y >= y) &&
				(e.y <= (y + getSpriteHeight())))
		{
			Collide = true;
		}
		else
		{			
			Collide = false;
		}
		 
		return Collide;
	}
	
	
	/**
	 * Cycles through the frames with wraparound. With 4 frames the sequence is 0,1,2,3,0, and with
	 * a single frame it stays at 0. sourceRect is not touched until update or draw runs.
	 */
	public void nextframe() {
		if (currentFrame >= (NoOfFrame-1))
			currentFrame = 0;
		else
			currentFrame++;
	}
	
	public boolean isVisible() 
	{
		return layervisible;
	}

	public void setVisible(boolean visible) 
	{
		this.layervisible = visible;
	}

	public int getTransform() {
		return transform;
	}
	
	public void update() 
	{

		// Frame 2 of a 48 px wide strip reads columns 96 to 144. Top and bottom keep the values
		// set in the constructor or setImage.
		sourceRect.left = currentFrame * spriteWidth;
		sourceRect.right = sourceRect.left + spriteWidth;
	}
	
    
	public void draw(Canvas canvas) 
	{
		if(this.layervisible)
		{
			update();
		    switch (transform)
		    {
		    // The destination is the same size as the frame, so the frame is copied without
		    // scaling.
		    case TRANS_NONE:
	        	Rect destRect = new Rect( x, y, x + spriteWidth, y + spriteHeight );
	        	canvas.drawBitmap(bitmap, sourceRect, destRect, paint);
		    	break;		    	
		    // Each transformed case builds a new bitmap from the current frame on every draw, and
		    // draws it with its top-left corner at x,y. With a 90 or 270 rotation of a non-square
		    // frame, the result is spriteHeight wide and spriteWidth tall.
		    case TRANS_MIRROR:
		    	Matrix matrix = new Matrix();
		    	matrix.preScale(-1, 1);
		    	Bitmap flippedImage = Bitmap.createBitmap(
		    			bitmap, sourceRect.left, sourceRect.top, spriteWidth, spriteHeight, matrix, false);
		    	canvas.drawBitmap(flippedImage, x, y, paint);
		    	break;		    
		    case TRANS_ROT180:
		    	matrix = new Matrix();
		    	matrix.setRotate(180);
		    	flippedImage = Bitmap.createBitmap(
		    			bitmap, sourceRect.left, sourceRect.top, spriteWidth, spriteHeight, matrix, false);
		    	canvas.drawBitmap(flippedImage, x, y, paint);
		    	break;		    
		    case TRANS_ROT270:
		    	matrix = new Matrix();
		    	matrix.setRotate(270);
		    	flippedImage = Bitmap.createBitmap(
		    			bitmap, sourceRect.left, sourceRect.top, spriteWidth, spriteHeight, matrix, false);
		    	canvas.drawBitmap(flippedImage, x, y, paint);
		    	break;		    
		    case TRANS_ROT90:
		    	matrix = new Matrix();
		    	matrix.setRotate(90);
		    	flippedImage = Bitmap.createBitmap(
		    			bitmap, sourceRect.left, sourceRect.top, spriteWidth, spriteHeight, matrix, false);
		    	canvas.drawBitmap(flippedImage, x, y, paint);
		    	break;
		    // A horizontal flip followed by a 180-degree rotation is equivalent to a vertical
		    // flip.
		    case TRANS_MIRROR_ROT180:
		    	matrix = new Matrix();
		    	matrix.preScale(-1, 1);
		    	matrix.postRotate(180);
		    	flippedImage = Bitmap.createBitmap(
		    			bitmap, sourceRect.left, sourceRect.top, spriteWidth, spriteHeight, matrix, false);
		    	canvas.drawBitmap(flippedImage, x, y, paint);
		    	break;
		    }	
		}
	}
	/**
	 * After this, any call to update, or draw on a visible sprite, throws NullPointerException.
	 */
	public void nullObjects()
	{
		if (bitmap != null)
		{
			bitmap = null;
		}
		if (paint != null)
		{
			paint = null;
		}
		if (sourceRect != null)
		{
			sourceRect = null;
		}
	}
}
