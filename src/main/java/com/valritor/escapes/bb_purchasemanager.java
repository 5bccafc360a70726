/*
 * Holds the single shared purchase manager in a static field.
 */
package com.valritor.escapes;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
