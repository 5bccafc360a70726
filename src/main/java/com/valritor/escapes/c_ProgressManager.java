package com.valritor.escapes;

/**
 * Progress kept in the preferences under "progress", one object per UI language id: "s<id>"
 * puzzle status (0 locked, 1 open, 2 solved), "p<id>" the puzzle's saved grid, "l<index>" 1 for an
 * unlocked level. Level 0 is always open.
 */
class c_ProgressManager{
	public c_ProgressManager(){
	}
	public static c_JSONObject m_data(){
		c_JSONObject t_all=bb_std_lang.as(c_JSONObject.class,bb_director.g_sharedPreferences.p_GetItem("progress"));
		if(t_all==null){
			t_all=(new c_JSONObject()).m_JSONObject_new();
			bb_director.g_sharedPreferences.p_AddItem("progress",t_all);
		}
		String t_lang=String.valueOf(bb_director.g_uiLanguageId);
		c_JSONObject t_data=bb_std_lang.as(c_JSONObject.class,t_all.p_GetItem(t_lang));
		if(t_data==null){
			t_data=(new c_JSONObject()).m_JSONObject_new();
			t_all.p_AddItem(t_lang,t_data);
		}
		return t_data;
	}
	public static int m_getPuzzleStatus(String t_id){
		return m_data().p_GetItem3("s"+t_id,0);
	}
	/**
	 * A locked puzzle becomes open; a solved one stays solved.
	 */
	public static void m_unlockPuzzle(String t_id){
		if(m_getPuzzleStatus(t_id)==0){
			m_data().p_AddPrim2("s"+t_id,1);
		}
	}
	/**
	 * A solved puzzle keeps no grid, so a replay starts from a new shuffle.
	 */
	public static void m_markPuzzleAsSolved(String t_id){
		c_JSONObject t_data=m_data();
		t_data.p_AddPrim2("s"+t_id,2);
		t_data.p_AddItem("p"+t_id,(new c_JSONObject()).m_JSONObject_new());
	}
	/**
	 * Null when the puzzle has no saved grid.
	 */
	public static c_JSONObject m_getPuzzleProgressData(String t_id){
		c_JSONObject t_json=bb_std_lang.as(c_JSONObject.class,m_data().p_GetItem("p"+t_id));
		if(t_json==null || !t_json.m_values.p_Contains("o")){
			return null;
		}
		return t_json;
	}
	public static void m_setPuzzleProgressData(String t_id,c_JSONObject t_json){
		m_data().p_AddItem("p"+t_id,t_json);
	}
	public static boolean m_isLevelUnlocked(int t_index){
		return t_index==0 || m_data().p_GetItem3("l"+String.valueOf(t_index),0)==1;
	}
	public static void m_unlockLevel(int t_index){
		m_data().p_AddPrim2("l"+String.valueOf(t_index),1);
	}
	/**
	 * Over the levels of the UI language.
	 */
	public static boolean m_allLevelsUnlocked(){
		for(int t_i=0;t_i<bb_.g_puzzleManager.p_getLevelCount();t_i=t_i+1){
			if(!m_isLevelUnlocked(t_i)){
				return false;
			}
		}
		return true;
	}
	public static void m_saveData(){
		bb_director.g_sharedPreferences.p_commit(false);
	}
	/**
	 * Drops every language's puzzle and level state; balances and settings stay.
	 */
	public static void m_eraseData(){
		bb_director.g_sharedPreferences.p_AddItem("progress",(new c_JSONObject()).m_JSONObject_new());
		m_saveData();
	}
}
