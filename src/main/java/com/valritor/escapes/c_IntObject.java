package com.valritor.escapes;

/**
 * An int boxed for the object lists.
 */
class c_IntObject{
	int m_value;
	public final c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
}
