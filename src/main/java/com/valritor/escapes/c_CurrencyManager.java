package com.valritor.escapes;

/**
 * Balances of coins (currency 0) and tokens (currency 1), kept in the preferences as "bal0" and
 * "bal1", and the products that sell them.
 */
class c_CurrencyManager{
	static int m_HINT_COST_LETTER;
	static int m_HINT_COST_SHUFFLE;
	static int m_HINT_COST_THEME;
	static int[] m_START_BALANCE;
	/**
	 * Per currency: the amount each product gives and its price text.
	 */
	static int[][] m_PRODUCT_AMOUNTS;
	static String[][] m_PRODUCT_PRICES;
	public c_CurrencyManager(){
	}
	public final c_CurrencyManager m_CurrencyManager_new(){
		return this;
	}
	public final int p_getBalance(int t_currency){
		return bb_director.g_sharedPreferences.p_GetItem3("bal"+String.valueOf(t_currency),m_START_BALANCE[t_currency]);
	}
	public final int p_addToBalance(int t_currency,int t_amount){
		int t_balance=p_getBalance(t_currency)+t_amount;
		bb_director.g_sharedPreferences.p_AddPrim2("bal"+String.valueOf(t_currency),t_balance);
		bb_director.g_sharedPreferences.p_commit(false);
		return t_balance;
	}
	public final String p_SKUPrefix(){
		return bb_.g_packageId[1]+".";
	}
	public final int p_getProductCount(int t_currency){
		return bb_std_lang.length(m_PRODUCT_AMOUNTS[t_currency]);
	}
	public final int p_getProductAmount(int t_currency,int t_index){
		return m_PRODUCT_AMOUNTS[t_currency][t_index];
	}
	public final String p_getProductPrice(int t_currency,int t_index){
		return m_PRODUCT_PRICES[t_currency][t_index];
	}
	/**
	 * For example "com.valritor.escapes.coins_300".
	 */
	public final String p_getSku(int t_currency,int t_index){
		String[] t_names=new String[]{"coins_","tokens_"};
		return p_SKUPrefix()+t_names[t_currency]+String.valueOf(p_getProductAmount(t_currency,t_index));
	}
}
