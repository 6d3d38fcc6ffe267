/*
 * Moves one skull enemy across the screen along a route from a Randompath, run by a two-state
 * machine that goes from IDLE to MOVING and back. SkullSprite and SkullCollisionPointSprite must
 * be assigned, and setScreenSize called, before initSkull, because initSkull and initXY read both.
 * Start arms the skull. Each frame, doMovements advances the state and doPaint draws the skull and
 * its collision box. A hit latched by chkCollision, the path ending, or Stop sends the skull back
 * to IDLE and clears startRunning, so Start must be called again. A pathStyle of "LR" crosses the
 * screen horizontally; any other value crosses it vertically.
 */
package syvilin.squareninja;

import android.graphics.Canvas;

import java.util.Random;

public class Skull{
		
	int X;
	int Y;
	int Xoff;
	int Yoff;
	int W;
	int H;
	int hcpX;
	int hcpY;
	int hcpXoff;
	int hcpYoff;
	int hcpW;
	int hcpH;	

	int frameRate = 30;
	
	int RandSeed = 123;
	int RandSeedOffset;
	
	String pathStyle;
	
	int startX = 0; 
	int endX = 0; 
	int startY = 0; 
	int endY = 0;
	
	// This indicate which direction sprite is moving
	int Dir = 0;
	
	
 	Spriteanimated SkullCollisionPointSprite;	
	Spriteanimated SkullSprite;
	String SkullCharName;

	public final int IDLE = 0;
	public final int MOVING = 1;
	public final int BLAST = 2;
	public final int RECT = 0;
	
	int STATE = IDLE;
	
 	int randDur = 0;		
	int rVal= 0;
	
	int MovDur = 0;

	Random rand = null;
	Randompath randpath = null;
	
	private int screenWidth;
	private int screenHeight;
	
	
	boolean collisionWithHeroAsFood = false;	
	boolean SkullSpriteVisible = false;
	
	boolean startRunning = false; 
	
	int count = 0;
	int framecnt = 0;
	
	private int MaxDur = 5;
	private int MinDur = 1;
	
	public Skull(String charName, String pathstyle)
	{
		SkullCharName = charName;
		pathStyle = pathstyle;
	}
	
	public void setScreenSize(int w, int h) 
	{
	screenWidth = w;
	screenHeight = h;

	}
	
	public void initSkull(int seedoffset) 
	{
		RandSeedOffset = seedoffset;
		
		try
		{
			Thread.sleep(25);
		}
		catch(Exception e){
			
		}
		
	  	// The 25 ms pause before reading the clock gives different seeds to skulls initialised one
	  	// after another, and the offset separates them further. The long clock value is truncated
	  	// to int before the offset is added.
	  	RandSeed = (int) System.currentTimeMillis() + RandSeedOffset; 	  	

	  	randpath = new Randompath(RandSeed);
	  	
	  	if("LR".equals(pathStyle))
	  	{
	  		randpath.initRand(screenWidth, screenHeight, startX, startY, endX, endY, 
					frameRate, RandSeed, 9);
	  	}
	  	else 
	  	{
			randpath.initRand(screenWidth, screenHeight, startX, startY, endX, endY, 
					frameRate, RandSeed, 11);

	  	}
	  	
	  	randpath.Start();
	  	
  	  	// The generator is created only once; initXY reseeds it on every call.
  	  	if (rand == null)
		{
	  		rand = new Random(RandSeed);
		}
		
		STATE = IDLE;

		SkullSprite.setVisible(false);
		SkullSpriteVisible = false;
				
		startRunning = false;
		
		initXY();
		
	}	

	
	/**
	 * Speeds 1 to 3 map to path levels 0 to 2. Any other value leaves the path speed unchanged.
	 */
	public void setspeed(int speed) {
		
	
		if(speed ==1)
			randpath.SetSpeedLevel(0, "VER");
		else if(speed ==2)
			randpath.SetSpeedLevel(1, "VER");
		else if(speed ==3)
			randpath.SetSpeedLevel(2, "VER");		
	}


