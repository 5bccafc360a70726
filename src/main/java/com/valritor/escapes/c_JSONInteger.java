/*
 * Holds a JSON number read without '.', 'e' or 'E'; it converts to itself and writes as plain
 * decimal digits.
 */
package com.valritor.escapes;

class c_JSONInteger extends c_JSONDataItem{
	int m_value;
	public final c_JSONInteger m_JSONInteger_new(int t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
