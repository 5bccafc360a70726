package com.valritor.escapes;

/**
 * List of c_Scene: the type of bb_director.g_sceneStack, which nothing fills.
 */
class c_ArrayList3 extends c_ICollection3{
	java.util.ArrayList<c_Scene> m_items=new java.util.ArrayList<c_Scene>();
	public final int p_Size(){
		return m_items.size();
	}
	public final Object[] p_ToArray(){
		return m_items.toArray();
	}
}
