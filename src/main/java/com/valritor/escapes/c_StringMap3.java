package com.valritor.escapes;

/**
 * Map of string to object, the store behind c_StringSet.
 */
class c_StringMap3{
	java.util.HashMap<String,Object> m_map=new java.util.HashMap<String,Object>();
	public final c_StringMap3 m_StringMap_new(){
		return this;
	}
	public final boolean p_Contains(String t_key){
		return m_map.containsKey(t_key);
	}
	public final void p_Insert(String t_key,Object t_value){
		m_map.put(t_key,t_value);
	}
}
