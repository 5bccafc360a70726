/*
 * Wraps a java.util.ArrayList of word labels that can be appended to, read by checked index and
 * emptied with p_Clear.
 */
package com.valritor.escapes;

/**
 * List of c_WordLabel. Index checks go through bb_assert.
 */
class c_ArrayList13 extends c_ICollection13{
	java.util.ArrayList<c_WordLabel> m_items=new java.util.ArrayList<c_WordLabel>();
	public final c_ArrayList13 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	public final boolean p_Add11(c_WordLabel t_item){
		return m_items.add(t_item);
	}
	public final c_WordLabel p_Get2(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.Get: index");
		// Comparing size-1 with the index rejects every index of an empty list, e.g. size 0 gives
		// -1, and index 3 when size is 3.
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.Get: index past end");
		return m_items.get(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final Object[] p_ToArray(){
		return m_items.toArray();
	}
	public final void p_Clear(){
		m_items.clear();
	}
	public final c_IEnumerator5 p_Enumerator(){
		return new c_IEnumerator5();
	}
}
