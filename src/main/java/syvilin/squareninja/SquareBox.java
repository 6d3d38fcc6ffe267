/*
 * A square sprite that enters from a random screen edge, follows a Randompath, and either bursts
 * when it meets the hero or becomes the hero when touched. The call order is setScreenSize, then
 * assigning the three sprite fields, then initSquareBox, Start, and per frame doMovements and
 * doPaint. chkCollision only sets flags, and the next runStateMachine tick acts on them. The state
 * runs IDLE to MOVING, then MOVING goes to BLAST and back to IDLE on a hero hit, or straight to
 * IDLE on a touch.
 */
package syvilin.squareninja;

import android.graphics.Canvas;

import java.util.Random;

// Square Ninja
public class SquareBox
{
	String boxName;
	String pathStyle; //LR for Left/Right, otherwise vertical
	
	/**
	 * Call this before initSquareBox, because initRand and initXY derive every range from these
	 * sizes.
	 */
	public void setScreenSize( int scW, int scH)
	{
		this.screenWidth = scW;
		this.screenHeight = scH;

	}


	
	/**
	 * This is true once a finger touch was handled in MOVING, and it stays true until the next
	 * initXY.
	 */
	public boolean isHero()
	{
		return (isHero);
	}
	
	public SquareBox(String boxname, String style)
	{
		boxName = boxname;
		pathStyle = style;
	}
	
	 //Random Path Information ///
	 int X,Y,W,H,Xoff,Yoff;
	 int RandSeedOffset;
	 int frameRate=30;
	 
	 int RandSeed=123;
	 int startX=0,endX=0; //Horizontal Range
	 int startY=0,endY=0; //Verical Range
	 int Dir=0; //Direction
	 public final int LEFTDIR=1,RIGHTDIR=0;
	 
	 public final int IDLE=0,MOVING=1,BLAST=2;
	 public final int RECT=0, POINT=1;
	 
	 
	 int STATE=IDLE;
	 Spriteanimated BoxSprite;
	 Spriteanimated HeroCollisionPointSprite;
	 Spriteanimated HideSprite;
	 int randDur=0,rVal=0;
	 private int screenWidth,screenHeight;
	 int framecnt=0;
	 Random rand=null;
	 Randompath randpath=null;
	 int hcpX,hcpY,hcpW,hcpH,hcpXoff,hcpYoff;
	 boolean collisionWithHeroAsFood=false;
	 boolean  collisionWithFinger=false;
	 boolean BoxSpriteVisible=false;
	 int startOff;
	 boolean startRunning=false;
	 boolean isHero=false;
	 
	 
	 private int MaxDur=5;
	 private int MinDur=1;
	 
/**
 * The sprites must already be assigned, since their sizes are read here.
 */
public void initSquareBox(int randoffset)
	{
	 
		RandSeedOffset = randoffset;
		try
		{
			// The pause keeps boxes initialized one after another from getting the same
			// clock-based seed.
			Thread.sleep(25);
		}
		catch(Exception e)
		{
			
		}
		// The int cast truncates the millisecond clock and may wrap, which still gives a usable
		// seed.
		RandSeed = (int) (System.currentTimeMillis()) + RandSeedOffset;
		randpath = new Randompath(RandSeed);
		// last argument selects the path style of Randompath
		if("LR".equals(pathStyle))
		{
			// startX to endX still hold their last values (zeros on the first call); initXY sets
			// the real range afterwards with the four-argument initRand.
			randpath.initRand(screenWidth, screenHeight, startX, startY, endX, endY, frameRate, RandSeed, 10);
		}
		else
		{
			randpath.initRand(screenWidth, screenHeight, startX, startY, endX, endY, frameRate, RandSeed, 3);
		}
		 if(rand == null )
		 {
			 rand = new Random(RandSeed);
		 }
		 W = BoxSprite.getSpriteWidth();
		 H = BoxSprite.getSpriteHeight();
		 
		 Xoff=W/2;
		 Yoff=H/2;
		 HeroCollisionPointSprite.setVisible(false);
		
		 BoxSprite.setVisible(false);
		 BoxSpriteVisible=false;
		 startRunning=false;
		 STATE=IDLE;
		 initXY();
	}
	 

/**
 * Levels 1 to 3 map to speed levels 0 to 2; any other level leaves the speed unchanged.
 */
public void setspeed(int level)
{
	if(level == 1)
		randpath.SetSpeedLevel(0, "VER");
	else if(level == 2)
		randpath.SetSpeedLevel(1, "VER");
	else if(level == 3)
		randpath.SetSpeedLevel(2, "VER");
}

