package com.valritor.escapes;

/**
 * A loading indicator: a ring of eight dots, brighter towards the head, turning at t_speed degrees
 * a second (negative: clockwise).
 */
class c_Spinner extends c_Node2d{
	float m_speed;
	public c_Spinner(){
		m_speed=0.0f;
	}
	public final c_Spinner m_Spinner_new(float t_size,float t_speed){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		m_speed=t_speed;
		return this;
	}
	public final void p_update(int t_ms){
		super.p_update(t_ms);
		p_setAngle((p_angle()+m_speed*(float)t_ms/1000.0f)%360.0f);
	}
	public final void p_draw(){
		float t_r=p_width()*0.1f;
		float t_ring=p_width()*0.5f-t_r;
		for(int t_i=0;t_i<8;t_i=t_i+1){
			// The head leads in the turning direction.
			double t_a=(m_speed<0.0f ? -1 : 1)*t_i*Math.PI/4.0;
			bb_graphics.g_SetAlpha(m__alpha*(float)(t_i+1)/8.0f);
			bb_graphics.g_DrawOval(p_width()*0.5f+t_ring*(float)Math.cos(t_a)-t_r,p_height()*0.5f-t_ring*(float)Math.sin(t_a)-t_r,t_r*2.0f,t_r*2.0f);
		}
	}
}
