// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is not required, forms load and close without error.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}

	// The form is dismissed at once, without error.
	public void show(Activity activity, OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
