// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no network; ads load and show at once.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	public LoadAdError(String message) {
		super(message);
	}
}
