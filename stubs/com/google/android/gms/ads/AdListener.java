/*
 * Stand-in for Google Mobile Ads' AdListener (outside code, not served here): the callbacks an ad
 * stand-in calls; with no ad service, only onAdFailedToLoad is ever heard.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
