package mobi.vserv.android.appwrapper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Vserv interstitial ad activity; the ad service is not rebuilt here. It is
 * started for result with the extras showAt and zoneId and, with no ad to show, finishes at once.
 */
public class VservAdManager extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		finish();
	}
}
