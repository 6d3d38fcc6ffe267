package com.google.ads;

/**
 * Stand-in for the AdMob ad service, which is not rebuilt here: the five callbacks of a banner.
 * With no ad service none of them is called.
 */
public interface AdListener
{
	public void onDismissScreen(Ad ad);

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	public void onLeaveApplication(Ad ad);

	public void onPresentScreen(Ad ad);

	public void onReceiveAd(Ad ad);
}
