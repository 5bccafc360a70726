/*
 * An abstract collection of c_IntObject items exposing only size, array conversion and a typed
 * add.
 */
package com.valritor.escapes;

abstract class c_ICollection11{
	public final c_ICollection11 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add9(c_IntObject t_item);
}
