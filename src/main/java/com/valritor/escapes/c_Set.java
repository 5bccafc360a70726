package com.valritor.escapes;

/**
 * Set of strings kept as the keys of its map.
 */
class c_Set{
	c_StringMap3 m_map;
	public final c_Set m_Set_new(c_StringMap3 t_map){
		m_map=t_map;
		return this;
	}
	public final boolean p_Contains(String t_value){
		return m_map.p_Contains(t_value);
	}
	public final void p_Insert(String t_value){
		m_map.p_Insert(t_value,null);
	}
}
