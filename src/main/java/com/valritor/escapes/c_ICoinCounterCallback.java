/*
 * Asks the implementer to show a purchase dialog for a currency type.
 */
package com.valritor.escapes;

interface c_ICoinCounterCallback{
	public void p_showPurchaseDialog(int t_currencyType);
}
