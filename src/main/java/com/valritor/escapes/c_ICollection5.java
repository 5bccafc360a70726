/*
 * An abstract collection of c_Action items with typed add, contains, remove and clear, plus size
 * and conversion to an array.
 */
package com.valritor.escapes;

abstract class c_ICollection5{
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	abstract public int p_Size();
	abstract public boolean p_Contains6(c_Action t_item);
	abstract public boolean p_Remove4(c_Action t_item);
	abstract public Object[] p_ToArray();
	abstract public boolean p_Add3(c_Action t_item);
	abstract public void p_Clear();
}
