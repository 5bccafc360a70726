/*
 * Wraps a java.util.ArrayList of actions that can be appended to, searched, removed by object and
 * cleared.
 */
package com.valritor.escapes;

/**
 * List of c_Action.
 */
class c_ArrayList5 extends c_ICollection5{
	java.util.ArrayList<c_Action> m_items=new java.util.ArrayList<c_Action>();
	public final c_ArrayList5 m_ArrayList_new(){
		super.m_ICollection_new();
		return this;
	}
	public final boolean p_Add3(c_Action t_item){
		return m_items.add(t_item);
	}
	public final boolean p_Contains6(c_Action t_item){
		// Both tests use equals, and removing drops only the first match, returning false when
		// none is found.
		return m_items.contains(t_item);
	}
	public final boolean p_Remove4(c_Action t_item){
		return m_items.remove(t_item);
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
}
