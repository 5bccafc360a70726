package com.valritor.escapes;

/**
 * The game's preferences: a JSON object that keeps itself as the app state text
 * (bb_app.g_LoadState / g_SaveState).
 */
class c_SharedPreferences extends c_JSONObject{
	/**
	 * Starts from the saved state; empty when none was saved or it is not a JSON object.
	 */
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		c_JSONObject t_saved=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadState()));
		if(t_saved!=null){
			m_values=t_saved.m_values;
		}
		return this;
	}
	/**
	 * Saves every value now; the flag makes no difference here.
	 */
	public final void p_commit(boolean t_async){
		bb_app.g_SaveState(p_ToJSONString());
	}
}
