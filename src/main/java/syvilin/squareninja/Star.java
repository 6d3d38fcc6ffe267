/*
 * A star sprite crosses the screen along a path from Randompath, horizontally when the path style
 * is "LR" and vertically otherwise. The sprite fields and the screen size must be set before
 * initStar, which builds the path and places the star. Start then lets runStateMachine, called
 * each frame through doMovements, go from IDLE to MOVING, and to BLAST once chkCollision has
 * latched a hit. After a blast or the end of the path, the state machine clears startRunning, so
 * the star waits in IDLE until Start is called again. doPaint draws whichever sprite matches the
 * current state.
 */
package syvilin.squareninja;

import android.graphics.Canvas;

import java.util.Random;

public class Star {
	/**
	 * Static, so one setScreenSize call sets the size for every Star.
	 */
	private static int screenWidth,screenHeight;
	Spriteanimated StarSprite,StarCollisionPointSprite,BlastSprite;
	int frameRate=30;
	String LifeCharName,pathStyle;
	int RandSeedOffset;
	int RandSeed=123;
	int X,Y,W,H,Xoff,Yoff,Dir=0;
	int Height,Width;
	int hcpX,hcpY,hcpW,hcpH,hcpXoff,hcpYoff;
	int startX=0,endX=0,startY=0,endY=0;
	public final int IDLE=0,MOVING=1,BLAST=2;
	public final int RECT=0;
	int STATE=0,randDur=0,rVal=0,framecnt=0;
	Random rand=null;
	Randompath randpath=null;
	boolean collisionWithHeroAsFood=false;
	boolean StarSpriteVisible=false;
	boolean startRunning=false;
	private int MaxDur=5;
	private int MinDur=1;
	
	public Star(String objName,String pathType)
	{
		LifeCharName=objName;
		pathStyle=pathType;
	}
	public void setScreenSize(int w,int h)
	{
		screenWidth=w;
		screenHeight=h;
	}
	public void initStar(int offset)
	{
		RandSeedOffset=offset;
		try{
			Thread.sleep(25);
		}catch(Exception e){}
		// The long time is truncated to int, and the offset gives stars seeded in the same
		// millisecond different seeds.
		RandSeed=(int)System.currentTimeMillis()+RandSeedOffset;
		randpath=new Randompath(RandSeed);
		// last argument is the Randompath path style code
		if(pathStyle=="LR")
		randpath.initRand(screenWidth,screenHeight, startX,startY, endX,endY, frameRate , RandSeed, 9);
		else
		randpath.initRand(screenWidth,screenHeight, startX,startY, endX,endY, frameRate , RandSeed, 11);
		randpath.Start();
		// The generator is created only once; initXY reseeds it on every run.
		if(rand==null)
			rand=new Random(RandSeed);
		STATE=IDLE;
		StarSprite.setVisible(false);
		StarSpriteVisible=false;
		
		startRunning=false;
		initXY();
	}
	/**
	 * Levels 1 to 3 map to speed levels 0 to 2; any other value leaves the speed unchanged.
	 */
	public void setspeed(int Levelval)
	{
		if(Levelval==1)
		{
			randpath.SetSpeedLevel(0, "VER");
		}
		else if(Levelval==2)
		{
			randpath.SetSpeedLevel(1, "VER");
		}
		else if(Levelval==3)
		{
			randpath.SetSpeedLevel(2, "VER");
		}
	}
	public void Start()
	{
		startRunning=true;
	}
	
	public void Stop()
	{
		startRunning=false;
		StarSprite.setVisible(false);
		StarCollisionPointSprite.setVisible(false);
		BlastSprite.setVisible(false);
	}

