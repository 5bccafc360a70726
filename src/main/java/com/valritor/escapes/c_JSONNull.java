/*
 * The JSON null value; it converts to 0, false and the text null.
 */
package com.valritor.escapes;

class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	public final String p_ToJSONString(){
		return "null";
	}
}
