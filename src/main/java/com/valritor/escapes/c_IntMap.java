/*
 * Wraps a HashMap with boxed Integer keys; m_IntMap_new must run before either call, since the
 * constructor leaves the map null.
 */
package com.valritor.escapes;

import java.util.HashMap;

/**
 * Map from int to c_DisplayMode.
 */
class c_IntMap{
	HashMap<Integer,c_DisplayMode> m_map;
	public c_IntMap(){
		m_map=null;
	}
	public final c_IntMap m_IntMap_new(){
		m_map=new HashMap<Integer,c_DisplayMode>();
		return this;
	}
	public final boolean p_Contains3(int t_key){
		return m_map.containsKey(t_key);
	}
	public final void p_Insert3(int t_key,c_DisplayMode t_value){
		m_map.put(t_key,t_value);
	}
}
