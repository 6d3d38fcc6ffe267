package com.google.ads;

/**
 * Stand-in for the AdMob ad service, which is not rebuilt here: an ad as the listener sees it.
 */
public interface Ad
{
}
