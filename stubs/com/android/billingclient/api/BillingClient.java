// Stand-in for Play Billing (com.android.billingclient:billing): it never takes payment; the connection and product query succeed and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
	public interface BillingResponseCode {
		int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, ITEM_NOT_OWNED = 8;
	}
	public interface ProductType {
		String INAPP = "inapp";
	}
	public static class Builder {
		private PurchasesUpdatedListener listener;
		public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }
		public Builder enablePendingPurchases() { return this; }
		public BillingClient build() { return new BillingClient(listener); }
	}

	private final PurchasesUpdatedListener listener;
	private boolean ready;

	private BillingClient(PurchasesUpdatedListener l) { listener = l; }
	public static Builder newBuilder(Context context) { return new Builder(); }
	public boolean isReady() { return ready; }

	public void startConnection(BillingClientStateListener l) {
		ready = true;
		l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
	}

	public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
		List<ProductDetails> list = new ArrayList<ProductDetails>();
		for (int i = 0; i < params.products.size(); i++) list.add(new ProductDetails());
		l.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
	}

	/**
	 * Never opens a purchase screen: the listener hears USER_CANCELED with null purchases before
	 * this returns OK.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
		return new BillingResult(BillingResponseCode.OK);
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
		// Every consume fails with ITEM_NOT_OWNED, echoing the token.
		l.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.token);
	}
}
