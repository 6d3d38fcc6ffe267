/*
 * Runs the menu screen of a small Android game. A splash progress view shows while a background
 * task waits for the screen size and builds the menu view, then the menu replaces the splash; when
 * freeVersion is set, a banner ad sits on top of it. The menu view draws a background, three
 * two-frame link sprites and four buttons, and a worker thread started on its first draw moves the
 * buttons about 30 times a second. Touches highlight on down and act on release: start the game or
 * help screen, toggle sound, open a link or leave. Leaving in the free version first shows an
 * interstitial ad and quits only after it returns.
 */
package syvilin.squareninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import mobi.vserv.android.appwrapper.VservAdManager;

public class SquareNinja  extends Activity implements AdListener
{
	/**
	 * Filled by the starting task from the splash view; zero means not yet known. The menu layout
	 * and every image size are derived from these static values.
	 */
	static int screenwidth=0, screenheight=0; 
	static boolean freeVersion=true;
	
	/**
	 * soundEnable is flipped by the sound button and read when painting the sound-off overlay;
	 * being static, it outlives this activity instance.
	 */
	static boolean soundEnable=true, Button2Activate=false, Button3Activate=false;
    
    private RelativeLayout.LayoutParams bannerparams;
    private StartingProgressBar pb=null;
    Context ct;
    private MenuCanvas mcanvas=null;
    private AdView banneradView=null;
    private RelativeLayout bannerlayout=null;
    Activity activity=null;
    /**
     * switchtomenu is set by the background task once the menu view is built. endAdReturned
     * becomes true when the end ad's result arrives and lets the next Vservfinish call actually
     * quit.
     */
    boolean switchtomenu=false, endAdReturned=false;
    
