package syvilin.squareninja;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Splash view that shows the logo on black, repainted once a second by a background thread while
 * running.
 */
public class StartingProgressBar extends View {
	
	Bitmap syvilinLogo;
	int progCnt=0;
	volatile boolean drawProgressTheme=false,drawProgressStrTheme=false;
	volatile boolean logoIsRunning=false,strIsRunning=false;
	volatile boolean pbfirstPaint=false;
	volatile boolean logoThreadCompleted=false,strThreadCompleted=false;
	Paint paint;
	int screenwidth,screenheight,logoX,logoY;
	
	public StartingProgressBar(Context context) {
		super(context);
		
		paint=new Paint();
		syvilinLogo=null;
		readAllImages();
		drawProgressTheme=true;
		drawProgressStrTheme=true;
		
	}
	public void pbstart()
	{
		logoIsRunning=true;
		logoProgressBarThread();
	}
	public void pbstop()
	{
		logoIsRunning=false;
		drawProgressTheme=false;
		// logoThreadCompleted stays true while the progress loop runs, so this blocks until that
		// loop sees logoIsRunning cleared, up to about one second.
		while(logoThreadCompleted) //wait for thread to complete and then close or end
			try{
			Thread.sleep(10);
			}catch(InterruptedException e){}
		// The loop may have set the flag once more before it saw logoIsRunning cleared.
		drawProgressTheme=false;
	}
	public void readAllImages()
	{
		try{
			syvilinLogo = BitmapFactory.decodeResource(this.getResources(), R.drawable.eoxyslogo);
		}catch(Exception e)
		{
		}
	}
	
	
	@Override
	public void onDraw(Canvas g)
	{
		// View size is only known once laid out, so it is read on the first draw.
		if(!pbfirstPaint)
		{
			pbfirstPaint=true;
			screenwidth=this.getWidth();
			screenheight=this.getHeight();
			// E.g. 480x800 puts the logo's top-left at (170,375).
			logoX=screenwidth/2-70;
			logoY=screenheight/2-25;
			
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.FILL);
			g.drawRect(0,0,screenwidth,screenheight, paint);
		}
		// While running, every redraw shows the logo, not only the one that a tick asks for.
		if(drawProgressTheme || logoIsRunning)
		{
			drawProgressTheme=false;
			drawLogoProgress(g);
		}
	}
	public int getScreenW()
	{
		return screenwidth;
	}
	public int getScreenH()
	{
		return screenheight;
	}
	
	public void logoProgressBarThread()
	{
	    Thread progressBarthread = new Thread(){
	    	
	        public void run(){
                progress();
	        }
	    };
	    progressBarthread.start();
	}
	public void progress()
	{
		// Waits for the first draw so the screen size is set before repainting starts, or for
		// pbstop.
		while(!pbfirstPaint && logoIsRunning)
		try{
			Thread.sleep(10);
		}catch(InterruptedException ex){
			ex.printStackTrace();
		}
		
		logoThreadCompleted=true;
		while(logoIsRunning)
		{
        	// The thread cannot draw, so it sets the flag and posts a redraw.
        	drawProgressTheme=true;
        	postInvalidate();
        	try{
        		
        		Thread.sleep(1000);
			}catch(InterruptedException ex){
				ex.printStackTrace();
			}
        }
        logoThreadCompleted=false;
	}
	
	public void drawLogoProgress(Canvas g)
	{
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(0,0,screenwidth,screenheight, paint);
			g.drawBitmap(syvilinLogo,logoX,logoY,paint);
	}
	
	public void pbnullobject()
	{
		if(syvilinLogo!=null)
			syvilinLogo=null;
	}
}
