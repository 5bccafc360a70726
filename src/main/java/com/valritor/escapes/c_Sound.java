/*
 * Wraps one loaded audio sample so the audio functions can play it.
 */
package com.valritor.escapes;

class c_Sound{
	gxtkSample m_sample;
	public c_Sound(){
		m_sample=null;
	}
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
}
