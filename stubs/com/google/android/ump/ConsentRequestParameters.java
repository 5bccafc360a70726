// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is not required, forms load and close without error.
package com.google.android.ump;

public class ConsentRequestParameters {
	public static class Builder {
		public Builder setTagForUnderAgeOfConsent(boolean underAge) {
			return this;
		}

		public ConsentRequestParameters build() {
			return new ConsentRequestParameters();
		}
	}
}
