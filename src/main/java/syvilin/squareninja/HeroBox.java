package syvilin.squareninja;

import android.graphics.Canvas;

/**
 * Box sprite with a collision-point sprite centred in it. When started it leaves IDLE and moves by
 * Xoff,Yoff on every state-machine tick.
 */
public class HeroBox {

	Spriteanimated BoxSprite;
	Spriteanimated HeroCollisionPointSprite;
	int X;
	int Y; 
	int hcpX;
	int hcpY;
	int hcpW;
	int hcpH;
	int hcpXoff;			// spriteX+hcpXoff is the hcpX
	int hcpYoff;		

	// box sprite size
	int W;
	int H;

	// step added to the box position X & Y while moving
	int Xoff;
	int Yoff;

	int frameRate=30;
	// screenwidth,screenheight
	int screenWidth;
	int screenHeight;
	
	int startX=0;
	int endX=0;
	int startY=0;
	int endY=0;
		
	
	// states
	public final int IDLE=0;
	public final int MOVING=1;
	public final int GLOW=2;

	int STATE=IDLE;
	int framecnt=0;

	// public props
	boolean startRunning=false;
	boolean BoxSpriteVisible=false;

	// movement timing, max-min durations
	int MaxDur=5;
	int MinDur=1;

	String boxName="";
	String pathStyle="";



	public HeroBox(String boxname,String style)
	{
		boxName=boxname;
		pathStyle=style;
	}

	public void setScreenSize(int scW,int scH)
	{
		screenWidth=scW;
		screenHeight=scH;
	}


	// initialises the Box
	public void initHeroBox(int seedOffset)
	{
		// BoxSprite and HeroCollisionPointSprite must be assigned before this is called.
		HeroCollisionPointSprite.setVisible(false);
		BoxSprite.setVisible(false);
		BoxSpriteVisible=false;
		startRunning=false;
		STATE=IDLE;
		
		// init X,Y,
		initXY();
	}

	public void Start()
	{
		startRunning=true;
	}

	public void Stop()
	{
		startRunning=false;
	}


	// Initialises the XY of the box
	public void initXY()
	{
	
		//init points
		X=startX;
		Y=startY;

		// Each tick moves the box up and to the left. A 40x40 sprite gives Xoff -20 and Yoff -58,
		// which is 145% of its height.
		Xoff=-BoxSprite.getSpriteWidth()/2;
		Yoff=-(BoxSprite.getSpriteHeight()*145/100);

		hcpW=HeroCollisionPointSprite.getSpriteWidth();
		hcpH=HeroCollisionPointSprite.getSpriteHeight();

		// calc the hcpx and hcpy offset within box sprite
		hcpXoff=BoxSprite.getSpriteWidth()/2-hcpW/2;
		hcpYoff=BoxSprite.getSpriteHeight()/2-hcpH/2;

		hcpX=X+hcpXoff;			// get global of screen position
		hcpY=Y+hcpYoff;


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

	public void SetXY(int x,int y)
	{
		X=x;
		Y=y;
	}
	public int getX()
	{
		return X;
	}
	public int getY()
	{
		return Y;
	}

	public void runStateMachine()
	{
		switch(STATE)
		{

		case IDLE:

			if(!startRunning)
			{
				STATE=IDLE;
			}
			else
			{
				STATE=MOVING;

				// The first step is applied on the same tick that leaves IDLE.
				X+=Xoff;
				Y+=Yoff;

				hcpX=X+hcpXoff;			// get global of screen position
				hcpY=Y+hcpYoff;

				W=BoxSprite.getSpriteWidth();
				H=BoxSprite.getSpriteHeight();

				BoxSprite.setVisible(true);
				BoxSpriteVisible=true;
				HeroCollisionPointSprite.setVisible(true);
			}

			break;

		case MOVING:

			// Both sprites are shown again on every moving tick, which overrides any visibility
			// set elsewhere while the box is running.
			BoxSprite.setVisible(true);
			HeroCollisionPointSprite.setVisible(true);
			
			if(!startRunning)
			{
				BoxSprite.setVisible(false);
				BoxSpriteVisible=false;
				HeroCollisionPointSprite.setVisible(false);
				
				startRunning=false;
				// Parks the hidden box 200 px beyond the negative step offsets. With Xoff -20, X
				// becomes -220.
				X=Xoff-200;
				Y=Yoff-200;
				hcpX=X+hcpXoff;			// get global of screen position
				hcpY=Y+hcpYoff;
				STATE=IDLE;
			}
			else
			{
				X+=Xoff;
				Y+=Yoff;
				hcpX=X+hcpXoff;			// get global of screen position
				hcpY=Y+hcpYoff;

				STATE=MOVING;
			}


			break;

		}

	}


	public void doPaint(Canvas g) {

		//paint sprites in motion starts here

		if(STATE==MOVING)
		{
			paintSprite(g,BoxSprite,X,Y);
			BoxSprite.nextframe();
		}

		if( HeroCollisionPointSprite.isVisible())
		paintSprite(g, HeroCollisionPointSprite, hcpX, hcpY);


		//paint sprites in motion ends here
	}

	private void paintSprite(Canvas g,Spriteanimated sprite,int x,int y)
	{	
		sprite.setPosition(x, y);
		sprite.draw(g);
	}



	public void nullObjects()
	{
		
		if(BoxSprite != null)
			BoxSprite=null;
		if( HeroCollisionPointSprite != null)
			 HeroCollisionPointSprite =null;
		
	}


}
