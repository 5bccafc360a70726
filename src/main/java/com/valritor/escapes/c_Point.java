/*
 * Mutable float x,y pair, returned new by the node coordinate mappings.
 */
package com.valritor.escapes;

class c_Point{
	float m_x;
	float m_y;
	public final c_Point m_Point_new(){
		return this;
	}
	public final c_Point m_Point_new2(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
