// Stand-in for Play Billing (com.android.billingclient:billing): it never takes payment; the connection and product query succeed and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

public final class ConsumeParams {
	final String token;
	private ConsumeParams(String t) { token = t; }
	public static Builder newBuilder() { return new Builder(); }

	public static final class Builder {
		private String token;
		public Builder setPurchaseToken(String t) { token = t; return this; }
		public ConsumeParams build() { return new ConsumeParams(token); }
	}
}
