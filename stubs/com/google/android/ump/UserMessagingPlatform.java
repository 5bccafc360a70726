// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is not required, forms load and close without error.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
	private static final ConsentInformation consentInformation = new ConsentInformation();

	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm consentForm);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError formError);
	}

	public static ConsentInformation getConsentInformation(Context context) {
		return consentInformation;
	}

	// Loads at once.
	public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
		success.onConsentFormLoadSuccess(new ConsentForm());
	}
}
