/*
 * Stores each string wrapped in a c_StringObject and turns it back into a string through
 * p_ToString when read.
 */
package com.valritor.escapes;

/**
 * List of strings held as c_StringObject. Index checks go through bb_assert.
 */
class c_StringArrayList extends c_ICollection16{
	java.util.ArrayList<c_StringObject> m_items=new java.util.ArrayList<c_StringObject>();
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	public final void p_AddString(String t_value){
		m_items.add((new c_StringObject()).m_StringObject_new3(t_value));
	}
	public final String p_GetString(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.Get: index");
		// This asserts size-1 >= index. On an empty list size-1 is -1, so every index fails.
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.Get: index past end");
		return m_items.get(t_index).p_ToString();
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final Object[] p_ToArray(){
		// Returns the wrapper objects, not strings.
		return m_items.toArray();
	}
	/**
	 * Builds a typed String array in list order.
	 */
	public final String[] p_ToStringArray(){
		String[] t_arr=new String[m_items.size()];
		for(int t_i=0;t_i<t_arr.length;t_i=t_i+1){
			t_arr[t_i]=m_items.get(t_i).p_ToString();
		}
		return t_arr;
	}
	public final void p_Clear(){
		m_items.clear();
	}
}
