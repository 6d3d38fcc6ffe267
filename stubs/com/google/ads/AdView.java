package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob banner view; the ad service is not rebuilt here. It is an empty view that
 * shows no ad and takes no touch, so the game under it runs as without a banner.
 */
public class AdView extends View implements Ad
{
	public AdView(Activity activity, AdSize size, String publisherId)
	{
		super(activity);
	}

	public void setAdListener(AdListener listener)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	public void destroy()
	{
	}
}
