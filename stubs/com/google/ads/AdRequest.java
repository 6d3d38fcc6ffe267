package com.google.ads;

/**
 * Stand-in for the AdMob ad service, which is not rebuilt here: a request that asks for nothing.
 */
public class AdRequest
{
	public enum ErrorCode
	{
	}
}
