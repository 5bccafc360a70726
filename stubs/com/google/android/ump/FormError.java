// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent is not required, forms load and close without error.
package com.google.android.ump;

public class FormError {
	private final String message;

	public FormError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
