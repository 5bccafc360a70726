/*
 * Initialises a list head that links to itself both ways.
 */
package com.valritor.escapes;

class c_HeadNode2 extends c_Node9{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
