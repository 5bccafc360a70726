// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is not required, forms load and close without error.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	public interface ConsentStatus {
		int UNKNOWN = 0;
		int NOT_REQUIRED = 1;
		int REQUIRED = 2;
		int OBTAINED = 3;
	}

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	// The update always succeeds, on the main looper.
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, final OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				success.onConsentInfoUpdateSuccess();
			}
		});
	}

	public int getConsentStatus() {
		return ConsentStatus.NOT_REQUIRED;
	}

	public boolean isConsentFormAvailable() {
		return false;
	}
}
