package syvilin.squareninja;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the level and game canvases. It runs the view's loop, about 30 ticks a second:
 * doMovements() unless paused, then a redraw. The loop starts on the first draw. Touches reach
 * handleUserEvents as UserEvents: 0 press, 1 release, 2 drag.
 *
 * GameScreen's canvases are inner classes: a field declared here under the name of one of
 * GameScreen's (screenWidth, screenHeight, paint, ct, soundEnable) would hide it, so none is.
 */
public abstract class EoCanvas extends View 
{
	CompPosition cp=null;
	volatile boolean isPaused=false;
	SoundPlayer bgSound=null, samecolorSound=null, optcolorSound=null, negativeSound=null, positiveSound=null;
	
	private boolean soundOn=false, firstPaint=true;
	private volatile boolean isPlay=false;
	
	public EoCanvas(Context context)
	{
		super(context);
	}
	
	public abstract void dodraw(Canvas g);
	
	public abstract void doMovements();
	
	public abstract void handleUserEvents(UserEvent ue);
	
	public void initScreenSize(int screenW, int screenH)
	{
		cp=new CompPosition(screenW, screenH);
	}
	
	public void setSoundEnable(boolean status)
	{
		soundOn=status;
	}
	
	public Bitmap resizeImage(String name, Bitmap srcImage, int dstW, int dstH)
	{
		return cp.resize(srcImage, dstW, dstH);
	}
	
	public void initSoundPlayer()
	{
		bgSound=new SoundPlayer(R.raw.bg, true);
		samecolorSound=new SoundPlayer(R.raw.samecolor, false);
		optcolorSound=new SoundPlayer(R.raw.oppcolor, false);
		negativeSound=new SoundPlayer(R.raw.negative, false);
		positiveSound=new SoundPlayer(R.raw.positive, false);
	}
	
	public void resumeGame()
	{
		isPaused=false;
	}
	
	/*redraws now, also while paused*/
	public void doPaint()
	{
		postInvalidate();
	}
	
	/*ends the loop and releases the players of a canvas that made them*/
	public void exit()
	{
		isPlay=false;
		if(bgSound!=null)
		{
			bgSound.runAudioAction(4, getContext());
			samecolorSound.runAudioAction(4, getContext());
			optcolorSound.runAudioAction(4, getContext());
			negativeSound.runAudioAction(4, getContext());
			positiveSound.runAudioAction(4, getContext());
		}
	}
	
	@Override
	public void onDraw(Canvas g) 
	{
		dodraw(g);
		if(firstPaint)
		{
			firstPaint=false;
			// The background music of the level screen starts with its first showing.
			if(bgSound!=null && soundOn)
				bgSound.runAudioAction(1, getContext());
			isPlay=true;
			Thread thread=new Thread() 
			{
				public void run() 
				{
					gameMainRun();
				}
			};
			thread.start();
		}
	}
	
	private void gameMainRun()
	{
		while(isPlay)
		{
			long begin_time=System.currentTimeMillis();
			if(!isPaused)
				doMovements();
			postInvalidate();
			// Frame budget is 1000/30 = 33 ms, as in the menu's loop.
			begin_time=System.currentTimeMillis()-begin_time;
			long targetDelay=1000/30;
			if(begin_time<targetDelay)
			{
				try{
					Thread.sleep(targetDelay-begin_time);
				}
				catch(InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// MotionEvent's down, up and move are 0, 1 and 2, the actions UserEvent takes.
		handleUserEvents(new UserEvent(event.getAction(), (int)event.getX(), (int)event.getY()));
		return true;
	}
}
