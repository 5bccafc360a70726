package com.valritor.escapes;

/**
 * List of c_WordData. Index checks go through bb_assert.
 */
class c_ArrayList10 extends c_ICollection10{
	java.util.ArrayList<c_WordData> m_items=new java.util.ArrayList<c_WordData>();
	public final c_ArrayList10 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	public final boolean p_Add8(c_WordData t_item){
		return m_items.add(t_item);
	}
	/**
	 * Appends the other collection's elements in its order; false when it was empty.
	 */
	public final boolean p_AddAll(c_ICollection10 t_collection){
		Object[] t_arr=t_collection.p_ToArray();
		for(int t_i=0;t_i<t_arr.length;t_i=t_i+1){
			m_items.add((c_WordData)t_arr[t_i]);
		}
		return t_arr.length>0;
	}
	public final c_WordData p_Get2(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.Get: index");
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.Get: index past end");
		return m_items.get(t_index);
	}
	public final c_WordData p_RemoveAt(int t_index){
		bb_assert.g_AssertGreaterThanOrEqualInt(t_index,0,"ArrayList.RemoveAt: index");
		bb_assert.g_AssertGreaterThanOrEqualInt(m_items.size()-1,t_index,"ArrayList.RemoveAt: index past end");
		return m_items.remove(t_index);
	}
	public final int p_Size(){
		return m_items.size();
	}
	public final boolean p_IsEmpty(){
		return m_items.isEmpty();
	}
	/**
	 * Copies the elements to the front of t_arr, which must be large enough; returns the count.
	 */
	public final int p_FillArray(Object[] t_arr){
		for(int t_i=0;t_i<m_items.size();t_i=t_i+1){
			t_arr[t_i]=m_items.get(t_i);
		}
		return m_items.size();
	}
	public final Object[] p_ToArray(){
		return m_items.toArray();
	}
	public final c_IEnumerator3 p_Enumerator(){
		return (new c_IEnumerator3()).m_IEnumerator_new(this);
	}
}
