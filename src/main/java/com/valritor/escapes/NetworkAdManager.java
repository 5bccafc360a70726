/*
 * Loads and shows interstitial and rewarded ads. Each load first checks user consent through the
 * shared UMPManager; if consent is missing it shows the consent form and retries only when consent
 * is granted. The ad calls are posted to the game view's thread, and the loaded ad objects are
 * kept in fields that the SDK callbacks clear after the ad is dismissed or fails. Callers poll
 * isInterstitialReady or isRewardedVideoReady before showing, and must call a load method again
 * after each ad is shown.
 */
package com.valritor.escapes;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;

class NetworkAdManager {
	private final static String TAG = "[Monkey NetworkAdManager]";
	private final static boolean DEBUG_LOG = false;
	/**
	 * Stays empty until init; while it is empty, loadInterstitial posts a task that requests
	 * nothing.
	 */
	private String mInterstitialAdUnitId = "";
	
	/**
	 * Null means no interstitial is ready; set by the load callback and cleared on dismiss, on a
	 * failed show and on a failed load.
	 */
	private InterstitialAd mInterstitialAd = null;
	private RewardedAd mRewardedAd;
	/**
	 * True from the moment the posted load begins until either load callback runs; it keeps
	 * isRewardedVideoReady false during that time.
	 */
	private boolean isRewardedLoading = false;
	private RewardedAdCallback mRewardCallback;
	private UMPManager umpManager = new UMPManager();
	
	/**
	 * Stores the interstitial unit id and the reward callback, then starts the ads SDK on the game
	 * view's thread; the completion listener does nothing.
	 */
	void init(String app_id, String interstitial_id, RewardedAdCallback real_reward_callback){
		mInterstitialAdUnitId = interstitial_id;
		mRewardCallback = real_reward_callback;
		
		BBAndroidGame.AndroidGame().GetGameView().post( new Runnable() {
			public void run(){
				MobileAds.initialize(BBAndroidGame.AndroidGame().GetActivity(), new OnInitializationCompleteListener(){
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus){
					}
				});
			}
		});				
	}

	/**
	 * Returns without loading when the shared UMPManager does not exist yet.
	 */
	void loadInterstitial(){
		if (UMPManager.sharedInstance == null){
            Log.d( TAG, "User messaging platform is not initialized");
            return;
        }

		int consent = UMPManager.sharedInstance.getConsentStatus();
		// Any status other than obtained or not-required shows the form, and the method returns so
		// no ad is requested before consent.
		if (consent != ConsentInformation.ConsentStatus.OBTAINED && consent != ConsentInformation.ConsentStatus.NOT_REQUIRED){
			UMPManager.sharedInstance.showConsentForm(new UMPConsentFormListener() {
				@Override
				public void onUMPConsentFormResult(boolean granted) {
					if (granted){
						loadInterstitial();
					}
				}
			});
			return;
		}
		
		
		BBAndroidGame.AndroidGame().GetGameView().post( new Runnable() {
			public void run(){
				if (mInterstitialAdUnitId.length() > 0){
					AdRequest adRequest = new AdRequest.Builder().build();
					InterstitialAd.load( BBAndroidGame.AndroidGame().GetActivity(), mInterstitialAdUnitId, adRequest, new InterstitialAdLoadCallback(){
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							// The ad is kept until it is dismissed or fails to show, so each
							// loaded interstitial can be shown once.
							mInterstitialAd = interstitialAd;
							mInterstitialAd.setFullScreenContentCallback( new FullScreenContentCallback() {
								@Override
								public void onAdDismissedFullScreenContent() {
									// Called when fullscreen content is dismissed.
									mInterstitialAd = null;
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// Called when fullscreen content failed to show.
									mInterstitialAd = null;
									Log.d( TAG, "Ad failed to show: " + adError.toString());
								}
							} );
						}
						
						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// Handle the error
							mInterstitialAd = null;
							Log.d( TAG, "Ad failed to load: " + loadAdError.toString());
						}
					});
				}
			}
		});		
		
	}
	
	boolean isInterstitialReady(){
		return mInterstitialAd != null;
	}

	/**
	 * The field is checked now, but the posted task reads it again when it runs.
	 */
	void showInterstitial(){
		if(mInterstitialAd == null)
			return;
		
		BBAndroidGame.AndroidGame().GetGameView().post( new Runnable() {
			public void run(){				
				mInterstitialAd.show( BBAndroidGame.AndroidGame().GetActivity() );
			}
		});
	}

	/**
	 * Uses the same consent gate as loadInterstitial and keeps the unit id for the retry after the
	 * form.
	 */
	void loadRewardedVideo( final String rewardedAdUnitId ){
		if (UMPManager.sharedInstance == null){
            Log.d( TAG, "User messaging platform is not initialized");
            return;
        }

		int consent = UMPManager.sharedInstance.getConsentStatus();
		if (consent != ConsentInformation.ConsentStatus.OBTAINED && consent != ConsentInformation.ConsentStatus.NOT_REQUIRED){
			UMPManager.sharedInstance.showConsentForm(new UMPConsentFormListener() {
				@Override
				public void onUMPConsentFormResult(boolean granted) {
					if (granted){
						loadRewardedVideo(rewardedAdUnitId);
					}
				}
			});
			return;
		}
		
		// An ad already held is kept, so repeated calls do not load it again.
		if(mRewardedAd!=null)
            return;
		
		BBAndroidGame.AndroidGame().GetGameView().post( new Runnable() {
			public void run(){
				isRewardedLoading = true;
				AdRequest adRequest = new AdRequest.Builder().build();
				RewardedAd.load(BBAndroidGame.AndroidGame().GetActivity(), rewardedAdUnitId, adRequest, new RewardedAdLoadCallback(){
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.d(TAG, "Rewarded ad failed to load: " + loadAdError.getMessage());
						mRewardedAd = null;
						isRewardedLoading = false;
					}

					@Override
					public void onAdLoaded(RewardedAd rewardedAd) {
						mRewardedAd = rewardedAd;
						isRewardedLoading = false;
					}
				} );				
			}
		});
	}
	
	boolean isRewardedVideoReady(){		
		// Ready only when an ad is held and no load is running.
		return mRewardedAd!=null && !isRewardedLoading;
	}

	/**
	 * The content callback is set before show, so dismissal clears the ad and calls onClosed, and
	 * a failed show only clears it.
	 */
	void showRewardedVideo(){
		if(mRewardedAd == null){
			return;
		}
		
		BBAndroidGame.AndroidGame().GetGameView().post( new Runnable() {
			public void run(){				
				mRewardedAd.setFullScreenContentCallback( new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        //Callback when rewarded video fails to be shown.
                    	Log.d( TAG, "Rewarded ad failed to show: " + adError.toString());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedAd = null;
                        // The callback can be null if init has not been called, so each use checks
                        // it.
                        if(mRewardCallback != null)
                        	mRewardCallback.onClosed();
                    }
                });
				mRewardedAd.show( BBAndroidGame.AndroidGame().GetActivity(), new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Passes the SDK reward's type and amount to the game.
                        if(mRewardCallback != null)
                        	mRewardCallback.onRewarded(rewardItem.getType(), rewardItem.getAmount());
                    }
                });				
			}
		});
	}
}
