/*
 * A JSON true or false; its JSON text is that bare word, without quotes.
 */
package com.valritor.escapes;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	public final boolean p_ToBool(){
		return m_value;
	}
	public final String p_ToJSONString(){
		return String.valueOf(m_value);
	}
}
