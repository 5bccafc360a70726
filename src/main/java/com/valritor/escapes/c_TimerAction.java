/*
 * Adds up the time passed to p_doStep. Once the total reaches m__delay, it notifies the callback
 * receiver and queues the chained next action on its node. It then either finishes or, when
 * repeated, restarts from zero. The elapsed count is reset on activation.
 */
package com.valritor.escapes;

class c_TimerAction extends c_Action{
	int m__delay;
	c_IActionCallback m__callbackReceiver;
	/**
	 * Returned by p_getId so one receiver can tell several timers apart.
	 */
	int m__timerId;
	boolean m__isRepeated;
	int m__elapsedTime;
	public c_TimerAction() {
		m__delay=0;
		m__callbackReceiver=null;
		m__timerId=0;
		m__isRepeated=false;
		m__elapsedTime=0;
	}
	public final void p_init4(int t_theDelay,int t_theTimerId,c_IActionCallback t_theCallbackReceiver,boolean t_repeat) {
		m__delay=t_theDelay;
		m__callbackReceiver=t_theCallbackReceiver;
		m__timerId=t_theTimerId;
		m__isRepeated=t_repeat;
	}
	public final c_TimerAction m_TimerAction_new(int t_theDelay,int t_theTimerId,c_IActionCallback t_theCallbackReceiver,boolean t_repeat) {
		super.m_Action_new();
		p_init4(t_theDelay,t_theTimerId,t_theCallbackReceiver,t_repeat);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2() {
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target) {
		m__elapsedTime=0;
	}
	public final void p_reset() {
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_t) {
		// For example, with a delay of 500 and steps of 16, the timer fires on the 32nd step at
		// 512. The 12 units of overshoot are dropped when a repeated timer resets.
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_target);
			}
			if(p_nextAction()!=null){
				// Assumes p_nextNode is non-null whenever p_nextAction is set.
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}
			// A repeated timer never returns true, so it fires again every m__delay.
			p_reset();
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_t) {
		// t_t must be in the same units as m__delay.
		m__elapsedTime+=t_t;
	}
	public final int p_getId() {
		return m__timerId;
	}
	public final void p_delay(int t_theValue) {
		m__delay=t_theValue;
	}
	public final int p_delay2() {
		return m__delay;
	}
}
