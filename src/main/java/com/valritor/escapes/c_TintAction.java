/*
 * Fades a sprite's RGB colour linearly from a start colour to a final colour over a duration given
 * in seconds. p_init8 turns the duration into milliseconds and precomputes a rate for each
 * channel. p_doStep advances the time and sets the colour as start plus rate times elapsed.
 * p_isDone then snaps to the final colour and notifies the receiver. The target must be a
 * c_Sprite.
 */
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
		// Only three channels are tinted, so both colour arrays need at least three entries.
		m__rate=new float[3];
		m__receiver=null;
		m__elapsedTime=0;
	}
	public final void p_init8(int[] t_theStartColor,int[] t_theEndColor,float t_theDuration,c_IActionCallback t_theReceiver) {
		m__startColor=t_theStartColor;
		m__finalColor=t_theEndColor;
		// A duration under 1 ms truncates to 0. The rates then become infinite or NaN, and
		// p_isDone succeeds as soon as it is checked.
		m__timeMs=(int)(t_theDuration*1000.0f);
		for(int t_i=0;t_i<bb_std_lang.length(m__rate);t_i=t_i+1){
			// For example, going from 0 to 255 over 0.5 s gives 500 ms and a rate of 0.51 per ms.
			m__rate[t_i]=(float)(m__finalColor[t_i]-m__startColor[t_i])/(float)m__timeMs;
		}
		m__receiver=t_theReceiver;
	}
	public final c_TintAction m_TintAction_new(int[] t_theStartColor,int[] t_theEndColor,float t_theDuration,c_IActionCallback t_theReceiver) {
		super.m_Action_new();
		p_init8(t_theStartColor,t_theEndColor,t_theDuration,t_theReceiver);
		return this;
	}
	public final c_TintAction m_TintAction_new2() {
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target) {
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_t) {
		if(m__elapsedTime>=m__timeMs){
			c_Sprite t_targetSprite=bb_std_lang.as(c_Sprite.class,t_target);
			// Setting the exact final colour undoes the truncation and any overshoot from the last
			// step.
			t_targetSprite.p_setColor2(m__finalColor);
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_target);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_t) {
		m__elapsedTime+=t_t;
		c_Sprite t_targetSprite=bb_std_lang.as(c_Sprite.class,t_target);
		// Casting truncates each channel. At 250 ms, 0 plus 0.51 times 250 is 127.5, which becomes
		// 127. A last step past the duration can overshoot the final value until p_isDone snaps it
		// back.
		t_targetSprite.p_setColor((int)((float)m__startColor[0]+m__rate[0]*(float)m__elapsedTime),(int)((float)m__startColor[1]+m__rate[1]*(float)m__elapsedTime),(int)((float)m__startColor[2]+m__rate[2]*(float)m__elapsedTime));
	}
}
