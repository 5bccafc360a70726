/*
 * Integer x,y pair; the no-argument constructor leaves both at zero.
 */
package com.valritor.escapes;

class c_PointInt{
	int m_x;
	int m_y;
	public final c_PointInt m_PointInt_new(){
		return this;
	}
	public final c_PointInt m_PointInt_new2(int t_x,int t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
