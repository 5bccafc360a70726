/*
 * A move action run in three calls: p_onActivated records the start and resets the clock, p_doStep
 * adds each step's milliseconds and places the node, and p_isDone reports completion and notifies
 * the receiver.
 */
package com.valritor.escapes;

/**
 * Moves the node from its position when the action is added to (x,y) over a time, along an ease.
 */
class c_MoveToWithTweenAction extends c_Action{
	float m__toX;
	float m__toY;
	float m__fromX;
	float m__fromY;
	int m__duration;
	c_IActionCallback m__receiver;
	c_Tweener m__tweener;
	int m__elapsedTime;
	public c_MoveToWithTweenAction(){
		m__toX=0.0f;
		m__toY=0.0f;
		m__fromX=0.0f;
		m__fromY=0.0f;
		m__duration=0;
		m__receiver=null;
		m__tweener=null;
		m__elapsedTime=0;
	}
	/**
	 * t_id is not used.
	 */
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_x,float t_y,int t_durationMs,c_IActionCallback t_receiver,int t_ease,int t_id){
		super.m_Action_new();
		m__toX=t_x;
		m__toY=t_y;
		m__duration=t_durationMs;
		m__receiver=t_receiver;
		m__tweener=c_Action.m_tweener(t_ease);
		return this;
	}
	public final void p_onActivated(c_Node2d t_target){
		m__elapsedTime=0;
		m__fromX=t_target.p_x();
		m__fromY=t_target.p_y();
	}
	public final void p_doStep(c_Node2d t_target,int t_ms){
		m__elapsedTime+=t_ms;
		// From the duration on, the node is put exactly on the target so the ease cannot leave it
		// short; a duration of 0 jumps there on the first step.
		if(m__elapsedTime>=m__duration){
			t_target.p_setPosition(m__toX,m__toY);
		}else{
			float t_t=(float)m__elapsedTime;
			float t_d=(float)m__duration;
			// Each axis is eased on its own with change = to minus from; e.g. linear from 0 to 100
			// over 200 ms gives 25 at 50 ms.
			t_target.p_setPosition(m__tweener.p_Do(t_t,m__fromX,m__toX-m__fromX,t_d),m__tweener.p_Do(t_t,m__fromY,m__toY-m__fromY,t_d));
		}
	}
	public final boolean p_isDone(c_Node2d t_target,int t_ms){
		if(m__elapsedTime>=m__duration){
			// The receiver is told through p_complete at the same check that first reports the
			// action done.
			p_complete(m__receiver,t_target);
			return true;
		}
		return false;
	}
}
