package syvilin.squareninja;

import android.graphics.Canvas;

import java.util.Random;

/**
 * Jewel that crosses the screen on a Randompath, either sideways ("LR") or vertically. It goes
 * idle once it hits the hero or its path ends.
 */
public class Jewel {

	Spriteanimated JewelSprite;
	Spriteanimated JewelCollisionPointSprite;
	int X;
	int Y; 
	int hcpX;
	int hcpY;
	int hcpW;
	int hcpH;
	int hcpXoff;			// spriteX+hcpXoff is the hcpX
	int hcpYoff;								

	int W;
	int H;

	int Xoff;
	int Yoff;

	// RandomPath frame rate
	int frameRate=30;
	// screenwidth,screenheight
	private int screenWidth;
	private int screenHeight;
	// Random seed (as fn of time), time is offset by RandSeedOffset
	int RandSeed=123;
	int RandSeedOffset;
	
	int startX=0;
	int endX=0;
	int startY=0;
	int endY=0;
	int Dir=0;
	
	// states
	public final int IDLE=0;
	public final int MOVING=1;
	public final int RECT=0;

	int STATE=IDLE;
	int randDur=0;
	int rVal=0;
	int MovDur=0;

	

	// public props
	Random rand = null;
	Randompath randpath=null;
	boolean startRunning=false;
	boolean collisionWithHeroAsFood=false;
	boolean JewelSpriteVisible=false;

	// movement timing, max-min durations
	private int MaxDur=5;
	private int MinDur=1;

	String JewelCharName="";
	String pathStyle="";



	public Jewel(String name,String style)
	{
		JewelCharName=name;
		pathStyle=style;
	}

	public void setScreenSize(int scW,int scH)
	{
		screenWidth=scW;
		screenHeight=scH;
	}


	// initialises the Jewel
	public void initJewel(int seedOffset)		// Note: seedOffset makes every jewel 
	{											// get a different random seed

		// inits random class 
		RandSeedOffset=seedOffset;
		
		// The pause makes jewels initialised back to back read different clock values, on top of
		// seedOffset. The int cast keeps only the low 32 bits, and the sum wraps on overflow.
		try {Thread.sleep(25);} catch(Exception e){}
		
		RandSeed=(int)System.currentTimeMillis()+RandSeedOffset;
		randpath=new Randompath(RandSeed);

		// set randpath data
		
		if(pathStyle=="LR")
		{
			randpath.initRand(screenWidth,screenHeight,startX,startY,endX,endY,frameRate,RandSeed,9);
		}
		else
		{
			randpath.initRand(screenWidth,screenHeight,startX,startY,endX,endY,frameRate,RandSeed,11);
		}
		randpath.Start();

		if(rand==null)
		{
			rand=new Random(RandSeed);
		}


		STATE=IDLE;
		JewelSprite.setVisible(false);
		JewelSpriteVisible=false;
		startRunning=false;

		// init X,Y,
		initXY();
	}


	
	
	
	public void setspeed(int level)
	{
		// Levels 1 to 3 map to speed levels 0 to 2. Any other level leaves the speed unchanged.
		if(level==1)
			randpath.SetSpeedLevel(0, "VER");
		else if(level==2)
			randpath.SetSpeedLevel(1, "VER");
		else if(level==3)
			randpath.SetSpeedLevel(2, "VER");
	}



	public void Start()
	{
		startRunning=true;
	}

	public void Stop()
	{
		startRunning=false;
		 JewelSprite.setVisible(false);
		 JewelCollisionPointSprite.setVisible(false);
	}


	// runStateMachine and initJewel call this method
	// Initialises the XY of the Jewel 
	public void initXY()
	{
		rand.setSeed((int)System.currentTimeMillis()+RandSeed);
		
		
		if(pathStyle=="LR")
		{
			
			// Start and end lie 100 to 500 px beyond the edges: a draw of 2 gives 300, so startX
			// is -300 and endX is screenWidth+300.
			rVal=rand.nextInt(MaxDur-MinDur+1);
			rVal=(rVal+MinDur)*100;
			startX=-rVal;
			endX=screenWidth+rVal;
	

			// Entry row in tenths of the height: 480 px gives 0 to 384 in steps of 48.
			rVal=rand.nextInt(9);
			rVal=rVal*(screenHeight/10);		// 0%,10%...80%
			startY=rVal;
			endY=screenHeight+(screenHeight/10);
		
			  // Half the time the jewel starts from the far end (endX) with style 9, otherwise
			  // from startX with style 8.
			  rVal=rand.nextInt(2);
			if(rVal==0)
			{
				randpath.setStyle(9);
				randpath.Dir=1;
				X=endX;
				Y=startY;
			}
			else
			{ 
				randpath.setStyle(8);
				randpath.Dir=0;
				X=startX;
				Y=startY;

			}
		}
		else
		{

			rVal=rand.nextInt(MaxDur-MinDur+1);
			rVal=(rVal+MinDur)*100;
			startY=-rVal;
			endY=screenHeight+rVal;
			
			rVal=rand.nextInt(9);
			rVal=rVal*(screenWidth/10);		// 0%,10%...80%
			startX=rVal;
			endX=screenWidth+(screenWidth/10);

			rVal=rand.nextInt(2);
			// Style 11 starts at startY; style 5 starts at endY.
			if(rVal==0)
			{
				randpath.setStyle(11);
				randpath.Dir=3;
				X=startX;
				Y=startY;
			}
			else
			{ 
				randpath.setStyle(5);
				randpath.Dir=2;
				X=startX;
				Y=endY;
			}
		}
		
		randpath.setXVal(X);
		randpath.setYVal(Y);

		randpath.initRand(startX,startY,endX,endY);
		
		randpath.setSeed((int)System.currentTimeMillis());

		// The point sits 35% and 33% into the sprite; a 60x60 sprite gives 21 and 19. hcpW and
		// hcpH take the full sprite size.
		hcpXoff=(JewelSprite.getSpriteWidth()*35)/100;
		hcpYoff=(JewelSprite.getSpriteHeight()*33)/100;

	hcpX=X+hcpXoff;			// get global of screen position
	hcpY=Y+hcpYoff;

		hcpW=JewelSprite.getSpriteWidth();
		hcpH=JewelSprite.getSpriteHeight();
		collisionWithHeroAsFood=false;
	}


