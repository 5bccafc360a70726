/*
 * Growable list of async event sources, with a membership test, reads by index and removal by
 * value.
 */
package com.valritor.escapes;

import java.util.ArrayList;

/**
 * Stack of c_IAsyncEventSource.
 */
class c_Stack2{
	ArrayList<c_IAsyncEventSource> m_data;
	public c_Stack2(){
		m_data=null;
	}
	public final c_Stack2 m_Stack_new(){
		m_data=new ArrayList<c_IAsyncEventSource>();
		return this;
	}
	public final void p_Push4(c_IAsyncEventSource t_value){
		m_data.add(t_value);
	}
	public final boolean p_Contains5(c_IAsyncEventSource t_value){
		return m_data.contains(t_value);
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return m_data.get(t_index);
	}
	public final int p_Length2(){
		return m_data.size();
	}
	public final void p_RemoveEach2(c_IAsyncEventSource t_value){
		// ArrayList.remove drops one occurrence per call, so the loop runs until none is left and
		// every duplicate is removed.
		while(m_data.remove(t_value)){
		}
	}
}
