/*
 * An abstract collection of c_WordData items with size, emptiness, bulk add, array filling and
 * conversion; p_ObjectEnumerator forwards to the subclass's p_Enumerator.
 */
package com.valritor.escapes;

abstract class c_ICollection10{
	public final c_ICollection10 m_ICollection_new(){
		return this;
	}
	abstract public c_IEnumerator3 p_Enumerator();
	abstract public int p_Size();
	abstract public boolean p_AddAll(c_ICollection10 t_collection);
	abstract public boolean p_IsEmpty();
	public final c_IEnumerator3 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	abstract public int p_FillArray(Object[] t_arr);
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add8(c_WordData t_item);
}
