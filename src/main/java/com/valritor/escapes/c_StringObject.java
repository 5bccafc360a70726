/*
 * Wraps one string value and returns it unchanged from p_ToString. The value is built from an int,
 * a float or a string; m_StringObject_new4 keeps the empty default.
 */
package com.valritor.escapes;

class c_StringObject{
	public c_StringObject() {
		m_value="";
	}
	String m_value;
	public final c_StringObject m_StringObject_new(int t_v) {
		m_value=String.valueOf(t_v);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_v) {
		m_value=String.valueOf(t_v);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_v) {
		m_value=t_v;
		return this;
	}
	public final c_StringObject m_StringObject_new4() {
		return this;
	}
	public final String p_ToString() {
		return m_value;
	}
}
