package syvilin.squareninja;

/**
 * One touch as the canvases read it: action 0 press, 1 release, 2 drag, at x,y in pixels.
 */
public class UserEvent 
{
	private int action, x, y;
	
	public UserEvent(int action, int x, int y)
	{
		this.action=action;
		this.x=x;
		this.y=y;
	}
	
	public int getAction()
	{
		return action;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
}
