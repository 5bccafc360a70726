package com.valritor.escapes;

/**
 * In-house ads from the shipped list ads.txt. Ads are offered in turn; a clicked ad is left out
 * for 30 days and a snoozed one for 3, kept in the preferences as the hour it may return.
 */
class c_AdManager{
	String[][] m_ads=new String[0][];
	int m_count=0;
	int m_current=-1;
	public final c_AdManager m_AdManager_new(){
		String[] t_lines=bb_std_lang.split(bb_app.g_LoadString("ads.txt"),"\n");
		m_ads=new String[t_lines.length][];
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()>0 && !t_line.startsWith("#")){
				m_ads[m_count]=bb_std_lang.split(t_line,"|");
				m_count=m_count+1;
			}
		}
		return this;
	}
	public static int m_hourNow(){
		return (int)(System.currentTimeMillis()/3600000L);
	}
	/**
	 * Makes the next ad that is not left out the current one; false when there is none.
	 */
	public final boolean p_chooseNextAd(){
		int t_next=bb_director.g_sharedPreferences.p_GetItem3("adNext",0);
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			int t_ad=(t_next+t_i)%m_count;
			if(bb_director.g_sharedPreferences.p_GetItem3("adOff_"+m_ads[t_ad][0],0)<=m_hourNow()){
				m_current=t_ad;
				bb_director.g_sharedPreferences.p_AddPrim2("adNext",(t_ad+1)%m_count);
				bb_director.g_sharedPreferences.p_commit(false);
				return true;
			}
		}
		return false;
	}
	public final String p_appId(){
		return m_ads[m_current][0];
	}
	public final int p_adCoins(){
		return Integer.parseInt(m_ads[m_current][1]);
	}
	public final String p_adImage(){
		return m_ads[m_current][2];
	}
	/**
	 * The UI language's variant; a missing one falls back to the first, as ads.txt says.
	 */
	public final String p_variant(String t_text){
		String[] t_variants=bb_std_lang.split(t_text,"~");
		return t_variants[bb_director.g_uiLanguageId<t_variants.length ? bb_director.g_uiLanguageId : 0];
	}
	public final String p_adTitle(){
		return p_variant(m_ads[m_current][3]);
	}
	public final String p_adText(){
		return p_variant(m_ads[m_current][4]);
	}
	public final void p_leaveOut(int t_hours){
		bb_director.g_sharedPreferences.p_AddPrim2("adOff_"+p_appId(),m_hourNow()+t_hours);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final void p_setAdClicked(){
		p_leaveOut(720);
	}
	public final void p_snoozeAd(){
		p_leaveOut(72);
	}
}
