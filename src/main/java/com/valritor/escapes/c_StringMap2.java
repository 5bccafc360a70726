package com.valritor.escapes;

/**
 * Map of language code to its list of levels.
 */
class c_StringMap2{
	java.util.HashMap<String,c_ArrayList> m_map=new java.util.HashMap<String,c_ArrayList>();
	public final c_StringMap2 m_StringMap_new(){
		return this;
	}
	/**
	 * Null when the key is missing.
	 */
	public final c_ArrayList p_Get(String t_key){
		return m_map.get(t_key);
	}
	public final void p_Set2(String t_key,c_ArrayList t_value){
		m_map.put(t_key,t_value);
	}
}
