/*
 * An abstract collection base declaring only size and conversion to an object array.
 */
package com.valritor.escapes;

abstract class c_ICollection3{
	public final c_ICollection3 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public Object[] p_ToArray();
}
