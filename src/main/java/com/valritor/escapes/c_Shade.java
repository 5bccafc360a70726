package com.valritor.escapes;

/**
 * A black layer that dims what is under it (callers size it to the screen). With fading, p_show
 * moves its alpha over m_FADE_MS and it hides itself once faded out.
 */
class c_Shade extends c_Node2d{
	static float m_ALPHA=0.6f;
	static int m_FADE_MS=200;
	boolean m_fade;
	float m_targetAlpha;
	public c_Shade(){
		m_fade=false;
		m_targetAlpha=0.0f;
	}
	public final c_Shade m_Shade_new(boolean t_fade){
		super.m_Node2d_new();
		m_fade=t_fade;
		p_setColor(0,0,0);
		p_setAlpha(0.0f,false);
		return this;
	}
	public final void p_show(boolean t_show){
		m_targetAlpha=t_show ? m_ALPHA : 0.0f;
		if(t_show){
			p_visible2(true);
		}
		if(!m_fade){
			p_setAlpha(m_targetAlpha,false);
			p_visible2(t_show);
		}
	}
	public final void p_update(int t_ms){
		super.p_update(t_ms);
		float t_step=m_ALPHA*(float)t_ms/(float)m_FADE_MS;
		if(m__alpha<m_targetAlpha){
			m__alpha=bb_math.g_Min2(m__alpha+t_step,m_targetAlpha);
		}else{
			m__alpha=bb_math.g_Max2(m__alpha-t_step,m_targetAlpha);
			if(m__alpha==0.0f){
				p_visible2(false);
			}
		}
	}
	public final void p_draw(){
		bb_graphics.g_DrawRect(0.0f,0.0f,p_width(),p_height());
	}
}
