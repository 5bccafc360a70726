package com.valritor.escapes;

class c_TintAction extends c_Action{
	int[] m__startColor;
	int[] m__finalColor;
	int m__timeMs;
	float[] m__rate;
	c_IActionCallback m__receiver;
	int m__elapsedTime;
	public c_TintAction() {
		m__startColor=bb_std_lang.emptyIntArray;
		m__finalColor=bb_std_lang.emptyIntArray;
		m__timeMs=0;
		// One rate for each of the three colour channels. Colour arrays need at least three
		// entries.
		m__rate=new float[3];
		m__receiver=null;
		m__elapsedTime=0;
	}
	public final void p_init8(int[] m_theStartColor,int[] m_theEndColor,float m_theDuration,c_IActionCallback m_theReceiver) {
		m__startColor=m_theStartColor;
		m__finalColor=m_theEndColor;
		// The duration is in seconds and is stored as whole milliseconds, so 0.5 becomes 500.
		m__timeMs=(int)(m_theDuration*1000.0f);
		for(int m_i=0;m_i<bb_std_lang.length(m__rate);m_i=m_i+1){
			// Change per millisecond for each channel. Going from 0 to 255 over 500 ms gives 0.51.
			m__rate[m_i]=(float)(m__finalColor[m_i]-m__startColor[m_i])/(float)m__timeMs;
		}
		m__receiver=m_theReceiver;
	}
	public final c_TintAction m_TintAction_new(int[] m_theStartColor,int[] m_theEndColor,float m_theDuration,c_IActionCallback m_theReceiver) {
		super.m_Action_new();
		p_init8(m_theStartColor,m_theEndColor,m_theDuration,m_theReceiver);
		return this;
	}
	public final c_TintAction m_TintAction_new2() {
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d m_target) {
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d m_target,int m_t) {
		if(m__elapsedTime>=m__timeMs){
			c_Sprite m_targetSprite=bb_std_lang.as(c_Sprite.class,m_target);
			// Sets the exact final colour, since the truncated steps may stop short of it or pass
			// it.
			m_targetSprite.p_setColor2(m__finalColor);
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,m_target);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d m_target,int m_t) {
		m__elapsedTime+=m_t;
		c_Sprite m_targetSprite=bb_std_lang.as(c_Sprite.class,m_target);
		// Each channel is start plus rate times elapsed, cut to an int toward zero.
		m_targetSprite.p_setColor((int)((float)m__startColor[0]+m__rate[0]*(float)m__elapsedTime),(int)((float)m__startColor[1]+m__rate[1]*(float)m__elapsedTime),(int)((float)m__startColor[2]+m__rate[2]*(float)m__elapsedTime));
	}
}
