/*
 * An abstract collection base declaring only size, conversion to an array and clear.
 */
package com.valritor.escapes;

abstract class c_ICollection16{
	public final c_ICollection16 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public Object[] p_ToArray();
	abstract public void p_Clear();
}