	public void doMovements()
	{
		runStateMachine();
	}


	public void SetX(int x)
	{
		X=x;
		
	}
	public void SetY(int y)
	{
		Y=y;
	}

	public boolean getVisibility()
	{
		return JewelSpriteVisible;
	}


	public void runStateMachine()
	{
		switch(STATE)
		{

		case IDLE:
	
			if(!startRunning)
			{
				STATE=IDLE;
				JewelSprite.setVisible(false);
				JewelCollisionPointSprite.setVisible(false);
				
			}
			else
			{
				// Every start re-randomises the entry side and row.
				initXY();		
				randpath.Start();
				randpath.getRandomPath();
				STATE=MOVING;
				
				 JewelSprite.setVisible(true);
				 JewelCollisionPointSprite.setVisible(true);
				
			}
			break;


		case MOVING:
			
			if(collisionWithHeroAsFood)				// after a collision with the hero the jewel 
													// vanishes and goes back to idle
			{
				 collisionWithHeroAsFood=false;
				 JewelSprite.setVisible(false);
				 JewelCollisionPointSprite.setVisible(false);
				randpath.Stop();
				startRunning=false;
				STATE=IDLE;
			}
			else
			{
								// A randpath State of 0 ends the run, the same as a stop.
								if(randpath.State==0 || !startRunning)
								{
									 JewelSprite.setVisible(false);
									 JewelCollisionPointSprite.setVisible(false);
									randpath.Stop();
									startRunning=false;
									STATE=IDLE;
								}
								else
								{
										STATE=MOVING;
										randpath.getRandomPath();
				
										X=randpath.X;
										Y=randpath.Y;
										Dir=randpath.Dir;
									
								}
			}
			
			break;

		}

	}


	public void doPaint(Canvas g) {

		//paint sprites in motion starts here
		if(startRunning)
		{
			if(STATE==MOVING)
			{
				paintSprite(g,JewelSprite,X,Y);
				
			}

			if( JewelCollisionPointSprite.isVisible())
			{
				// hcpX and hcpY are refreshed only here and in initXY, so collision tests use the
				// position from the last paint.
				hcpX=X+hcpXoff;
				hcpY=Y+hcpYoff;
				paintSprite(g, JewelCollisionPointSprite, hcpX, hcpY);
			}
		}

		//paint sprites in motion ends here
	}

	private void paintSprite(Canvas g,Spriteanimated sprite,int x,int y)
	{	
		sprite.setPosition(x, y);
		sprite.draw(g);
	}

	//	chkCollision function
	// herox,heroy,herow,heroh is the hero position used to check collision only
	public boolean chkCollision(int id,int herox,int heroy,int herow,int heroh)
	{
		boolean ret=false;
		
		// Only RECT is tested; any other id returns false.
		switch(id)
		{
		case RECT: 
					// No hit while idle, after a hit, or after the path ends. The flag makes a hit
					// count once, and the next MOVING tick hides the jewel.
					if(!(STATE==IDLE || collisionWithHeroAsFood || randpath.State==0))
					{
					// This tests the point's left edge inside the hero's width, then the hero's left
					// edge inside the jewel's width, each with the two heights overlapping, so any
					// overlap counts.
					if(hcpX >=herox && hcpX<=(herox+herow) && hcpY<=(heroy+heroh) && heroy<=(hcpY+hcpH))
						{
							collisionWithHeroAsFood=true;
							ret= true;
						}
						else if(herox >= hcpX && herox<=(hcpX+hcpW) && heroy<=(hcpY+hcpH) && hcpY<=(heroy+heroh))
						{
							collisionWithHeroAsFood=true;
							ret= true;
						}	
					}
			break;
		}
		
		return ret;
	}



	public void nullObjects()
	{
		if(rand != null)
			rand=null;
		if(randpath != null)
			randpath=null;

		if(JewelSprite != null)
			JewelSprite=null;

		if(JewelCollisionPointSprite != null)
			JewelCollisionPointSprite=null;
		
		
	}


}
