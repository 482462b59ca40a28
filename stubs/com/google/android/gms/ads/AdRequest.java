/*
 * Stand-in for the ad service's request (play-services-ads is not served here). It carries
 * nothing, since there is no ad server to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

	/** The error code a load reports when the server has no ad to give. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