	 /**
	  * off is a lane index that initXY multiplies by a tenth of the screen, e.g. off 3 on a
	  * 480-wide screen gives startX 144.
	  */
	 public void Start(int off)
	 {
		 startOff=off;
		 startRunning=true;
	 }
	 

	 /**
	  * The state machine falls back to IDLE on its next tick because startRunning is false.
	  */
	 public void Stop()
	 {
		 startRunning=false;		
		 BoxSprite.setVisible(false);
		 HeroCollisionPointSprite.setVisible(false);
		 HideSprite.setVisible(false);
	 }
	 
	 
	 public void initXY()
	 {
			rand.setSeed((int) (System.currentTimeMillis()) + RandSeed);
			if("LR".equals(pathStyle))
			{
				 // With MaxDur 5 and MinDur 1 this gives 1 to 5, times 100, so the path extends
				 // 100 to 500 pixels past both screen edges.
				 rVal=rand.nextInt(MaxDur-MinDur+1);//Random 0 To MaxDur-MinDur
				 rVal += MinDur;
				 rVal *= 100;
				 
				 startX=-rVal;
				 endX=screenWidth+rVal;
				 rVal = startOff;
				 // Integer division: a height of 800 and off 2 give startY 160.
				 rVal *= screenHeight/10;
				 startY = rVal;
				 endY= screenHeight+ screenHeight/10;
				 // A coin flip picks the entry side; 0 starts at endX heading left.
				 rVal = rand.nextInt(2);
				 if(rVal == 0)
				 {
					 randpath.Dir = 1; // left
					 X = endX;
					 Y = startY;
				 }
				 else
				 {
					 randpath.Dir = 0; // right
					 X = startX;
					 Y = startY; 
				 }
			}
			else
			{
				 rVal=rand.nextInt(MaxDur-MinDur+1);//Random 0 To MaxDur-MinDur
				 rVal += MinDur;
				 rVal *= 100;
				
				 startY=-rVal;
				 endY=screenHeight+rVal;
				 rVal = startOff;
				 rVal *= screenWidth/10;
				 startX = rVal;
				 endX= screenWidth+ screenWidth/10;
				 // 0 starts at endY (bottom), otherwise at startY (top), in the lane startX.
				 rVal = rand.nextInt(2);
				 if(rVal == 0)
				 {
					 randpath.Dir = 2; // starts at the bottom
					 X = startX;
					 Y = endY;
				 }
				 else
				 {
					 randpath.Dir = 3; // starts at the top
					 X = startX;
					 Y = startY; 
				 }
			}
			 randpath.setXVal(X);
			 randpath.setYVal(Y);
			 // The position is set first, then the new range.
			 randpath.initRand(startX, startY, endX, endY);
			randpath.setSeed ((int) (System.currentTimeMillis()));
			hcpW = HeroCollisionPointSprite.getSpriteWidth();
			hcpH = HeroCollisionPointSprite.getSpriteHeight();
			// These offsets center the collision point in the box, e.g. a 64-pixel box and a
			// 16-pixel point give 24.
			hcpXoff=BoxSprite.getSpriteWidth()/2-hcpW/2;
			hcpYoff=BoxSprite.getSpriteHeight()/2-hcpH/2;
			// Clearing the flags lets a relaunched box be hit again.
			collisionWithHeroAsFood=false;
			collisionWithFinger=false;
			isHero = false;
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
		 return(BoxSpriteVisible);
	 }
	 
	 

	 
	 
	 public  void runStateMachine()
	 {
		switch(STATE)
		{
			case IDLE:
					if(startRunning)
					{
						// Each launch re-rolls the edge, distance and direction.
						initXY();
						randpath.Start(); 
						randpath.getRandomPath();
						X=randpath.X;
						Y=randpath.Y;
						hcpX=X+hcpXoff;
						hcpY=Y+hcpYoff;
						Dir=randpath.Dir;
						
						STATE=MOVING;						
						BoxSprite.setVisible(true);
						HeroCollisionPointSprite.setVisible(true);
						
				
						
					}
					else
					{
						STATE=IDLE;
						BoxSprite.setVisible(false);
						HeroCollisionPointSprite.setVisible(false);
					}	
					
					

					break;
				
			case MOVING:
				if(startRunning)
				{
					
						// A hero hit wins over a touch if both flags are set in the same tick.
						if(collisionWithHeroAsFood)
						{
							BoxSprite.setVisible(false);
							HeroCollisionPointSprite.setVisible(false);							
							HideSprite.setVisible(true);
							HideSprite.setCurrentFrame(0);
							
							randpath.Stop();
							framecnt=0;
							STATE=BLAST;
						}
						else if(collisionWithFinger)
						{
							collisionWithFinger=false;
							
							BoxSprite.setVisible(false);
							isHero = true;
							HeroCollisionPointSprite.setVisible(false);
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
							hcpX=X+hcpXoff;
							hcpY=Y+hcpYoff;
						}
				}
				else
				{
					STATE=IDLE;
					BoxSprite.setVisible(false);
					HeroCollisionPointSprite.setVisible(false);
				}
				
				
				break;
			case BLAST:
				if(startRunning)
				{
					// doPaint advances HideSprite every second tick, so 18 ticks cover the burst
					// animation.
					if(framecnt < 18) //about 9 frames
					{
						framecnt++;
						STATE=BLAST;

					}
					else
					{
						// Parking the box far off screen keeps the collision point away from the
						// hero.
						X=-400;
						Y=-400;
						hcpX=X+hcpXoff;
						hcpY=Y+hcpYoff;
						startRunning=false;
						HideSprite.setVisible(false);
						STATE=IDLE;
					}
				}
				else
				{
					// A stop during the burst rewinds the animation for the next launch.
					framecnt=0;
					HideSprite.setVisible(false);
					STATE=IDLE;
					HideSprite.setCurrentFrame(0);
				}

				
				
				break;
	 	
		}		 
	 }
		
