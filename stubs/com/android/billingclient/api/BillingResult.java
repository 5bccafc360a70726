// Stand-in for Play Billing (com.android.billingclient:billing): it never takes payment; the connection and product query succeed and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

public final class BillingResult {
	private final int code;
	BillingResult(int code) { this.code = code; }
	public int getResponseCode() { return code; }
}
