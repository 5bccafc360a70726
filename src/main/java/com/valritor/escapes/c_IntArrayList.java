/*
 * Wraps a java.util.ArrayList; every index read or removal passes two bb_assert checks first.
 */
package com.valritor.escapes;

/**
 * List of ints held as c_IntObject. Index checks go through bb_assert.
 */
class c_IntArrayList extends c_ICollection11{
	java.util.ArrayList<c_IntObject> m_items=new java.util.ArrayList<c_IntObject>();
	public final c_IntArrayList m_IntArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	public final boolean p_Add9(c_IntObject t_item){
		return m_items.add(t_item);
	}
	public final void p_AddInt(int t_value){
		m_items.add((new c_IntObject()).m_IntObject_new(t_value));
	}
	public final c_IntObject p_Get2(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.Get: index");
		// The index must be at most size-1; on an empty list that is -1, so every index fails.
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.Get: index past end");
		return m_items.get(t_index);
	}
	public final int p_GetInt(int t_index){
		return p_Get2(t_index).p_ToInt();
	}
	public final c_IntObject p_RemoveAt(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.RemoveAt: index");
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.RemoveAt: index past end");
		return m_items.remove(t_index);
	}
	public final c_IntObject p_RemoveLast(){
		// On an empty list this asks for index -1, which the first check in p_RemoveAt rejects.
		return p_RemoveAt(m_items.size()-1);
	}
	/**
	 * Removes the first element holding t_value (a value, not an index); false when none does.
	 */
	public final boolean p_RemoveInt(int t_value){
		for(int t_i=0;t_i<m_items.size();t_i=t_i+1){
			if(m_items.get(t_i).p_ToInt()==t_value){
				// Returning right after the removal means the shifted indices are never read.
				m_items.remove(t_i);
				return true;
			}
		}
		return false;
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final Object[] p_ToArray(){
		return m_items.toArray();
	}
}
