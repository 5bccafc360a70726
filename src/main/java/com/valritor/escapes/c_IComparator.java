package com.valritor.escapes;

/**
 * Orders two elements: negative, zero or positive, like String.compareTo.
 */
abstract class c_IComparator{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	abstract public int p_Compare3(Object t_o1,Object t_o2);
}
