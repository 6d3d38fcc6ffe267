package com.google.ads;

/**
 * Stand-in for the AdMob ad service, which is not rebuilt here: the banner size the callers name.
 */
public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
