/*
 * Growable list of display modes. Items are added at the end and read back together as an array in
 * push order.
 */
package com.valritor.escapes;

import java.util.ArrayList;

/**
 * Stack of c_DisplayMode.
 */
class c_Stack{
	ArrayList<c_DisplayMode> m_data;
	public c_Stack(){
		m_data=null;
	}
	public final c_Stack m_Stack_new(){
		m_data=new ArrayList<c_DisplayMode>();
		return this;
	}
	public final void p_Push(c_DisplayMode t_value){
		m_data.add(t_value);
	}
	public final c_DisplayMode[] p_ToArray(){
		return m_data.toArray(new c_DisplayMode[0]);
	}
}
