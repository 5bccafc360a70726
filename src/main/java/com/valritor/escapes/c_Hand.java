/*
 * Animates a hand sprite for a tutorial layer, either tapping a point or dragging through a list
 * of points. Each gesture clears running actions, restores the hand to m_handHeight and chains
 * move, scale and timer actions through p_setNextAction. p_doDrag keeps its arguments in fields so
 * that p_onActionComplete, fired by the closing timer, can replay the same drag or ask the
 * tutorial layer to hide the hand.
 */
package com.valritor.escapes;

class c_Hand extends c_Sprite implements c_IActionCallback{
	c_TutorialLayer m_tutorialLayer;
	float m_handHeight;
	float m_handAngle;
	boolean m_isDragRepeating;
	boolean m_dragWithTap;
	c_ArrayList15	m_points;
	public final c_Hand m_Hand_new(float t_handHeight,float t_handAngle,c_TutorialLayer t_tutorialLayer){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("hand.png","",1,c_Image.m_DefaultFlags));
		this.m_tutorialLayer=t_tutorialLayer;
		this.m_handHeight=t_handHeight;
		this.m_handAngle=t_handAngle;
		p_setAnchorPoint(0.32f,0.1f);
		p_setAngle(t_handAngle);
		return this;
	}
	public final c_Hand m_Hand_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_restoreSize(){
		// The factor m_handHeight/p_height() brings the hand back to its base height; for example,
		// a base of 80 at a current height of 120 gives 0.667.
		p_resizeBy2(m_handHeight/p_height(),true,true);
	}
	public final c_MoveToWithTweenAction p_doTapAt(float t_x,float t_y,boolean t_repeat){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		float t_offsetX=p_width();
		float t_offsetY=p_height()*0.75f;
		p_setPosition(t_x+t_offsetX,t_y+t_offsetY);
		// A tap starts 1.5 times larger, offset by one width and 0.75 of the height, then moves
		// onto the point while scaling by 0.6667, so it ends at base size.
		p_resizeBy2((m_handHeight*1.5f)/p_height(),true,true);
		c_MoveToWithTweenAction t_moveToAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_x,t_y,1000,null,14,-1);
		c_ScaleAction t_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.6666667f,1000,null,14);
		p_addAction(t_moveToAction);
		p_addAction(t_scaleAction);
		// A repeating tap links each action to its reverse and back, so it loops forever; null is
		// returned because there is no end to chain onto.
		if(t_repeat){
			c_MoveToWithTweenAction t_nextMoveToAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_x+t_offsetX,t_y+t_offsetY,1000,null,14,-1);
			c_ScaleAction t_nextScaleAction=new c_ScaleAction().m_ScaleAction_new(1.5f,1000,null,14);
			t_moveToAction.p_setNextAction(t_nextMoveToAction,this);
			t_nextMoveToAction.p_setNextAction(t_moveToAction,this);
			t_scaleAction.p_setNextAction(t_nextScaleAction,this);
			t_nextScaleAction.p_setNextAction(t_scaleAction,this);
			return null;
		}else{
			return t_moveToAction;
		}
	}
	public final void p_doDrag(c_ArrayList15 t_points,boolean t_withTap,boolean t_repeat){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		m_isDragRepeating=t_repeat;
		m_dragWithTap=t_withTap;
		m_points=t_points;
		c_MoveToWithTweenAction t_lastAction=null;
		if(t_withTap){
			c_Point t_initialPoint=t_points.p_Get2(0);
			t_lastAction=p_doTapAt(t_initialPoint.m_x,t_initialPoint.m_y,false);
		}
		for(int t_i=1;t_i<t_points.p_Size();t_i=t_i+1){
			c_Point t_prevPoint=t_points.p_Get2(t_i-1);
			c_Point t_point=t_points.p_Get2(t_i);
			float t_distance=bb_utilities.g_distanceBetween(t_prevPoint.m_x,t_prevPoint.m_y,t_point.m_x,t_point.m_y);
			// Speed scales with screen height: on a 2000-high device the divisor is 0.5, so a
			// 300-long segment gets a duration of 600.
			float t_duration=t_distance/(bb_app.g_DeviceHeight()*0.00025f);
			c_MoveToWithTweenAction t_moveAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_point.m_x,t_point.m_y,(int)(t_duration),null,0,-1);
			// Without a tap, the hand jumps to the first point and the first move starts directly;
			// the other moves are chained.
			if(t_i==1 && t_lastAction==null){
				p_setPosition(t_prevPoint.m_x,t_prevPoint.m_y);
				p_addAction(t_moveAction);
			}
			if(t_lastAction!=null){
				t_lastAction.p_setNextAction(t_moveAction,this);
			}
			t_lastAction=t_moveAction;
		}
		// A 500 timer closes the chain and calls back p_onActionComplete.
		t_lastAction.p_setNextAction(new c_TimerAction().m_TimerAction_new(500,1,this,false),this);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(m_isDragRepeating){
			p_doDrag(m_points,m_dragWithTap,true);
		}else{
			m_tutorialLayer.p_hideHand();
		}
	}
}
