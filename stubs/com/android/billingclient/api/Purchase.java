// Stand-in for Play Billing (com.android.billingclient:billing): it never takes payment; the connection and product query succeed and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

public final class Purchase {
	public interface PurchaseState {
		int PURCHASED = 1;
	}
	private Purchase() {}
	public int getPurchaseState() { return 0; }
	public String getPurchaseToken() { return ""; }
	public java.util.List<String> getProducts() { return java.util.Collections.emptyList(); }
}
