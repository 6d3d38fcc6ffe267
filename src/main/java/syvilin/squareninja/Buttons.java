package syvilin.squareninja;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A button drawn from a strip of w x h frames side by side. It slides from its start to its end
 * place, speed pixels each loop tick, along x (direction 1) or y (direction 2), from either side.
 * Frame 0 is normal and frame 1 is shown while pressed.
 */
public class Buttons 
{
	private Spriteanimated sprite;
	private int X, Y, startX, startY, endX, endY;
	private int speed, direction;
	private boolean hover;
	
	/*label drawn over the frame at textX,textY, textSize times the button height*/
	private String text;
	private int textX, textY;
	private Paint paint=new Paint();
	
	public Buttons(Bitmap img, int startX, int startY, int endX, int endY, int w, int h, String text, int textX, int textY, float textSize, int speed, int direction, boolean hover)
	{
		sprite=new Spriteanimated(img, startX, startY, w, h);
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		this.text=text;
		this.textX=textX;
		this.textY=textY;
		this.speed=speed;
		this.direction=direction;
		paint.setColor(Color.WHITE);
		paint.setTextSize(h*textSize);
		ShowHover(hover);
		ReActivate(true);
	}
	
	private int step(int pos, int end)
	{
		// e.g. pos 320, end 282, speed 30 gives 290, then 282, where it stays
		if(pos<end)
			return Math.min(pos+speed, end);
		return Math.max(pos-speed, end);
	}
	
	public void doMovement()
	{
		if(direction==1)
			X=step(X, endX);
		else if(direction==2)
			Y=step(Y, endY);
	}
	
	public void doPaint(Canvas g)
	{
		sprite.setPosition(X, Y);
		sprite.draw(g);
		if(text.length()>0)
			g.drawText(text, X+textX, Y+textY, paint);
	}
	
	public void ShowHover(boolean status)
	{
		hover=status;
		sprite.setCurrentFrame(status ? 1 : 0);
	}
	
	public boolean getHoverState()
	{
		return hover;
	}
	
	/*true puts the button back at its start place, so it slides in again*/
	public void ReActivate(boolean status)
	{
		if(status)
		{
			X=startX;
			Y=startY;
		}
	}
	
	public void setFrame(int frame)
	{
		sprite.setCurrentFrame(frame);
	}
	
	public int getFrame()
	{
		return sprite.getCurrentFrame();
	}
	
	public void nullObjects()
	{
		if(sprite!=null)
		{
			sprite.nullObjects();
			sprite=null;
		}
		if(paint!=null)
			paint=null;
	}
}
