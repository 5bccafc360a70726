package com.valritor.escapes;

/**
 * Orders boxed ints by value and boxed strings by String.compareTo; any other pair counts as equal.
 */
class c_DefaultComparator extends c_IComparator{
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_o1,Object t_o2){
		if(t_o1 instanceof c_IntObject && t_o2 instanceof c_IntObject){
			return Integer.compare(((c_IntObject)t_o1).p_ToInt(),((c_IntObject)t_o2).p_ToInt());
		}
		if(t_o1 instanceof c_StringObject && t_o2 instanceof c_StringObject){
			return ((c_StringObject)t_o1).p_ToString().compareTo(((c_StringObject)t_o2).p_ToString());
		}
		return 0;
	}
}
