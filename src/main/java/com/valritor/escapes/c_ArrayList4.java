/*
 * Wraps a java.util.ArrayList of nodes with checked insert, read and remove by index. Insert
 * allows one index more than read and remove do, so a node can be placed at the end.
 */
package com.valritor.escapes;

/**
 * List of c_Node2d (a node's children). Index checks go through bb_assert.
 */
class c_ArrayList4 extends c_ICollection4{
	java.util.ArrayList<c_Node2d> m_items=new java.util.ArrayList<c_Node2d>();
	public final c_ArrayList4 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	/**
	 * Puts the node at t_index (0 to the size), moving later ones up.
	 */
	public final void p_Insert(int t_index,c_Node2d t_item){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.Insert: index");
		// Compares with the size rather than size-1, so with 3 nodes index 3 appends, while index
		// 4 fails the assert.
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size(),t_index,"ArrayList.Insert: index past end");
		m_items.add(t_index,t_item);
	}
	public final c_Node2d p_Get2(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.Get: index");
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.Get: index past end");
		return m_items.get(t_index);
	}
	public final c_Node2d p_RemoveAt(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.RemoveAt: index");
		// Comparing size-1 with the index rejects every index of an empty list. The removed node
		// is returned to the caller.
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.RemoveAt: index past end");
		return m_items.remove(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final Object[] p_ToArray(){
		return m_items.toArray();
	}
}
