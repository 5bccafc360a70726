package com.valritor.escapes;

class bb_networkadmanager{
	static NetworkAdManager g_networkAdManager;
	// Placeholder ad unit ids, in the form of MonkeyConfig.ADMOB_APP_ID.
	static String g_INTERSTITIAL_UNIT_ID="ca-app-pub-0000000000000000/0000000001";
	static String g_REWARDED_UNIT_ID="ca-app-pub-0000000000000000/0000000002";
	/**
	 * Creating the manager also creates its UMPManager, which requests the consent information.
	 * A rewarded video adds its reward to the tokens and reports like a purchase of tokens.
	 */
	public static void g_InitNetworkAds(){
		g_networkAdManager=new NetworkAdManager();
		g_networkAdManager.init(MonkeyConfig.ADMOB_APP_ID,g_INTERSTITIAL_UNIT_ID,new RewardedAdCallback(){
			public void onRewarded(String t_type,int t_amount){
				bb_.g_currencyManager.p_addToBalance(1,t_amount);
				c_IPurchaseListener t_listener=bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(0,null,0,"");
				}
			}
		});
	}
}
