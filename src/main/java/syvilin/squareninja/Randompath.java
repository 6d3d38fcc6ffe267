package syvilin.squareninja;

import java.util.Random;

/**
 * Moves a point between startX..endX or startY..endY, one step each getRandomPath call, the way
 * Dir points: 0 right, 1 left, 2 up, 3 down. The step grows with the speed level and varies at
 * random by a few pixels, from the seeded generator.
 *
 * Styles 10 (across) and 3 (up and down) are the boxes' lanes: at either end the point turns back,
 * so the path never ends by itself. Styles 8, 9, 11 and 5 are one pass that wanders a pixel at a
 * time off its line and ends with State 0 once past the far end.
 */
public class Randompath 
{
	public int X, Y, Dir=0;
	/*0 stopped or path ended, 1 moving*/
	public int State=0;
	
	private int startX, startY, endX, endY;
	private int style, baseStep=1, speedLevel=0;
	private Random rand;
	
	public Randompath(int seed)
	{
		rand=new Random(seed);
	}
	
	public void initRand(int scrW, int scrH, int startX, int startY, int endX, int endY, int frameRate, int seed, int style)
	{
		// The slowest speed crosses the longer screen side in about four seconds.
		baseStep=Math.max(1, Math.max(scrW, scrH)/(frameRate*4));
		rand.setSeed(seed);
		this.style=style;
		initRand(startX, startY, endX, endY);
	}
	
	public void initRand(int startX, int startY, int endX, int endY)
	{
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
	}
	
	public void setXVal(int x)
	{
		X=x;
	}
	
	public void setYVal(int y)
	{
		Y=y;
	}
	
	public void setStyle(int style)
	{
		this.style=style;
	}
	
	public void setSeed(int seed)
	{
		rand.setSeed(seed);
	}
	
	/*level 0 to 2; every caller passes the mode "VER"*/
	public void SetSpeedLevel(int level, String mode)
	{
		speedLevel=level;
	}
	
	public void Start()
	{
		State=1;
	}
	
	public void Stop()
	{
		State=0;
	}
	
	public void getRandomPath()
	{
		if(State==0)
			return;
		// e.g. baseStep 3 on level 2 (speed level 1) gives 6 to 8 px a step
		int step=baseStep*(speedLevel+1)+rand.nextInt(3);
		boolean lane=(style==10 || style==3);
		if(Dir==0 || Dir==1)
		{
			X+=(Dir==0) ? step : -step;
			if(!lane)
				Y+=rand.nextInt(3)-1;
			if(lane && (X>endX || X<startX))
			{
				Dir=(X>endX) ? 1 : 0;
				X=Math.max(startX, Math.min(X, endX));
			}
			else if(X>endX || X<startX)
				State=0;
		}
		else
		{
			Y+=(Dir==3) ? step : -step;
			if(!lane)
				X+=rand.nextInt(3)-1;
			if(lane && (Y>endY || Y<startY))
			{
				Dir=(Y>endY) ? 2 : 3;
				Y=Math.max(startY, Math.min(Y, endY));
			}
			else if(Y>endY || Y<startY)
				State=0;
		}
	}
}