	public void Start() {
		
		startRunning = true; 
		
	}


	/**
	 * A skull already in MOVING returns to IDLE on its next runStateMachine call, because
	 * startRunning is now false.
	 */
	public void Stop() {
		startRunning = false;
		SkullSprite.setVisible(false);
		SkullCollisionPointSprite.setVisible(false);
	}

	
	public void initXY()
	{
		rand.setSeed((int)System.currentTimeMillis() + RandSeed);
		
		if("LR".equals(pathStyle))
		{
					
			// The margin is 100 to 500 px. For example, nextInt returning 2 gives (2+1)*100 = 300,
			// so startX is -300 and endX is screenWidth+300, both off screen.
			rVal = rand.nextInt( MaxDur - MinDur + 1);		
			rVal = (rVal + MinDur) *100;
		
			startX = -rVal;
			endX = screenWidth + rVal;
			
			rVal =rand.nextInt(9);
			// The start row is one of nine tenths of the height. With a height of 800 it is 0, 80,
			// ... 640.
			rVal = rVal * (screenHeight / 10);
		
			startY = rVal;
			endY = screenHeight + (screenHeight / 10);
			
			rVal =rand.nextInt(2);
		
			// A coin flip picks the side. A result of 0 starts at the right edge (endX); otherwise
			// the skull starts at the left edge (startX).
			if(rVal == 0)
			{				
				randpath.setStyle(9);
	
				randpath.Dir = 1;	
	
				X = endX;
				Y = startY;
			}
			else
			{
				randpath.setStyle(8);
	
				randpath.Dir = 0;				
	
				X = startX;
				Y = startY;			
			}					
		}
		else
		{										
			
			rVal = rand.nextInt( MaxDur - MinDur + 1);		
			rVal = (rVal + MinDur) *100;
		
			startY = -rVal;
			endY = screenHeight + rVal;

			rVal =rand.nextInt(9);
			// Mirrors the LR branch with the axes swapped. Here the column is a tenth of the
			// width, and the coin chooses between the top (startY) and the bottom (endY).
			rVal = rVal * (screenWidth / 10);
		
			startX = rVal;
			endX = screenWidth + (screenWidth / 10);
			
			rVal =rand.nextInt(2);
		
			if(rVal == 0)
			{				
				
				randpath.setStyle(11);
	
				randpath.Dir = 3;
	
				X = startX;
				Y = startY;				
			}
			else
			{
				randpath.setStyle(5);
	
				randpath.Dir = 2;				
	
				X = startX;
				Y = endY;			
			}								
		}
		
		// The path receives the chosen start point and bounds, then is reseeded from the clock.
		randpath.setXVal(X);
		randpath.setYVal(Y);	
		randpath.initRand(startX, startY, endX, endY);
		randpath.setSeed((int)System.currentTimeMillis());
		
		
		// Integer math: a 50x40 sprite gives offsets 17 and 10, since 17.5 truncates.
		hcpXoff = SkullSprite.getSpriteWidth()*35/100;
		hcpYoff = SkullSprite.getSpriteHeight()*25/100;
		// hcpW and hcpH keep the full sprite size; only the origin is shifted.
		hcpX = X + hcpXoff;
		hcpY = Y + hcpYoff;
		hcpW = SkullSprite.getSpriteWidth();
		hcpH = SkullSprite.getSpriteHeight();
		
		// Clears the hit latch so that chkCollision can report a new hit on this run.
		collisionWithHeroAsFood = false;	
	}
	
	public void doMovements()
	{		
		runStateMachine();
	}
	
	public void SetX(int x)
	{
		X = x;
	}
	
	public void SetY(int y)
	{
		Y = y;
	}

	public boolean getVisibility()
	{
		return this.SkullSpriteVisible;
	}
		
