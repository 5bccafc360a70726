package com.valritor.escapes;

/**
 * A display mode as bb_app.g_EnumDisplayModes lists it. Nothing reads a mode's size, so it keeps
 * none.
 */
class c_DisplayMode{
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		return this;
	}
}
