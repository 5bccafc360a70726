package com.valritor.escapes;

/**
 * Resizes the node (with its children) by a factor over a time, along an ease: from its size when
 * the action is added to that size times the factor.
 */
class c_ScaleAction extends c_Action{
	float m__scale;
	int m__duration;
	c_IActionCallback m__receiver;
	c_Tweener m__tweener;
	int m__elapsedTime;
	float m__applied;
	public c_ScaleAction(){
		m__scale=1.0f;
		m__duration=0;
		m__receiver=null;
		m__tweener=null;
		m__elapsedTime=0;
		m__applied=1.0f;
	}
	public final c_ScaleAction m_ScaleAction_new(float t_scale,int t_durationMs,c_IActionCallback t_receiver,int t_ease){
		super.m_Action_new();
		p_init3(t_scale,t_durationMs,t_receiver,t_ease);
		return this;
	}
	public final void p_init3(float t_scale,int t_durationMs,c_IActionCallback t_receiver,int t_ease){
		m__scale=t_scale;
		m__duration=t_durationMs;
		m__receiver=t_receiver;
		m__tweener=c_Action.m_tweener(t_ease);
	}
	public final void p_onActivated(c_Node2d t_target){
		m__elapsedTime=0;
		m__applied=1.0f;
	}
	/**
	 * Resizes by the ratio of the eased factor to the factor already applied.
	 */
	public final void p_doStep(c_Node2d t_target,int t_ms){
		m__elapsedTime+=t_ms;
		float t_factor=m__scale;
		if(m__elapsedTime<m__duration){
			t_factor=m__tweener.p_Do((float)m__elapsedTime,1.0f,m__scale-1.0f,(float)m__duration);
		}
		t_target.p_resizeBy2(t_factor/m__applied,true,true);
		m__applied=t_factor;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_ms){
		if(m__elapsedTime>=m__duration){
			p_complete(m__receiver,t_target);
			return true;
		}
		return false;
	}
}
