package syvilin.squareninja;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Level screen: background, the three level buttons sliding to their places and the exit sprite.
 * GameScreen sets the places, sizes and images before initBut. Level 1 has frames 0 normal and
 * 1 pressed; levels 2 and 3 have 0 locked, 1 open and 2 pressed.
 */
public class Level 
{
	int level1ButtonX, level1ButtonEndX, level1ButtonY;
	int level2ButtonX, level2ButtonY, level2ButtonEndY;
	int level3ButtonX, level3ButtonY, level3ButtonEndX;
	int levelButtonW, levelButtonH;
	int closeBtnX, closeBtnY, closeBtnW, closeBtnH;
	
	Bitmap levelBgImage=null, level1ButtonImage=null, level2ButtonImage=null, level3ButtonImage=null;
	Spriteanimated exitSprite=null;
	Buttons level1Button=null, level2Button=null, level3Button=null;
	
	public void initBut()
	{
		level1Button=new Buttons(level1ButtonImage, level1ButtonX, level1ButtonY, level1ButtonEndX, level1ButtonY, levelButtonW, levelButtonH, "", 0, 0, 0.5f, 30, 1, false);
		level2Button=new Buttons(level2ButtonImage, level2ButtonX, level2ButtonY, level2ButtonX, level2ButtonEndY, levelButtonW, levelButtonH, "", 0, 0, 0.5f, 30, 2, false);
		level3Button=new Buttons(level3ButtonImage, level3ButtonX, level3ButtonY, level3ButtonEndX, level3ButtonY, levelButtonW, levelButtonH, "", 0, 0, 0.5f, 30, 1, false);
	}
	
	public void domovement()
	{
		level1Button.doMovement();
		level2Button.doMovement();
		level3Button.doMovement();
		// A locked level opens once the level before is completed; a pressed frame is left alone.
		if(SquareNinja.Button2Activate && level2Button.getFrame()==0)
			level2Button.setFrame(1);
		if(SquareNinja.Button3Activate && level3Button.getFrame()==0)
			level3Button.setFrame(1);
	}
	
	public void doPaint(Canvas g)
	{
		g.drawBitmap(levelBgImage, 0, 0, null);
		level1Button.doPaint(g);
		level2Button.doPaint(g);
		level3Button.doPaint(g);
		exitSprite.draw(g);
	}
	
	public void LevelreActivate()
	{
		level1Button.ReActivate(true);
		level2Button.ReActivate(true);
		level3Button.ReActivate(true);
	}
	
	public void nullObjects()
	{
		if(level1Button!=null)
		{
			level1Button.nullObjects();
			level1Button=null;
		}
		if(level2Button!=null)
		{
			level2Button.nullObjects();
			level2Button=null;
		}
		if(level3Button!=null)
		{
			level3Button.nullObjects();
			level3Button=null;
		}
		if(exitSprite!=null)
		{
			exitSprite.nullObjects();
			exitSprite=null;
		}
		levelBgImage=null;
		level1ButtonImage=null;
		level2ButtonImage=null;
		level3ButtonImage=null;
	}
}
