/*
 * Checks the help activity that the menu's help button opens. It shows the info screen scaled to
 * 320 x 470. A button in the top-right corner toggles to the about screen and back, a tap anywhere
 * else finishes the activity, and back finishes a new instance.
 */
package syvilin.squareninja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static syvilin.squareninja.Screens.*;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest
{
	@Test
	public void aboutButtonTogglesHelpAndAboutAndOtherReleasesClose()
	{
		SquareNinja.MenuCanvas menu = startMenu();
		tap(menu, menu.helpBtnX + 2, menu.helpBtnY + 2);
		Intent intent = shadowOf(menuController.get()).getNextStartedActivity();
		// Once the intent is taken, the menu loop is stopped; the help activity is built from that
		// intent alone.
		menu.isPlay = false;
		HelpScreen help = Robolectric.buildActivity(HelpScreen.class, intent).setup().get();
		View canvas = content(help);
		// the button sits in the top right corner: 10 percent of the width wide
		int buttonX = 320 - 32, buttonY = 9;

		assertTrue(shows(draw(canvas), "infoscreen", "scaled to 320 x 470"));
		assertTrue(shows(draw(canvas), "aboutusbut", at(buttonX, buttonY), frame(0, 32)));
		// The corner button's frame swaps along with the screen: aboutusbut sits over the info
		// screen and infobut over the about screen.
		tap(canvas, buttonX + 5, buttonY + 5);
		assertTrue(shows(draw(canvas), "aboutusscreen", "scaled to 320 x 470"));
		assertTrue(shows(draw(canvas), "infobut", at(buttonX, buttonY)));
		tap(canvas, buttonX + 5, buttonY + 5);
		assertTrue(shows(draw(canvas), "infoscreen", "scaled to 320 x 470"));
		assertFalse(help.isFinishing());
		tap(canvas, 100, 200);
		assertTrue(help.isFinishing());

		HelpScreen again = Robolectric.buildActivity(HelpScreen.class, intent).setup().get();
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}
}
