package com.valritor.escapes;

/**
 * Map of name to c_JSONDataItem, kept in the key order that p_Compare gives.
 */
abstract class c_Map7{
	java.util.TreeMap<String,c_JSONDataItem> m_map=new java.util.TreeMap<String,c_JSONDataItem>((t_a,t_b)->p_Compare(t_a,t_b));
	public final c_Map7 m_Map_new(){
		return this;
	}
	abstract public int p_Compare(String t_lhs,String t_rhs);
	public final boolean p_Contains(String t_key){
		return m_map.containsKey(t_key);
	}
	/**
	 * Null when the key is missing.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		return m_map.get(t_key);
	}
	/**
	 * Adds the key or replaces its value.
	 */
	public final void p_Set7(String t_key,c_JSONDataItem t_value){
		m_map.put(t_key,t_value);
	}
}