    private Paint paint =new Paint();
            
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE); /*remove the title*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); /*making it full screen*/   	        
               
        activity=this;
        ct=this;
                 
        if(pb!=null)
           pb=null;
        
        /*progress bar while loading*/
        pb=new StartingProgressBar(this);
        pb.pbstart();
     	setContentView(pb);
     	// The task's background part polls the splash for the screen size and builds the menu; its
     	// UI part, run later on the main thread, replaces the content view.
     	StartingTask s=new StartingTask();
		s.execute(this);
     	     	
		// The banner view is created here, before onPostExecute can run on the UI thread, so it
		// already exists when that method adds it to the layout.
		if(freeVersion)
			requestMenubannerAd();
	}//end of on Create
	
	@Override
    public void onPause() 
	{
	  super.onPause();     
	}//end of on pause
	
	@Override
	 public void onBackPressed()
	 {
		 // Back does not finish directly; it takes the same path as the close button, so the free
		 // version shows its end ad first.
		 Vservfinish();
	 }
	
	/*Vserv calling funcation*/
	public void Vservfinish()
	{
		 // Setting backpressed stops the loop thread moving buttons and makes onDraw draw nothing,
		 // so the menu freezes while the ad shows or the app quits.
		 if(mcanvas!=null)
			 mcanvas.backpressed=true;
		 // In the free version the app ends once the end ad has returned, in onActivityResult.
		 if(freeVersion && !endAdReturned)
		 {
			 requestEndAd();
			 return;
		 }
		
		 // Reached at once in the paid version, or in the free version on the second call, after
		 // the ad returns; the process is killed right after finishing.
		 super.finish();
		 android.os.Process.killProcess(android.os.Process.myPid());
		 System.exit(0);
		 getParent().finish();
	} 
	
	
	 @Override
	 public void onDestroy() 
	 {
	    super.onDestroy();     
	    // Releases bitmaps, the banner, the splash thread and the loop thread after the platform
	    // tear-down.
	    nullObject();
	 }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// The end ad's return (request code 2) ends the app. Otherwise only a result code of 100
		// is acted on: if the interstitial was shown at "end" and viewing was mandatory, this
		// activity finishes.
		if(requestCode==2)
		{
			endAdReturned=true;
			// This second call now passes the endAdReturned check and quits the app.
			Vservfinish();
		}
		if(data!=null && resultCode==100)	  {
	    // Both extras must be present whenever the result code is 100, since each value is used
	    // without a null check.
	    String showAt=data.getExtras().getString("showAt");
	    if(showAt.equals("end") && data.getExtras().getString("viewMandatory").equals("true"))
	      finish();
	  }
	}
	
	/*Admob banner ads for free version*/
	@Override
	public void onDismissScreen(Ad ad) {}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {}

	@Override
	public void onLeaveApplication(Ad ad) {}

	@Override
	public void onPresentScreen(Ad ad) {}

	@Override
	public void onReceiveAd(Ad ad) {}
	
	
	private void requestMenubannerAd()
	{
	    if(banneradView!=null)
	         banneradView=null;
	        
	    // The banner is only constructed here; loading starts when it is placed in the layout and
	    // again each time play or help is tapped.
	    banneradView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
	    banneradView.setAdListener(this); 
	}
	
	 /*Vserv interstitial call*/
	public void requestEndAd() 
	{
	    Intent intent = new Intent(this,VservAdManager.class);
	    Bundle bundle = new Bundle();
	    bundle.putString("showAt", "end");
	    bundle.putString("zoneId", "YOUR_VSERV_ZONE_ID");
	    intent.putExtras(bundle);
	    // Request code 2 is what onActivityResult matches to recognise the end ad coming back.
	    startActivityForResult(intent, 2);
	}
		
	private void nullObject()
	{	    
		if(bannerlayout!=null)
			bannerlayout=null;
			
		// The banner is destroyed only in the free version, the only case in which it is created.
		if(freeVersion)
			if(banneradView!=null)
				banneradView.destroy();
		

		if(paint!=null)
			paint=null;
		
		// The splash thread is released too, also when the splash was never drawn.
		if(pb!=null)
			pb.pbstop();
		
		if(mcanvas!=null)
		{ 
			// The loop thread is ended before nullobjects clears the buttons it moves.
			mcanvas.isPlay=false;
			if(mcanvas.loopThread!=null)
				try{
					mcanvas.loopThread.join();
				}catch(InterruptedException e){}
			mcanvas.nullobjects();
		    mcanvas=null;
		}
			
	}
	
	private class StartingTask extends AsyncTask<Context, Void, String>
	{
	   
		@Override
	    protected String doInBackground(Context... params)
		{
			/*wait until the progress bar knows the screen size*/
	    	while (screenwidth <= 0) 
	    	{
	    	  try 
	    	    {	    		
	    		  screenwidth = pb.getScreenW();
	    	 	  screenheight = pb.getScreenH();
	    	 	  Thread.sleep(50);  
	    	     } 
	    	    catch (InterruptedException e) 
	    	     {
	    	     }
	    	 	            
	    	}
	    	// The menu view is built on the worker thread, including decoding and scaling every
	    	// bitmap in initScreen, so the UI thread is not held up by it.
	    	mcanvas=new MenuCanvas(ct);    
            mcanvas.initScreen();
	        switchtomenu=true;
			
			return "";
			
	    }
	
		 @Override
		 protected void onCancelled() 
		 {
		     super.onCancelled();
		 }
		    
		 @Override
		 protected void onPreExecute() 
		 {
		 	
		 }
		    
		 @Override
		 protected void onPostExecute(String result) 
		 {
		 	// switchtomenu is only true if doInBackground reached its end.
		 	if(switchtomenu)
		 	{
		       // The splash is stopped and released before the menu view takes its place.
		       pb.pbstop();
		       pb.pbnullobject();
		       if(pb!=null)
			 	   pb=null;
		            
		       if(freeVersion)
		       {
		                
		    	  // In the free version the menu view fills a RelativeLayout and the banner is
		    	  // added after it, aligned to the top and centred, so it draws over the menu.
		    	  bannerlayout=new RelativeLayout(activity);	                   
		          banneradView.refreshDrawableState();
		          bannerlayout.addView(mcanvas);
			       
			      bannerparams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			      bannerparams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
			      bannerparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
			           
			      bannerlayout.addView(banneradView,bannerparams);
			      banneradView.loadAd(new AdRequest());
			      setContentView(bannerlayout);
		       }
		        else
		           setContentView(mcanvas);
		                               
		        // The task has already finished here, so cancel only marks it.
		        cancel(true);		                               
		    }		   
		}		    
	
		@Override
		protected void onProgressUpdate(Void... values)  
		{
		
	    }
	}
		
	
	public class MenuCanvas extends View 
	{
		final int SHOW=0,HIDE=1;	
		boolean firstPaint=true;
		
		int notifyStatus;
				
		boolean buttonpressed=false, exitAlert=false,buttonPressed=false, drawSizeChanged=false,backpressed=false;
		/**
		 * Written by the UI thread and read by the loop thread, hence volatile.
		 */
		volatile boolean isPlay=false, isPaused=false;
		/**
		 * Started from the first onDraw through initAnimation and joined by the activity's
		 * nullObject.
		 */
		Thread loopThread=null;
		
		Bitmap BgImage=null,soundoffImage=null; 
        
		String FBurl="http://www.facebook.com/pages/ExampleStudio/1000000000";
		String uturl="http://www.youtube.com/watch?v=example";
		String moreurl="https://play.google.com/store/search?q=examplestudio&c=apps";
		
		Spriteanimated fbSprite=null, youtubeSprite=null, moregameSprite=null;
		Buttons PlayButton=null,InfoButton=null, SoundButton=null, ExitButton=null;
		CompPosition cp=null;
		
		int currentCtrlPos=0; 
		/*UI coordinate & co-ordinate*/
    	int fbX,fbY,fbW,fbH,uX,uY,uW,uH,mGameX,mGameY,mGameW,mGameH,playBtnX,playBtnY,playBtnW,playBtnH;    	
    	int closeBtnX,closeBtnY,closeBtnW,closeBtnH,helpBtnX,helpBtnY, helpBtnW, helpBtnH, soundBtnX,soundBtnY, soundBtnW, soundBtnH;
    	 
    	
		public MenuCanvas(Context context)
		{
			super(context);
	    }
			
		/**
		 * Positions must be computed before images, since every bitmap is scaled to the widths and
		 * heights set in initComPosition.
		 */
		public void initScreen()
		{   	
			initComPosition();
		    readAllImages();		
		}
			    
	    /**
	     * Each size and position comes from the CompPosition helper built on the static screen
	     * size: every calc call with a "PER" or "ABS" mode is followed by a getter that reads the
	     * result.
	     */
	    public void initComPosition()
	    {
	       cp=new CompPosition(screenwidth,screenheight);
	       cp.calcW(8, "PER"); 
	       fbW=cp.getW(); 
	       cp.calcH(fbW , "ABS");
	       // Height copies width, so each link sprite is square.
	       fbH=fbW;
	       cp.calcX(1, "PER");
	       fbX=cp.getX();
	       cp.calcY(10,"PER");
	       fbY=cp.getY();
	               
	       cp.calcW(8, "PER"); 
	       mGameW=cp.getW(); 
	       cp.calcH(mGameW,"ABS");
	       mGameH=mGameW;
	       cp.calcX(1, "PER"); 
	       mGameX=cp.getX();
	       cp.calcY(75, "PER"); 
	       // The link sprites stack down the left edge, each 5 px below the one before; with fbY
	       // 100 and fbH 64, mGameY is 100+64+5 = 169.
	       mGameY=fbY+fbH+5;
	               
	       cp.calcW(8,"PER"); 
	       uW=cp.getW(); 
	       cp.calcH(uW, "ABS"); 
	       uH=uW;
	       cp.calcX(1, "PER"); 
	       uX=cp.getX();
	       cp.calcY(55,"PER");
	       uY=mGameY+mGameH+5;
	               
	       cp.calcX(44,"PER"); 
	       playBtnX=cp.getX();
	       cp.calcY(65,"PER");
	       playBtnY=cp.getY();
	       cp.calcW(15, "PER"); 
	       playBtnW=cp.getW();
	       cp.calcH(12,"PER");
	       // Play's height takes its width, so the button is square whatever calcH produced.
	       playBtnH=playBtnW;	            
	       
	       cp.calcW(12,"PER"); 
	       closeBtnW=cp.getW();
	       closeBtnH=closeBtnW;
	       cp.calcX(85,  "PER");
	       // The close button is flush with the right screen edge; help and sound use the same X,
	       // so all three right-hand buttons share that left edge.
	       closeBtnX=screenwidth-closeBtnW;
	       cp.calcY(1,"PER");
	       closeBtnY=cp.getY();
	       
	       cp.calcX(70, "PER");
	       helpBtnX=screenwidth-closeBtnW;     
	       cp.calcY(35, "PER");
	       helpBtnY=cp.getY();
	       cp.calcW(12, "PER");
	       helpBtnW=cp.getW();
	       helpBtnH=helpBtnW;	 
	       
	       cp.calcX(20,"PER");
	       soundBtnX=screenwidth-closeBtnW;
	       cp.calcY(75, "PER");
	       // The sound button sits on the same row as the play button.
	       soundBtnY=playBtnY;
	       cp.calcW(12, "PER");
	       soundBtnW=cp.getW();
	       soundBtnH=soundBtnW;	     
	    }
		        
		private void readAllImages() 
		{	      
			/*Background image*/
	   	 	BgImage = BitmapFactory.decodeResource(getResources(),R.drawable.menu);      
		    // The background is stretched to the full screen size.
		    BgImage=resizeImage("bgImage", BgImage, SquareNinja.screenwidth, SquareNinja.screenheight);
		        
		    soundoffImage = BitmapFactory.decodeResource(getResources(),R.drawable.soundoff);   
		    // The sound-off overlay is 5 px smaller each way than the sound button and is drawn at
		    // the button's top-left when sound is off.
		    soundoffImage=resizeImage("soundoffImage", soundoffImage,soundBtnW-5, soundBtnH-5);
		        
		    /*fb, more and youtube sprites, two frames each; more games starts on frame 1*/ 
		    Bitmap img = BitmapFactory.decodeResource(getResources(),R.drawable.fbpage);
		    // Each sheet is scaled to twice the drawn width at the drawn height, matching its two
		    // frames.
		    img=resizeImage("fb",img,fbW*2,fbH);
			fbSprite=new Spriteanimated(img, fbX, fbY, fbW, fbH);
			
			img = BitmapFactory.decodeResource(getResources(),R.drawable.moregames);
			img=resizeImage("more",img,mGameW*2,mGameH);
			moregameSprite=new Spriteanimated(img, mGameX, mGameY, mGameW, mGameH);
			// Unlike the other two sprites, this one rests on frame 1 and shows frame 0 while
			// pressed, which the touch handling follows.
			moregameSprite.setCurrentFrame(1);
			
			img = BitmapFactory.decodeResource(getResources(),R.drawable.ut);
			img=resizeImage("ut",img,uW*2,uH);
			youtubeSprite=new Spriteanimated(img, uX,uY,uW,uH);
			
			img = BitmapFactory.decodeResource(getResources(),R.drawable.close);
			img=resizeImage("close",img,closeBtnW*2,closeBtnH);
			// The first two coordinates passed differ from the position used for hit tests:
			// screenwidth as X for the right-hand buttons, and 0 as Y for play.
			ExitButton=new Buttons(img, screenwidth, closeBtnY, closeBtnX, closeBtnY, closeBtnW, closeBtnH, "", 0, 0, 0.5f, 30, 1,false);
			
			img = BitmapFactory.decodeResource(getResources(),R.drawable.playbut);
			img=resizeImage("play",img,playBtnW*2,playBtnH);
			PlayButton=new Buttons(img, playBtnX, 0, playBtnX, playBtnY, playBtnW, playBtnH, "", 0, 0, 0.5f, 30, 2,false);
			
			
			img = BitmapFactory.decodeResource(getResources(),R.drawable.soundbut);
			img=resizeImage("sound",img,soundBtnW*2,soundBtnH);
			SoundButton=new Buttons(img, screenwidth, soundBtnY, soundBtnX,  soundBtnY, soundBtnW, soundBtnH, "", 0, 0, 0.5f, 30, 1,false);
			
			img = BitmapFactory.decodeResource(getResources(),R.drawable.info);
			img=resizeImage("help",img,helpBtnW*2,helpBtnH);
			InfoButton=new Buttons(img, screenwidth, helpBtnY, helpBtnX,  helpBtnY, helpBtnW, helpBtnH, "", 0, 0, 0.5f, 30, 1,false);
	   }
	 
		private Bitmap resizeImage(String name,Bitmap srcImage,int dstW, int dstH)
	    {
		     // The name argument is not passed on; scaling is done entirely by the helper.
		     return cp.resize(srcImage,dstW, dstH);
	                    
	    }
		private void initAnimation() 
		{
	       	  	
	         // Both flags are reset so resume takes its branch that creates and starts a new loop
	         // thread.
	         isPlay=false;
	         isPaused=false;      
	         resume();
	    }
		
		public void resume() 
		{
	        // If the loop already runs, resume only clears the pause and wakes the thread waiting
	        // in gameMainRun; otherwise it starts the loop.
	        if (isPlay) 
	        {
	           isPaused = false;
	           // notifyAll must hold the same monitor the loop waits on, which is this view.
	           synchronized(this)
	           {
	        	   notifyAll();
	           }
               
	        } 
	        else 
	        {
	            isPlay = true;
	            loopThread = new Thread() 
	            {
	                public void run() 
	                {   
	                   gameMainRun();                  
	                }//end of run
	            };
	            loopThread.start();
	       }
	    }//end of resume funcation
		 
		public void gameMainRun() 
		{
	        while (isPlay) 
	        {
	        	 // A paused loop blocks on this view's monitor until resume notifies it; after
	        	 // waking it goes on with the frame without rechecking isPaused.
	        	 if (isPaused) 
	             {
	               	 synchronized(this) 
	                 {
	                   try 
	                   {
	                      wait();
	                   } 
	                   catch (InterruptedException x) 
	                   {
	                	  x.printStackTrace();
	                   }
	                 }
	             }//end of while paused
		         long begin_time=System.currentTimeMillis();  
		         
		         // Once back has been pressed no movement or redraw is scheduled, but the loop
		         // keeps its frame timing until isPlay goes false.
		         if(!backpressed)
		         { 
			             domovements();
			             // postInvalidate is used because this runs off the UI thread; the actual
			             // drawing happens later in onDraw.
			             postInvalidate();    	
		         }
			  // End FPS
		         begin_time = System.currentTimeMillis() - begin_time;
		         // Integer division gives 33 ms per frame: a frame whose work took 10 ms sleeps 23
		         // ms, and one taking 33 ms or more does not sleep.
		         long targetDelay = 1000/30;
		         if (begin_time < targetDelay) 
		         {
		        	 try{
		             Thread.sleep(targetDelay-begin_time);
			           
		        	 }
		        	 catch(InterruptedException ie)
		        	 {
		        		 ie.printStackTrace();
		        	 }
		          }
		     }// end of While loop
	    }//end of run funcation 
		 
		 
		 
		private void  domovements()
		{			
			PlayButton.doMovement();		
			SoundButton.doMovement();
			InfoButton.doMovement();
			ExitButton.doMovement();
		}//end of domovement
		
		 
		public void onDraw(Canvas g) 
		{
			 
			if(!backpressed)
			{
				paintBackGround(g);
			    paintButtons(g);			       
			    // The first completed draw starts the animation thread, so the buttons only begin
			    // moving once the menu is on screen.
			    if(firstPaint)
			    {
			      firstPaint=false;
			      initAnimation();			           
			    }
			 }
		}//end of onDraw funcation
		
		public void  FBurl()
		{
			Uri uri = Uri.parse(FBurl);
			// Opens the link with whatever app handles ACTION_VIEW for that URL.
			startActivity(new Intent(Intent.ACTION_VIEW,uri));
		}
		
		public void  youTubeUrl()
		{
			 Uri uri = Uri.parse(uturl);
			 startActivity(new Intent(Intent.ACTION_VIEW,uri));
		}
		       
		public void  moreGameUrl()
		{
			Uri uri = Uri.parse(moreurl);
			startActivity(new Intent(Intent.ACTION_VIEW,uri));
		}
		
		public void reActivate()
	    {    	
			PlayButton.ReActivate(true);		
			SoundButton.ReActivate(true);
			InfoButton.ReActivate(true);
			ExitButton.ReActivate(true);
		  	   
	    }
		
		private void paintBackGround(Canvas g)
		{
			 // The background goes first, then each sprite is moved to its stored position and
			 // drawn over it.
			 g.drawBitmap(BgImage,0,0 , paint);
			 paintSprite(g,fbSprite,fbX,fbY);
			 paintSprite(g,moregameSprite,mGameX,mGameY);
			 paintSprite(g,youtubeSprite,uX,uY);
		}//end of paintBg
	    
	    private void paintButtons(Canvas g)
		{
			PlayButton.doPaint(g);			  
			SoundButton.doPaint(g);
			InfoButton.doPaint(g);
			ExitButton.doPaint(g);
			if(!SquareNinja.soundEnable)
	         	g.drawBitmap(soundoffImage,soundBtnX,soundBtnY,paint);
		}//end of paintButtons()
		
	    /**
	     * Toggles the shared flag; the next frame shows or hides the overlay.
	     */
	    private void setSoundStatus()
	    {
	    	
	    	if(SquareNinja.soundEnable)
	    		SquareNinja.soundEnable=false;
	    	else
	    		SquareNinja.soundEnable=true;
	    			    			
	    }
	    
	    
		private void paintSprite(Canvas g,Spriteanimated sprite,int x,int y)
		{
			sprite.setPosition(x, y);
			sprite.draw(g);
		}//end of paintSprite
		
		@Override
	    public boolean onTouchEvent(MotionEvent event) 
		{
	         // Down only changes looks (hover or sprite frame) and up does the action, so the
	         // action is chosen by where the finger lifts, whatever was pressed on down.
	         int action = event.getAction();     
	                
	         float x = event.getX();
	         float y = event.getY();
	         if (action == MotionEvent.ACTION_DOWN) 
	         {
	            	/*menu screen*/
	            	if(x >= playBtnX && x < playBtnX+playBtnW  && y >= playBtnY && y < playBtnY+playBtnH && !exitAlert)
	                {            		
	                  PlayButton.ShowHover(true);
	                }
	             
	                else if(x >= soundBtnX && x < soundBtnX+soundBtnW && y >= soundBtnY && y< soundBtnY+soundBtnH && !exitAlert)
	                {            	    	 
	                	SoundButton.ShowHover(true);
	                }
	                else if(x >= helpBtnX  && x < helpBtnX+helpBtnW && y >= helpBtnY && y< helpBtnY+helpBtnH && !exitAlert)
	            	{            		
	            		/*Help button*/
	            		InfoButton.ShowHover(true);
	            	}//end of if(IsTouched)
	            	else if(x >= closeBtnX && x < closeBtnX+closeBtnW+25  && y >= closeBtnY && y < closeBtnY+closeBtnH+25 && !exitAlert)
	                {            		
	                   ExitButton.ShowHover(true);
	                }
	                else if(x > fbX && x < fbX+fbW && y > fbY && y < fbY+fbH&& !exitAlert)
	            	{            		
	            		/*facebook page*/
		               	 fbSprite.setCurrentFrame(1);
	            	}//end of if(IsTouched)
	                else if(x > uX && x < uX+uW && y > uY && y < uY+uH&& !exitAlert)
	            	{            		
	            		/*youtube page*/
		               	 youtubeSprite.setCurrentFrame(1);
	            	}//end of if(IsTouched)
	                else if(x > mGameX && x < mGameX+mGameW && y > mGameY && y < mGameY+mGameH&& !exitAlert)
	            	{  
	                	 moregameSprite.setCurrentFrame(0);
	            	}
	     }//end of ActionDown
	            	
	     // Every hover and pressed frame is reset on release, before the action is chosen, whether
	     // or not the finger is still on the control.
	     if(action ==MotionEvent.ACTION_UP)
	     {
	    	   if(PlayButton.getHoverState())
	       	   	 PlayButton.ShowHover(false); 
	    	   if(SoundButton.getHoverState())
	          		SoundButton.ShowHover(false); 
	    	   if(InfoButton.getHoverState())
	              	InfoButton.ShowHover(false);  
	           if(ExitButton.getHoverState())
	              	ExitButton.ShowHover(false);      		                		
              	           
	           if(fbSprite.getCurrentFrame()==1)
	            	fbSprite.setCurrentFrame(0);
	            
	           if(youtubeSprite.getCurrentFrame()==1)
	            	youtubeSprite.setCurrentFrame(0);
	            
	           // The more-games sprite is reset the other way round, back to its resting frame 1.
	           if(moregameSprite.getCurrentFrame()==0)
	             	moregameSprite.setCurrentFrame(1);
	           // buttonpressed is cleared after startActivity returns; if that call throws, it
	           // stays true and later releases trigger no action.
	           if(!buttonpressed)
	           {
	            	/*menu screen*/
	                   if(x >= playBtnX && x < playBtnX+playBtnW  && y >= playBtnY && y < playBtnY+playBtnH && !exitAlert)
	                   {
	                	   buttonpressed=true;
	                	   if(SquareNinja.freeVersion)
	                	   		banneradView.loadAd(new AdRequest());  
	                	   	
	                	   	try {
	                	   	     Intent i=new Intent(SquareNinja.this , GameScreen.class);
	                	   	     startActivity(i);   
	                	   	     buttonpressed=false;
	                	   	    }
	                	   	  catch(Exception  e) 
	                	   	    {	                	 
	                	   	 	}	            		 
	                   }//end of play button
	                   else if(x >= soundBtnX && x < soundBtnX+soundBtnW && y >= soundBtnY && y< soundBtnY+soundBtnH && !exitAlert)
		             {            		
	                	 // Sound toggles on release only, so a press that slides off changes
	                	 // nothing.
	                	 setSoundStatus();
	                 }//end of sound button
	                else if(x >= helpBtnX  && x < helpBtnX+helpBtnW && y >= helpBtnY && y< helpBtnY+helpBtnH && !exitAlert)
	            	{					
	            		//Help button
	            		buttonpressed=true;
	            		if(SquareNinja.freeVersion)
		                	banneradView.loadAd(new AdRequest());  
		                	 
	            		try {
	            			    Intent i=new Intent(SquareNinja.this , HelpScreen.class);
	            			    startActivity(i);
	            			    buttonpressed=false; 
	            			}
		              	 catch(Exception  e) 
		               	    {	                	 
		              	 	}
	            	}//end of if(IsTouched)
	                else if(x >= closeBtnX && x < closeBtnX+closeBtnW  && y >= closeBtnY && y < closeBtnY+closeBtnH && !exitAlert)
	                {	  	         	
	                	// The close button leaves through the same path as the back key.
	                	Vservfinish();
	                }//end of exitbtn
	                else if(x > fbX && x < fbX+fbW && y > fbY && y < fbY+fbH && !exitAlert)
	            	{   
	                	 FBurl();
	            	}
	                else if(x > uX && x < uX+uW && y > uY && y < uY+uH && !exitAlert)
	            	{   
	                	 youTubeUrl();
	                }
	            		
	                else if(x > mGameX && x < mGameX+mGameW && y > mGameY && y < mGameY+mGameH && !exitAlert)
	            	{   
	                	 moreGameUrl();            		  
	            	}
	
	           }//end of if(!buttonpressed)
	                  
	      }//end of actionUp	
	     return true;
	   } //end of on touch		
        
        /**
         * Called from the activity's nullObject after the loop thread has been stopped and joined,
         * so domovements no longer reaches these buttons.
         */
        public void nullobjects()
		{
	         
	       if(BgImage!=null)
	    	  	BgImage=null;
	       
	       if(soundoffImage!=null)
	    	    soundoffImage=null;
	     	       
	       if(fbSprite!=null)
	       { 
	    	        fbSprite.nullObjects();
	    	        fbSprite=null;	        
	       }
		   if(moregameSprite!=null)
		   {
		        	   
	    	        moregameSprite.nullObjects();
    	            moregameSprite=null;
		   }
		   
		  
	       if(PlayButton!=null)
	       { 
	        	PlayButton.nullObjects();
	    	    PlayButton=null;
	          
	        }
	       
	       if(InfoButton!=null)
	       { 
	        	InfoButton.nullObjects();
	        	InfoButton=null;	          
	        }
	               
	       if(SoundButton!=null)
	        { 
	        	SoundButton.nullObjects();
	            SoundButton=null;
	          
	        }
	        
	       if(ExitButton!=null)
	       { 
	        	ExitButton.nullObjects();
	            ExitButton=null;	          
	        }	        	        
	               
	        
		}
		 	
	}//end of MenuCanvas
}