	 public void doPaint(Canvas g)
	{
		 // The collision point sprite is painted whenever it is visible, whatever the state.
		 if(startRunning)
		 {
			 if(STATE == BLAST)
			 {
				 paintSprite(g,HideSprite,X,Y);
			
				 // Frame 0 is held for the first tick, then the frame advances on even counts.
				 if(framecnt%2==0 && framecnt!=0)
				 HideSprite.nextframe();
			 }
			 else if(STATE == MOVING)
			 {
				 paintSprite(g,BoxSprite,X,Y);
				 BoxSprite.nextframe();
			 }
			if( HeroCollisionPointSprite.isVisible() )
			{
				paintSprite(g,HeroCollisionPointSprite,hcpX,hcpY);
				
			 }
		 }
	 }
	 
	 private void paintSprite(Canvas g,Spriteanimated sprite, int x, int y)
	 {
		 sprite.setPosition(x, y);
		 sprite.draw(g);
	 }
	 
	 
	 
	 
	 
	 /**
	  * RECT treats par1 to par4 as hero x, y, width and height; POINT uses par1 and par2 as a
	  * touch point. The flags make each box report only its first hit of a launch. RECT hits when
	  * the left or right edge of the collision point lies inside the hero's horizontal span and
	  * the spans overlap vertically. For example, hcpX 100 with hcpW 16 against a hero at x 110,
	  * width 50 fails the left test but passes the right one at 116.
	  */
	 public boolean chkCollision(int ID,int par1,int par2,int par3,int par4)
	 {

		 switch(ID)
		 {
		 	case RECT:
		 			int herox,heroy,herow,heroh;
		 			herox=par1;
		 			heroy=par2;
		 			herow=par3;
		 			heroh=par4;
		 			// randpath state 0 means the path is stopped
		 			if((STATE != IDLE) && (STATE != BLAST))			 				
		 			 	if(!collisionWithHeroAsFood && (randpath.State != 0) && !isHero)
		 			 	{
		 				 if(  hcpX >= herox && hcpX <= herox+herow && hcpY <= heroy+heroh && hcpY+hcpH >= heroy )
		 				  {
		 					 collisionWithHeroAsFood=true;
		 					 return(true);
		 				  }
		 				 else if(  hcpX+hcpW >= herox && hcpX+hcpW <= herox+herow && hcpY+hcpH >= heroy && hcpY <= heroy+heroh )
		 				  {
		 					 collisionWithHeroAsFood=true;
		 					 return(true);					
		 				  }
		 				 
		 			 	}
		 			 return(false);
		 	case POINT:
					 int px,py;
					 px=par1;
					 py=par2;
					 if((STATE != IDLE) && (STATE != BLAST) && !collisionWithFinger)
					 {
						 if(randpath.State != 0)
						 {
								 // The touch is tested against the whole box, not just the
								 // collision point.
								 if(  px >= X && px <= X+W && py >= Y && py <= Y+H )
								  {
									 System.out.println("Finger Collision");
									 collisionWithFinger=true;
									 return(true);
								  }
						 }
					 }		 			
					 return(false);
		 	default:
		 		return(false);
		 	}
		 }
	
	/**
	 * After this, initSquareBox and the per-frame methods would dereference null, so call it only
	 * when the box is discarded.
	 */
	public void nullObjects()
	{
		if(rand != null)
		rand=null;
		if(randpath != null)
		randpath=null;
		if(BoxSprite != null)
			BoxSprite=null;
		if(HeroCollisionPointSprite != null)
			HeroCollisionPointSprite=null;
		if(HideSprite != null)
			HideSprite=null;
	}
	
}
