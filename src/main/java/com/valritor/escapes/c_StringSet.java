/*
 * Backs the inherited set with a freshly created c_StringMap3.
 */
package com.valritor.escapes;

class c_StringSet extends c_Set{
	public c_StringSet() {
	}
	public final c_StringSet m_StringSet_new() {
		super.m_Set_new((new c_StringMap3()).m_StringMap_new());
		return this;
	}
}
