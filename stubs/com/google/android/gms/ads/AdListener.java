/*
 * Stand-in for the ad service's listener (play-services-ads is not served here): the callbacks
 * that AdView makes, doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
