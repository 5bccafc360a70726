/*
 * An abstract collection of c_LevelConfig items; p_ObjectEnumerator simply returns the enumerator
 * the subclass supplies.
 */
package com.valritor.escapes;

abstract class c_ICollection{
	public final c_ICollection m_ICollection_new(){
		return this;
	}
	abstract public c_IEnumerator p_Enumerator();
	abstract public int p_Size();
	public final c_IEnumerator p_ObjectEnumerator(){
		return p_Enumerator();
	}
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add(c_LevelConfig t_item);
}
