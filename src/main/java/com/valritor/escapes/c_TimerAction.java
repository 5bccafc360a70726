package com.valritor.escapes;

class c_TimerAction extends c_Action{
	int m__delay;
	c_IActionCallback m__callbackReceiver;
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
	public final void p_init4(int m_theDelay,int m_theTimerId,c_IActionCallback m_theCallbackReceiver,boolean m_repeat) {
		m__delay=m_theDelay;
		m__callbackReceiver=m_theCallbackReceiver;
		m__timerId=m_theTimerId;
		m__isRepeated=m_repeat;
	}
	public final c_TimerAction m_TimerAction_new(int m_theDelay,int m_theTimerId,c_IActionCallback m_theCallbackReceiver,boolean m_repeat) {
		super.m_Action_new();
		p_init4(m_theDelay,m_theTimerId,m_theCallbackReceiver,m_repeat);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2() {
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d m_target) {
		m__elapsedTime=0;
	}
	public final void p_reset() {
		m__elapsedTime=0;
	}
	/**
	 * When the delay has passed: notify the receiver, queue any chained action, then finish, or
	 * restart if the timer repeats. A repeating timer never reports done.
	 */
	public final boolean p_isDone(c_Node2d m_target,int m_t) {
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,m_target);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}
			// The count restarts at zero, so overshoot is lost. With a delay of 100 and steps of
			// 30, it fires at 120 each period.
			p_reset();
		}
		return false;
	}
	public final void p_doStep(c_Node2d m_target,int m_t) {
		// m_t must be in the same units as m__delay.
		m__elapsedTime+=m_t;
	}
	public final int p_getId() {
		return m__timerId;
	}
	public final void p_delay(int m_theValue) {
		m__delay=m_theValue;
	}
	public final int p_delay2() {
		return m__delay;
	}
}
