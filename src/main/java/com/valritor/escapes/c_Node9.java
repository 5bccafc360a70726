package com.valritor.escapes;

/**
 * Link of a circular list; c_HeadNode2 is its sentinel. No list of this kind is built yet.
 */
class c_Node9{
	c_Node9 m__succ;
	c_Node9 m__pred;
	public final c_Node9 m_Node_new2(){
		return this;
	}
}
