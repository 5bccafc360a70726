/*
 * An abstract collection of c_PuzzleConfig items exposing size, array conversion and a typed add.
 */
package com.valritor.escapes;

abstract class c_ICollection2{
	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add2(c_PuzzleConfig t_item);
}
