/*
 * An abstract collection of c_PuzzleIcon items; p_ObjectEnumerator returns the subclass
 * enumerator, alongside size, array conversion and add.
 */
package com.valritor.escapes;

abstract class c_ICollection12{
	public final c_ICollection12 m_ICollection_new(){
		return this;
	}
	abstract public c_IEnumerator4 p_Enumerator();
	abstract public int p_Size();
	public final c_IEnumerator4 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add10(c_PuzzleIcon t_item);
}
