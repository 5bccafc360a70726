package com.valritor.escapes;

/**
 * A JSON value. The conversions a kind does not override give 0, false or its JSON text.
 */
abstract class c_JSONDataItem{
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	abstract public String p_ToJSONString();
	public int p_ToInt(){
		return 0;
	}
	public boolean p_ToBool(){
		return false;
	}
	public String p_ToString(){
		return p_ToJSONString();
	}
}
