package syvilin.squareninja;

import android.graphics.Bitmap;

/**
 * Turns positions and sizes into pixels for one screen size. "PER" takes the value as a percent of
 * the screen width (X, W) or height (Y, H); "ABS" takes it as it is. Only the last result of each
 * calc is kept, so each get must follow its own calc.
 */
public class CompPosition 
{
	private int screenW, screenH;
	private float X, Y, W, H;
	
	public CompPosition(int screenW, int screenH)
	{
		this.screenW=screenW;
		this.screenH=screenH;
	}
	
	private float calc(float value, String mode, int screenSize)
	{
		// e.g. 15 PER of a 320 px width gives 48
		if("PER".equals(mode))
			return screenSize*value/100;
		return value;
	}
	
	public void calcX(float value, String mode)
	{
		X=calc(value, mode, screenW);
	}
	
	public void calcY(float value, String mode)
	{
		Y=calc(value, mode, screenH);
	}
	
	public void calcW(float value, String mode)
	{
		W=calc(value, mode, screenW);
	}
	
	public void calcH(float value, String mode)
	{
		H=calc(value, mode, screenH);
	}
	
	public int getX()
	{
		return (int)X;
	}
	
	public int getY()
	{
		return (int)Y;
	}
	
	public int getW()
	{
		return (int)W;
	}
	
	public int getH()
	{
		return (int)H;
	}
	
	public Bitmap resize(Bitmap srcImage, int dstW, int dstH)
	{
		return Bitmap.createScaledBitmap(srcImage, dstW, dstH, true);
	}
}
