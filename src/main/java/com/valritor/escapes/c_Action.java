package com.valritor.escapes;

/**
 * Base of the actions a node steps in p_update: each frame p_doStep with the elapsed milliseconds,
 * then p_isDone. An action may name a next action and the node that runs it; the finishing
 * action queues it.
 */
class c_Action{
	c_Action m__nextAction;
	c_Node2d m__nextNode;
	int m__activations;
	public c_Action(){
		m__nextAction=null;
		m__nextNode=null;
		m__activations=0;
	}
	public final c_Action m_Action_new(){
		return this;
	}
	public final void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	/**
	 * Called each time the action is added to a node.
	 */
	public void p_onActivated(c_Node2d t_target){
	}
	public boolean p_isDone(c_Node2d t_target,int t_ms){
		return true;
	}
	public void p_doStep(c_Node2d t_target,int t_ms){
	}
	/**
	 * End of a tweened action: tells the receiver, then queues the next action.
	 */
	public final void p_complete(c_IActionCallback t_receiver,c_Node2d t_target){
		if(t_receiver!=null){
			t_receiver.p_onActionComplete(this,t_target);
		}
		if(m__nextAction!=null){
			m__nextNode.p_addAction(m__nextAction);
		}
	}
	/**
	 * The easing curve for an ease number; 0 and unknown numbers are linear.
	 */
	public static c_Tweener m_tweener(int t_ease){
		if(t_ease==10){
			return new c_QuintEaseIn();
		}
		if(t_ease==14){
			return new c_SineEaseOut();
		}
		if(t_ease==23){
			return new c_ElasticEaseOut();
		}
		return new c_LinearTween();
	}
}
