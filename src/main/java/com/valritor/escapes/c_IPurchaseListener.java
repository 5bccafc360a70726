package com.valritor.escapes;

/**
 * Told the result of a purchase or a restore.
 */
interface c_IPurchaseListener{
	public void p_onPurchaseComplete(int t_code,c_Product t_product,int t_pending,String t_msg);
	public void p_onRestorePurchasesComplete(int t_code,c_Product[] t_list);
}
