package com.valritor.escapes;

/**
 * Walks a c_ArrayList12 by index, from the first element to the last.
 */
class c_IEnumerator4{
	c_ArrayList12 m_list;
	int m_index;
	public final c_IEnumerator4 m_IEnumerator_new(c_ArrayList12 t_list){
		m_list=t_list;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_list.p_Size();
	}
	public final c_PuzzleIcon p_NextObject(){
		m_index+=1;
		return m_list.p_Get2(m_index-1);
	}
}
