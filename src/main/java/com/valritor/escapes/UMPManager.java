/*
 * Manages ad consent through Google's User Messaging Platform, and reads the stored consent
 * strings to decide which ads may be shown. Building an instance registers it in sharedInstance
 * and requests a consent update. If that succeeds, a consent form is loaded on the UI thread and
 * kept in mConsentForm. showConsentForm presents that form only when consent is required, reports
 * the outcome to a listener, and loads a fresh form after each clean dismissal. canShowAds and
 * canShowPersonalizedAds read the IAB TCF keys from the default shared preferences and test
 * purpose and vendor flags by position through hasAttribute.
 */
package com.valritor.escapes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class UMPManager{
	
	/**
	 * Set by the constructor, so it refers to the most recently built instance; it stays null
	 * until one is constructed.
	 */
	public static UMPManager sharedInstance;

	private static final String TAG = "[Monkey UMPManager]";
	
	/**
	 * Created in the constructor; getConsentStatus and showConsentForm treat null as consent
	 * information not being available.
	 */
	private ConsentInformation mConsentInformation;
	/**
	 * Filled later by loadConsentForm's success callback; null until a load succeeds, and replaced
	 * after each clean dismissal.
	 */
	private ConsentForm mConsentForm;
	
	private static final boolean DEBUG_MODE = false;
	// your test device ID
	private static final String TEST_DEVICE_ID = "";
	
	// Google's vendor position in the IAB vendor consent strings
	private static final int GOOGLE_VENDOR_ID = 755;
	/**
	 * Each purpose number is a 1-based position that hasAttribute reads in the purpose consent and
	 * legitimate-interest strings.
	 */
	private static final int PURPOSE_STORE_AND_ACCESS_INFO = 1;
	private static final int PURPOSE_SELECT_BASIC_ADS = 2;
	private static final int PURPOSE_PERSONALISED_ADS_PROFILE = 3;
	private static final int PURPOSE_SELECT_PERSONALISED_ADS = 4;
	private static final int PURPOSE_MEASURE_AD_PERFORMANCE = 7;
	private static final int PURPOSE_MARKET_RESEARCH = 9;
	private static final int PURPOSE_DEVELOP_PRODUCTS = 10;

	/*	
	Admob Purposes
	1. Store and/or access information on a device
	2. Select basic ads
	3. Create a personalised ads profile
	4. Select personalised ads
	5. Create a personalised content profile
	6. Select personalised content
	7. Measure ad performance
	8. Measure content performance
	9. Apply market research to generate audience insights
	10. Develop and improve products
*/
	
	UMPManager() {
		// Registered before the request starts, so callers can reach this instance while the
		// asynchronous update is still pending.
		UMPManager.sharedInstance = this;

		// Users are not tagged as under the age of consent.
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
			.setTagForUnderAgeOfConsent(false)
			.build();
			
		// Consent information is tied to the game's activity, and the same activity is passed to
		// the update request below.
		mConsentInformation = UserMessagingPlatform.getConsentInformation(BBAndroidGame.AndroidGame().GetActivity());

		// Request an update to the consent information.
		mConsentInformation
			.requestConsentInfoUpdate(
				BBAndroidGame.AndroidGame().GetActivity(),
				params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						// The consent information state was updated.
						// Load the form if one is available.
						if (mConsentInformation.isConsentFormAvailable()) {
							// The form is loaded only when the platform reports one is available;
							// otherwise mConsentForm stays null and showConsentForm reports false
							// whenever consent is required.
							loadConsentForm();
						}
					}
				},
				new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError formError) {
						// Handle the error.
						Log.d(TAG, "Consent info update failure: " + formError.getMessage());
					}
				});
	}
	
	/**
	 * Posts the load to the game view so it runs on the UI thread. The form arrives later in
	 * mConsentForm, so a show made right after this call may still find the previous form or null.
	 */
	void loadConsentForm() {
		Runnable runnable = new Runnable() {
			public void run() {
				// Method to Load Consent Form is to be executed on UI thread.
				UserMessagingPlatform.loadConsentForm(
					BBAndroidGame.AndroidGame().GetActivity(),
					new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
						@Override
						public void onConsentFormLoadSuccess(ConsentForm consentForm) {
							mConsentForm = consentForm;
						}
					},
					new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
						@Override
						public void onConsentFormLoadFailure(FormError formError) {
							// Handle the error.
							Log.d(TAG, "Consent form load failure: " + formError.getMessage());
						}
					}
				);
			}
		};
		
		BBAndroidGame.AndroidGame().GetGameView().post(runnable);
	}

	/**
	 * Reports false at once when consent information is missing. Otherwise the check is posted to
	 * the UI thread, so the listener is called asynchronously.
	 */
	void showConsentForm(final UMPConsentFormListener listener) {
		if(mConsentInformation == null){
			Log.d(TAG, "Consent information is null");
			if (listener != null) {
				listener.onUMPConsentFormResult(false);
			}
			return;
		}
		
		Runnable runnable = new Runnable() {
			public void run () {
				// Only a REQUIRED status shows the form; for any other status the runnable returns
				// without calling the listener.
				if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
					if(mConsentForm == null){
						Log.d(TAG, "Consent form is null");
						if (listener != null) {
							listener.onUMPConsentFormResult(false);
						}
						return;
					}
					
					// Show the consent form.
					mConsentForm.show(
						BBAndroidGame.AndroidGame().GetActivity(),
						new ConsentForm.OnConsentFormDismissedListener() {
							@Override
							public void onConsentFormDismissed(FormError formError) {
								// A non-null error means the form could not be shown; the listener
								// gets false and no new form is loaded.
								if (formError != null) {
									// Handle the error.
									Log.d(TAG, "Error showing consent form: " + formError.getMessage());
									if (listener != null) {
										listener.onUMPConsentFormResult(false);
									}
								} else {
									// Consent form was dismissed.
									// Handle the consent form dismissal.
									loadConsentForm();
									// True only says the form closed without error, not what the
									// user chose; the reload just above prepares a form for the
									// next call.
									if (listener != null) {
										listener.onUMPConsentFormResult(true);
									}
								}
							}
						}
					);
				}
			}
		};
		BBAndroidGame.AndroidGame().GetGameView().post(runnable);
	}
	
	/**
	 * Returns UNKNOWN when no consent information exists, so callers get a status value in every
	 * case.
	 */
	int getConsentStatus(){
		if(mConsentInformation == null){
			Log.d(TAG, "Consent information is null");
			return ConsentInformation.ConsentStatus.UNKNOWN;
		}
		
		return mConsentInformation.getConsentStatus();
	}
	
	/**
	 * Logs one line for each of the four known statuses; any other value logs nothing.
	 */
	private void logConsentStatus(){
		if(mConsentInformation != null){
			int status = mConsentInformation.getConsentStatus();
			if (status == ConsentInformation.ConsentStatus.UNKNOWN) {
				Log.d(TAG, "Consent status: UNKNOWN");
			}
			if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
				Log.d(TAG, "Consent status: NOT_REQUIRED");
			}
			if (status == ConsentInformation.ConsentStatus.REQUIRED) {
				Log.d(TAG, "Consent status: REQUIRED");
			}
			if (status == ConsentInformation.ConsentStatus.OBTAINED) {
				Log.d(TAG, "Consent status: OBTAINED");
			}
		}
	}
	
	/**
	 * Missing preference keys read as empty strings, which makes every flag false and the result
	 * false. Purpose 1 needs consent plus Google vendor consent, while purposes 2, 7, 9 and 10
	 * each accept either consent or legitimate interest.
	 */
	public boolean canShowAds() {
		Context ctx =BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		String PurposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
		String VendorConsent = prefs.getString("IABTCF_VendorConsents", "");
		String VendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
		String PurposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

		// Google's flag is read at the same position in both the vendor consent string and the
		// vendor legitimate-interest string.
		boolean hasGoogleVendorConsent = hasAttribute(VendorConsent, GOOGLE_VENDOR_ID);
		boolean hasGoogleVendorLI = hasAttribute(VendorLI, GOOGLE_VENDOR_ID);

		// Minimum required for at least non-personalized ads
		return (
			hasConsentFor(new ArrayList<Integer>(Arrays.asList(
				PURPOSE_STORE_AND_ACCESS_INFO)), PurposeConsent, hasGoogleVendorConsent) &&
			hasConsentOrLegitimateInterestFor(new ArrayList<Integer>(Arrays.asList(
				PURPOSE_SELECT_BASIC_ADS,
				PURPOSE_MEASURE_AD_PERFORMANCE,
				PURPOSE_MARKET_RESEARCH,
				PURPOSE_DEVELOP_PRODUCTS)), PurposeConsent, PurposeLI, hasGoogleVendorConsent, hasGoogleVendorLI)
		);
	}

	/**
	 * Same check as canShowAds, except that purposes 3 and 4 also need full consent; legitimate
	 * interest is not enough for them.
	 */
	public boolean canShowPersonalizedAds() {
		Context ctx = BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		String PurposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
		String VendorConsent = prefs.getString("IABTCF_VendorConsents", "");
		String VendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
		String PurposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

		boolean hasGoogleVendorConsent = hasAttribute(VendorConsent, GOOGLE_VENDOR_ID);
		boolean hasGoogleVendorLI = hasAttribute(VendorLI, GOOGLE_VENDOR_ID);

		// Minimum required for personalized ads
		return (
			hasConsentFor(new ArrayList<Integer>(Arrays.asList(
				PURPOSE_STORE_AND_ACCESS_INFO,
				PURPOSE_PERSONALISED_ADS_PROFILE,
				PURPOSE_SELECT_PERSONALISED_ADS)), PurposeConsent, hasGoogleVendorConsent) &&
			hasConsentOrLegitimateInterestFor(new ArrayList<Integer>(Arrays.asList(
				PURPOSE_SELECT_BASIC_ADS,
				PURPOSE_MEASURE_AD_PERFORMANCE,
				PURPOSE_MARKET_RESEARCH,
				PURPOSE_DEVELOP_PRODUCTS)), PurposeConsent, PurposeLI, hasGoogleVendorConsent, hasGoogleVendorLI)
		);
	}

	// Checks the 1-based position in a string of '0'/'1' flags.
	private boolean hasAttribute(String input, int index) {
		if (input == null) {
			return false;
		}

		// Strings shorter than the position give false instead of throwing; for example "0101"
		// with position 2 reads index 1 and gives true, and position 5 gives false.
		return input.length() >= index &&
			input.charAt(index-1) == '1';
	}

	/**
	 * Every listed purpose must have its consent flag set, and then the Google vendor consent flag
	 * decides; the first missing purpose is logged and ends the check.
	 */
	private boolean hasConsentFor(List<Integer> purposes, String PurposeConsent, boolean hasGoogleVendorConsent) {
		for (Integer p : purposes) {
			if (!hasAttribute(PurposeConsent, p)) {
				Log.e(TAG, "hasConsentFor: denied for purpose #" + p);
				return false;
			}
		}
		return hasGoogleVendorConsent;
	}

	/**
	 * A purpose passes if both its legitimate-interest flag and Google's vendor LI flag are set,
	 * or both its consent flag and Google's vendor consent flag are set. For example, purpose 7
	 * with LI '1' and vendor LI true passes even when its consent flag is '0'.
	 */
	private boolean hasConsentOrLegitimateInterestFor(List<Integer> purposes, String PurposeConsent, String PurposeLI, boolean hasGoogleVendorConsent, boolean hasGoogleVendorLI) {
		for (Integer p : purposes) {
			boolean purposeLI = hasAttribute(PurposeLI, p) && hasGoogleVendorLI;
			boolean purposeConsent = hasAttribute(PurposeConsent, p) && hasGoogleVendorConsent;
			if (!(purposeLI || purposeConsent)) {
				Log.e(TAG, "hasConsentOrLegitimateInterestFor: denied for #" + p);
				return false;
			}
		}

		// Reached only when every purpose passed, so an empty list also returns true.
		return true;
	}
}
