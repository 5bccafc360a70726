/*
 * An abstract collection of c_WordLabel items with typed add, clear, size and array conversion;
 * p_ObjectEnumerator forwards to the subclass enumerator.
 */
package com.valritor.escapes;

abstract class c_ICollection13{
	public final c_ICollection13 m_ICollection_new(){
		return this;
	}
	abstract public c_IEnumerator5 p_Enumerator();
	abstract public int p_Size();
	public final c_IEnumerator5 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add11(c_WordLabel t_item);
	abstract public void p_Clear();
}
