// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no network; ads load and show at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	// Answers on the main looper: loaded when the unit id is non-empty, else failed.
	public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adUnitId.length() > 0) {
					loadCallback.onAdLoaded(new InterstitialAd());
				} else {
					loadCallback.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
				}
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	// The ad is "shown" and dismissed at once.
	public void show(Activity activity) {
		if (callback != null) callback.onAdDismissedFullScreenContent();
	}
}