	/**
	 * Picks a new entry point and direction for each run and resets the hit latch.
	 */
	public void initXY()
	{
		rand.setSeed((int)System.currentTimeMillis()+RandSeed);
		if(pathStyle=="LR")
		{
			// nextInt(5) gives 0 to 4, so rVal becomes 100 to 500 off screen; for example, 2 gives
			// 300, startX -300 and endX width+300.
			rVal=rand.nextInt(MaxDur-MinDur+1);
			rVal=(rVal+MinDur)*100;
			
			startX=0-rVal;
			endX=screenWidth+rVal;
			
			// On an 800 pixel high screen this gives startY 0, 80, up to 640, with endY 880.
			rVal=rand.nextInt(9);
			rVal=rVal*(screenHeight/10);
			startY=rVal;
			endY=(screenHeight)+(screenHeight/10);
			
			// A coin flip picks which end the star starts from.
			rVal=rand.nextInt(2);
			// style and direction codes of Randompath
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
			
			startY=0-rVal;
			endY=screenHeight+rVal;
			
			rVal=rand.nextInt(9);
			rVal=rVal*(screenWidth/10);
			startX=rVal;
			endX=(screenWidth)+(screenWidth/10);
			
			rVal=rand.nextInt(2);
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
		randpath.initRand(startX,startY, endX,endY);
		randpath.setSeed((int)System.currentTimeMillis());
		// The hit box is offset by 35% of the sprite size, so a 40 pixel wide sprite gives hcpXoff
		// 14, but it keeps the full sprite width and height.
		hcpXoff=StarSprite.getSpriteWidth()*35/100;
		hcpYoff=StarSprite.getSpriteHeight()*35/100;
		hcpX=X+hcpXoff;
		hcpY=Y+hcpYoff;
		hcpW=StarSprite.getSpriteWidth();
		hcpH=StarSprite.getSpriteHeight();
		collisionWithHeroAsFood=false;
	}
	public void doMovements()
	{
		runStateMachine();
	}

	public void SetX(int xval)
	{
		X=xval;
	}
	
	public void SetY(int yval)
	{
		Y=yval;
	}	

	public boolean getVisibility()
	{
		return StarSpriteVisible; 
	}

	public void runStateMachine()
	{
		switch(STATE)
		{
			case IDLE:
						if(startRunning)
						{
							// Each start picks a fresh path, so a restarted star appears at a new
							// place.
							initXY();
							randpath.Start();
							randpath.getRandomPath();
							STATE=MOVING;
							StarSprite.setVisible(true);
							StarSpriteVisible=true;
							StarCollisionPointSprite.setVisible(true);
						}
						else
						{
							STATE=IDLE;
							StarSprite.setVisible(false);
							StarCollisionPointSprite.setVisible(false);
						}
						break;
			case MOVING:
						if(collisionWithHeroAsFood)
						{	
							StarSprite.setVisible(false);
							StarCollisionPointSprite.setVisible(false);
							BlastSprite.setVisible(true);
							BlastSprite.setCurrentFrame(0);	
							randpath.Stop();
							framecnt=0;
							STATE=BLAST;
						}
						else
						{	
							// 0 is the idle state of Randompath
							if(((randpath.State!=0))&&startRunning)
							{
								STATE=MOVING;
								randpath.getRandomPath();
								X=randpath.X;
								Y=randpath.Y;
								Dir=randpath.Dir;
							}
							else
							{	StarSprite.setVisible(false);
								StarCollisionPointSprite.setVisible(false);
								randpath.Stop();
								startRunning=false;
								STATE=IDLE;
							}
						}
						break;
			case BLAST:
						if(startRunning)
						{
							// Entered with framecnt 0, the blast lasts 18 increments, and the 19th
							// call returns to IDLE.
							if(framecnt<18)
							{
								framecnt++;
								STATE=BLAST;
							}
							else
							{
								hcpX=X+hcpXoff;
								hcpY=Y+hcpYoff;
								// startRunning is cleared, so a star that was hit does not restart
								// by itself.
								startRunning=false;
								BlastSprite.setVisible(false);
								STATE=IDLE;
							}
						}
						else
						{
							STATE=IDLE;
							framecnt=0;
							BlastSprite.setVisible(false);
							BlastSprite.setCurrentFrame(0);
						}
						break;
		}
	}
	public void doPaint(Canvas g)
	{
		// Nothing is drawn unless the star is running, even while a state is still active.
		if(startRunning)
		{
			if(STATE==BLAST)
    		{
				paintSprite(g,BlastSprite,X,Y);
				BlastSprite.nextframe();
			}
    		else
    		if(STATE==MOVING)
    		{
    			paintSprite(g,StarSprite,X,Y);
    			StarSprite.nextframe();
    		}
			if(StarCollisionPointSprite.isVisible())
    		{
    			// The hit box is updated here, so chkCollision tests the position from the last
    			// paint.
    			hcpX=X+hcpXoff;
    			hcpY=Y+hcpYoff;
    			paintSprite(g,StarCollisionPointSprite,hcpX,hcpY);
    		}
		}
	}
	private void paintSprite(Canvas g,Spriteanimated sprite,int x,int y)
	{
		sprite.setPosition(x, y);
		sprite.draw(g);
	}

	/**
	 * Reports a hit at most once per run, because collisionWithHeroAsFood latches. It tests
	 * whether one box's left edge lies within the other's width while the heights overlap.
	 */
	public boolean chkCollision(int type,int herox,int heroy,int herow,int heroh) 
	{
		boolean hero_collision_with_star=false;
		switch(type)
		{
			case RECT:
						// A hit counts only while the star is active on a running path and has not
						// yet been hit.
						if(STATE!=IDLE && !collisionWithHeroAsFood)
						{
							if(randpath.State!=0)
							{
		    					if(hcpX>=herox && hcpX<=(herox+herow) &&
		    					   hcpY<=(heroy+heroh) && heroy<=(hcpY+hcpH) )
		    					{	
		    						hero_collision_with_star =true;
		    						collisionWithHeroAsFood=true;
		    					}
		    					else
		    					if(herox>=hcpX && herox<=(hcpX+hcpW) &&
		    					   heroy<=(hcpY+hcpH) && hcpY<=(heroy+heroh) )
		    					{
		    						hero_collision_with_star =true;
		    						collisionWithHeroAsFood=true;
		    					}
							}
	    				}
						break;
		}
		return hero_collision_with_star;
	}

	/**
	 * Every later method dereferences these fields, so the star cannot be used after this call.
	 */
	public void nullObjects()
	{
		if(rand!=null)
			rand=null;
		if(randpath!=null)
			randpath=null;
		if(StarSprite!=null)
			StarSprite=null;
		if(StarCollisionPointSprite!=null)
			StarCollisionPointSprite=null;
		if(BlastSprite!=null)
			BlastSprite=null;
	}
}