	/**
	 * Advances one step per call. In IDLE with startRunning set, it picks a fresh route, starts
	 * the path and shows both sprites. X and Y keep the initXY start until the next MOVING step
	 * copies them from the path.
	 */
	public void runStateMachine()
	{
		
		switch(STATE)
		{
		case IDLE:
	
			// Check if Game has been started
			if (startRunning == false)
			{
				STATE = IDLE;
				SkullSprite.setVisible(false);
				SkullCollisionPointSprite.setVisible(false);
			}
			else
			{				
				initXY();
				
				randpath.Start();
				randpath.getRandomPath();
								
				STATE = MOVING;
				SkullSprite.setVisible(true);
				SkullCollisionPointSprite.setVisible(true);
			}
			break;
	

		// A hit, a finished path, or a stop request all end the run the same way: the sprites are
		// hidden, the path stops, and the skull waits in IDLE for a new Start.
		case MOVING:

			if(collisionWithHeroAsFood == true)
			{				
				SkullSprite.setVisible(false);
				SkullCollisionPointSprite.setVisible(false);
				randpath.Stop();
				startRunning = false; 
				STATE = IDLE;											
			}
			// path state 0 means the random path is idle
			else if(randpath.State == 0 || startRunning==false)
			{
				SkullSprite.setVisible(false);
				SkullCollisionPointSprite.setVisible(false);
				randpath.Stop();
				startRunning = false; 
				STATE = IDLE;				
			}
			else
			{
				STATE = MOVING;
				randpath.getRandomPath();
				X = randpath.X;
				Y = randpath.Y;
				Dir = randpath.Dir;
			}			
			break;
				

		}
		
	}

	
	public void doPaint(Canvas g)
	{			
		if(startRunning == true)
		{				
			if (STATE == MOVING)
			{
				paintSprite(g, SkullSprite, X, Y);
			}
			
			if (SkullCollisionPointSprite.isVisible())
			{
				// hcpX and hcpY are refreshed only here and in initXY. chkCollision therefore
				// tests the position from the last paint.
				hcpX = X + hcpXoff;
				hcpY = Y + hcpYoff;
				
				paintSprite(g, SkullCollisionPointSprite, hcpX, hcpY);
			}
			
		}
	}
	
	private void paintSprite(Canvas g, Spriteanimated sprite, int posx, int posy)
	{
	    sprite.setPosition(posx,posy);		       		
	     // Drawing sprite to canvas
	    sprite.draw(g);
	}
	
	
	
	/**
	 * Only source RECT is handled; any other source returns false. Once a hit is latched,
	 * further calls return false until initXY clears it. Edges count as touching.
	 */
	public boolean chkCollision
	(int source,int heroX,int heroY,int heroW,int heroH)
	{
		boolean Collide = false;
		switch(source)
		{
		case RECT:
			
			if(STATE == IDLE || collisionWithHeroAsFood == true) return false;
			
			if(randpath.State == 0) return false;
			
			// The first test needs the box's left edge inside the hero's horizontal span; the
			// second needs the hero's left edge inside the box's span. Together they cover every
			// horizontal overlap. For example, with hcpX=100, hcpW=50 and heroX=120, the first
			// test fails and the second passes. The vertical condition is a plain span-overlap
			// test.
			if	 ( (hcpX >= heroX) && (hcpX <= heroX + heroW) && (hcpY <= heroY + heroH) && (heroY <= hcpY + hcpH))
			{
					collisionWithHeroAsFood = true;
					Collide =  true;
			} 
			else	if( (heroX >= hcpX) && (heroX <= hcpX + hcpW) && (heroY <= hcpY + hcpH) && (hcpY <= heroY + heroH))
			{
					collisionWithHeroAsFood = true;
					Collide = true;
			}
			break;
		
		default:
			break;
		}
		return Collide;
	}
	
	/**
	 * Once the references are dropped, initSkull, runStateMachine, doPaint and Stop throw
	 * NullPointerException.
	 */
	public void nullObjects()
	{
		if (rand != null)
		{
			rand = null;
		}
		
		if (randpath != null)
		{
			randpath = null;
		}
		
		if (SkullSprite != null)
		{
			SkullSprite = null;
		}

		if (SkullCollisionPointSprite != null)
		{
			SkullCollisionPointSprite = null;
		}
		
	}
}
