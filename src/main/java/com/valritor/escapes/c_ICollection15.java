/*
 * An abstract collection of c_Point items with size, array conversion and a typed add.
 */
package com.valritor.escapes;

abstract class c_ICollection15{
	public final c_ICollection15 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add13(c_Point t_item);
}
