/*
 * Shows a black screen with a spinner while the game screen loads. setScreenSize must run before
 * LoadinginitScreen, which decodes the four-frame strip, builds the sprite and sets isRunning.
 * While running, each onDraw paints the current frame, moves to the next one and schedules another
 * draw 100 ms later, so the spinner turns about ten frames a second. After lpstop no further draw
 * is scheduled, and any later draw paints only black. lpnullObjects drops the bitmap and the
 * sprite.
 */
package syvilin.squareninja;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

/**
 * Loading view of the game screen: a spinner on black, about ten frames a second, until lpstop.
 */
public class LoadingProgressBar extends View 
{
	Bitmap progressBar=null;
	Spriteanimated progressBarSprite=null;
	boolean isRunning=false;
	int screenWidth, screenHeight;
	Paint paint=new Paint();
	
	public LoadingProgressBar(Context context) 
	{
		super(context);
	}
	
	public void setScreenSize(int w, int h)
	{
		screenWidth=w;
		screenHeight=h;
	}
	
	public void LoadinginitScreen()
	{
		progressBar=BitmapFactory.decodeResource(getResources(), R.drawable.progress);
		// The spinner strip holds four frames across, drawn 25 px up and left of the centre.
		progressBarSprite=new Spriteanimated(progressBar, screenWidth/2-25, screenHeight/2-25,
				progressBar.getWidth()/4, progressBar.getHeight());
		progressBarSprite.setPosition(screenWidth/2-25, screenHeight/2-25);
		isRunning=true;
	}
	
	@Override
	public void onDraw(Canvas g)
	{
		// The black fill covers the whole view first, so the previous spinner frame never shows
		// through.
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.FILL);
		g.drawRect(0, 0, screenWidth, screenHeight, paint);
		if(isRunning)
		{
			progressBarSprite.draw(g);
			progressBarSprite.nextframe();
			paint.setColor(Color.WHITE);
			g.drawText("Loading,..", screenWidth/2-20, progressBarSprite.getY()+100, paint);
			// The loop lives only in this repost: once isRunning is false, nothing schedules the
			// next frame.
			postInvalidateDelayed(100);
		}
	}
	
	public void lpstop()
	{
		isRunning=false;
	}
	
	public void lpnullObjects()
	{
		if(progressBar!=null)
			progressBar=null;
		if(progressBarSprite!=null)
		{
			progressBarSprite.nullObjects();
			progressBarSprite=null;
		}
	}
}
