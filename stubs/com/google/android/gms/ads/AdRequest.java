/*
 * Stand-in for Google Mobile Ads' AdRequest (outside code, not served here): an empty request
 * that the ad stand-ins take and never send anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
