/*
 * An abstract collection of c_Particle items supporting a typed add and remove, size and array
 * conversion.
 */
package com.valritor.escapes;

abstract class c_ICollection14{
	public final c_ICollection14 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public boolean p_Remove6(c_Particle t_item);
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add12(c_Particle t_item);
}
