// Stand-in for Play Billing (com.android.billingclient:billing): it never takes payment; the connection and product query succeed and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

public final class ProductDetails {
	ProductDetails() {}
}
