// Stand-in for Play Billing (com.android.billingclient:billing): it never takes payment; the connection and product query succeed and every purchase flow ends as cancelled by the user.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
	final List<Product> products;
	private QueryProductDetailsParams(List<Product> p) { products = p; }
	public static Builder newBuilder() { return new Builder(); }

	public static final class Builder {
		private List<Product> products;
		public Builder setProductList(List<Product> p) { products = p; return this; }
		public QueryProductDetailsParams build() { return new QueryProductDetailsParams(products); }
	}

	public static final class Product {
		public static Builder newBuilder() { return new Builder(); }
		public static final class Builder {
			public Builder setProductId(String id) { return this; }
			public Builder setProductType(String type) { return this; }
			public Product build() { return new Product(); }
		}
	}
}
