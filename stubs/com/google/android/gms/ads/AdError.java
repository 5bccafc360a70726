// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no network; ads load and show at once.
package com.google.android.gms.ads;

public class AdError {
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return message;
	}
}
