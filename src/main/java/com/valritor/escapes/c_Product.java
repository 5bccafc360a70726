package com.valritor.escapes;

/**
 * A product of the shop, found by its SKU among the products of both currencies (0 coins, 1 tokens).
 */
class c_Product{
	int m_currency=0;
	int m_index=-1;
	public final c_Product m_Product_new(String t_sku){
		for(int t_c=0;t_c<2;t_c=t_c+1){
			for(int t_i=0;t_i<bb_.g_currencyManager.p_getProductCount(t_c);t_i=t_i+1){
				if(bb_.g_currencyManager.p_getSku(t_c,t_i).equals(t_sku)){
					m_currency=t_c;
					m_index=t_i;
				}
			}
		}
		return this;
	}
	/**
	 * Called only for a paid purchase: adds its amount and keeps "hadIAP", which stops interstitials.
	 */
	public final void p_deliver(){
		bb_.g_currencyManager.p_addToBalance(m_currency,bb_.g_currencyManager.p_getProductAmount(m_currency,m_index));
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		bb_director.g_sharedPreferences.p_commit(false);
	}
}
