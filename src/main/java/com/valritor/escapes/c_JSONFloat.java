/*
 * Holds a JSON number that had a fraction or exponent; it writes back as Java float text, so 1e3
 * becomes 1000.0.
 */
package com.valritor.escapes;

class c_JSONFloat extends c_JSONDataItem{
	float m_value;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	/**
	 * Truncates toward zero.
	 */
	public final int p_ToInt(){
		return (int)m_value;
	}
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
