/*
 * Orders the inherited map's string keys with String.compareTo, which compares UTF-16 code units
 * case-sensitively.
 */
package com.valritor.escapes;

class c_StringMap5 extends c_Map7{
	public c_StringMap5() {
	}
	public final c_StringMap5 m_StringMap_new() {
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
}
