/*
 * A full-screen activity shows one of two bitmap pages, help and about, and switches between them
 * with a button in the top area; a touch released anywhere else closes it. HelpCanvas sizes the
 * button from the screen size read from SquareNinja, decodes and scales the bitmaps, and draws the
 * page chosen by screenCnt. ProgressBar draws an animated loading sprite and redraws until
 * switchHelpscreen is set, then shows hcanvas. paint, hcanvas and the two flags belong to the
 * outer activity and are shared by both inner views.
 */
package syvilin.squareninja;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class HelpScreen extends Activity {
	private HelpCanvas hcanvas=null;
	private ProgressBar progressBarView=null;
	private int screenWidth=0;
	private int screenHeight=0;
	

	
	/**
	 * Set true at the end of the HelpCanvas constructor; ProgressBar checks it on every draw to
	 * know the help view is ready.
	 */
	boolean switchHelpscreen=false;		
	boolean firstPaint=false;

	private Paint paint = new Paint();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
	super.onCreate(savedInstanceState);
	                       	requestWindowFeature(Window.FEATURE_NO_TITLE);
			                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
			                		
			                // The button geometry and bitmap scaling below depend on these static
			                // values as they stand when the activity is created.
			                screenWidth=SquareNinja.screenwidth;
			                screenHeight=SquareNinja.screenheight;
			                				
			                if(hcanvas!=null)
			                	hcanvas=null;
			                hcanvas= new HelpCanvas(this);			               
			                setContentView(hcanvas);	
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// nullObject calls into hcanvas, so it relies on onCreate having created the view.
		nullObject();
	}
	
	private void nullObject()
	{	
		hcanvas.nullobjects();	
	}
	

	
	public class HelpCanvas extends View {
		private Bitmap Infoscreen = null;
		private Bitmap aboutscreen = null;
		private Spriteanimated InfobuttonSprite = null;
		private Spriteanimated aboutbuttonSprite = null;
		
		
		private final int HELP=1;
		private final int ABOUTUS=2;
		
		/**
		 * Starts at HELP, so the help page is drawn first.
		 */
		private int screenCnt=HELP;
		
		private CompPosition cp=null;
		private int buttonW;
		private int buttonH;
		private int buttonX;
		private int buttonY;
		
		
		public HelpCanvas(Context context) {
			super(context);
			cp= new CompPosition(screenWidth,screenHeight);
			
			cp.calcW(20.0F,"PER");
			// buttonH copies buttonW, so the button is square, half the width cp computes for
			// 20.0F.
			buttonW=cp.getW()/2;
			buttonH=buttonW;
			
			cp.calcX(100.0F,"PER");
			// Subtracting one button width puts the button's right edge at the X cp computes for
			// 100.0F.
			buttonX=cp.getX()-buttonW;
			
			cp.calcY(2.0F,"PER");
			buttonY=cp.getY();
			
			
			
			readAllImages();
			switchHelpscreen=true;
	
		}
		private void readAllImages()
		{	
			try {
				
				Infoscreen = BitmapFactory.decodeResource(getResources(), R.drawable.infoscreen);
				aboutscreen = BitmapFactory.decodeResource(getResources(), R.drawable.aboutusscreen);
								
				Infoscreen=resizeImage("Infoscreen",Infoscreen,screenWidth,screenHeight);
				aboutscreen=resizeImage("aboutscreen",aboutscreen,screenWidth,screenHeight);
				
				Bitmap b=BitmapFactory.decodeResource(getResources(), R.drawable.infobut);
				// The strip is scaled to twice the button width while the sprite frame is buttonW
				// wide, giving frame 0 (normal) and frame 1 (pressed) side by side.
				b=resizeImage("info",b,buttonW*2,buttonH);
				InfobuttonSprite = new Spriteanimated(b, buttonX, buttonY,buttonW,buttonH);
				
				b=BitmapFactory.decodeResource(getResources(), R.drawable.aboutusbut);
				b=resizeImage("about",b,buttonW*2,buttonH);
				aboutbuttonSprite = new Spriteanimated(b, buttonX, buttonY,buttonW,buttonH);
					
				
			}catch(Exception e){}	
		}
		
		
		private Bitmap resizeImage(String name,Bitmap srcImage,int dstW,int dstH)
		{	  
			  
			    return cp.resize(srcImage,dstW,dstH);
			
		}
		
		@Override
		public void onDraw(Canvas g) {
			// Any other screenCnt value draws nothing.
			if(screenCnt==HELP)
				paintHelp(g);
			else if(screenCnt==ABOUTUS)
				paintAboutUs(g);
		}

		
		private void paintHelp(Canvas g)
		{
			g.drawBitmap(Infoscreen, 0, 0, paint);
			// Each page shows the button for the other page: help shows the about button, and
			// about shows the info button.
			paintSprite(g,aboutbuttonSprite,buttonX,buttonY);
		}

		private void paintAboutUs(Canvas g)
		{
			g.drawBitmap(aboutscreen, 0, 0, paint);
			paintSprite(g,InfobuttonSprite,buttonX,buttonY);
		}
		
		private void paintSprite(Canvas g,Spriteanimated sprite,int x,int y)
		{	
			sprite.setPosition(x, y);
			sprite.draw(g);
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent e) {
		int action = e.getAction(); 		
		float x = e.getX();     	
		float y = e.getY(); 
		switch (action) {        	
		case MotionEvent.ACTION_DOWN: 			
			// The hit box reaches 15 px beyond the button's left and top edges but not its right
			// or bottom. For example, with buttonX=432 and buttonW=48, x must lie strictly between
			// 417 and 480.
			if(x>(buttonX-15) && x<(buttonX+buttonW) && 
					y>(buttonY-15) && y<(buttonY+buttonH) ) 			
				{
					if(screenCnt==HELP)
					{
						aboutbuttonSprite.setCurrentFrame(1);
						invalidate();
					}	
					else
					{
						InfobuttonSprite.setCurrentFrame(1);
						invalidate();
					}	
				}	
			break;        	
		case MotionEvent.ACTION_UP:
			
			// Both pressed frames are cleared on every release, so the pressed look goes away even
			// if the finger slid off the button.
			if(InfobuttonSprite.getCurrentFrame()==1)
			{
				InfobuttonSprite.setCurrentFrame(0);
				invalidate();
			}
			if(aboutbuttonSprite.getCurrentFrame()==1)
			{
				aboutbuttonSprite.setCurrentFrame(0);
				invalidate();
			}
			
			// The same hit test as ACTION_DOWN: a release on the button toggles the page, and a
			// release anywhere else closes the activity.
			if(x>(buttonX-15) && x<(buttonX+buttonW) && 
					y>(buttonY-15) && y<(buttonY+buttonH) ) 			
				{
					if(screenCnt==HELP)
					{
						screenCnt=ABOUTUS;
						invalidate();
					}		
					else
					{
						screenCnt=HELP;
						invalidate();

					}
				}
				else
					finish();
			
				
				
		
						
			break;        	
		// Moves are ignored, but returning true below keeps this view receiving the gesture, so
		// ACTION_UP arrives.
		case MotionEvent.ACTION_MOVE:        		
			
			
			break;        	
		}       	 return true;    
		}

		/**
		 * This also clears the outer paint and hcanvas, so neither this view nor ProgressBar can
		 * draw after it runs.
		 */
		private void nullobjects()
		{
			if(Infoscreen !=null)
				Infoscreen =null;
			if(aboutscreen !=null)
				aboutscreen =null;
			if(InfobuttonSprite != null)
			{
				InfobuttonSprite.nullObjects();
				InfobuttonSprite = null;
			}
			if(aboutbuttonSprite != null)
			{
				aboutbuttonSprite.nullObjects();
				aboutbuttonSprite = null;
			}
			if(cp != null)
				cp = null;
			if(paint != null)
				paint = null;
			if(hcanvas != null)
				hcanvas = null;			
		}


		
	} 


	public class ProgressBar extends View {


		Bitmap progressBar=null;
		Spriteanimated progressBarSprite = null;
		
	
	    public ProgressBar(Context con) {
	               super(con);	              
	                 
	               readAllImages();
	               initSprite();
	               createHelpCanvas(con);
	    }
	    
	    public void createHelpCanvas(final Context ct)
	    {
	    	 // The HelpCanvas constructor runs on this thread and sets switchHelpscreen when it
	    	 // finishes, which drawProgress waits for.
	    	 Thread t = new Thread() {    
                 @Override
                 public void run() 
                 {
                	 hcanvas=new HelpCanvas(ct);                	 
                 }
         };
         t.start();
	    }
	    
	    @Override
	    public void onDraw(Canvas g) {
			
			// The initial black fill happens only on the first draw; drawProgress fills the screen
			// again on every call anyway.
			if(!firstPaint)
		    {
		    	firstPaint=true;
		    	paint.setColor(Color.BLACK);
		    	paint.setStyle(Style.FILL);
		    	g.drawRect(0,0, screenWidth,screenHeight, paint);
		    
		    }
			
			drawProgress(g);
	    }
	    
	    
		private void readAllImages()
		{	
			try {				
				progressBar = BitmapFactory.decodeResource(getResources(), R.drawable.progress);			

			}catch(Exception e){}	
		}
		
		private void initSprite()
		{
			// The frame width is a quarter of the bitmap width, so the strip holds four frames.
			// The sprite's corner is 25 px up and left of the screen centre.
			progressBarSprite = new Spriteanimated(progressBar, screenWidth/2-25,
					screenHeight/2-25, progressBar.getWidth()/4,progressBar.getHeight());
			progressBarSprite.setPosition(screenWidth/2-25, screenHeight/2-25);
		}
		private void drawProgress(Canvas g)
		{	
			paint.setColor(Color.BLACK);
			paint.setStyle(Style.FILL);
			g.drawRect(0,0, screenWidth,screenHeight, paint);
			
			progressBarSprite.setPosition(screenWidth/2-25, screenHeight/2-25);
			progressBarSprite.draw(g);
			progressBarSprite.nextframe();
			
			
			paint.setColor(Color.WHITE);
			g.drawText("Loading,..", screenWidth/2-20,progressBarSprite.getY()+100, paint);
			
			
			// Once the help view is ready, the loading sprite is released and hcanvas becomes the
			// content view.
			if(switchHelpscreen)		// switch to the help canvas
			{
				if (progressBar!=null)
				   progressBar=null;
				
				if (progressBarSprite != null)
				{
					progressBarSprite.nullObjects();
					progressBarSprite = null;
				}	
				if(progressBarView!=null)
					progressBarView=null;  
				
				 
				callcanvasscreen();
			}
			else
			{
				// Sleeping 100 ms before invalidate paces the redraws, and the sprite advances one
				// frame on each redraw until the switch.
				try {Thread.sleep(100);} catch (InterruptedException e) {
					e.printStackTrace();
				}
				invalidate();
			}
		}
		
		private void callcanvasscreen()
		{
			setContentView(hcanvas);	
		}
		

	} 
}
