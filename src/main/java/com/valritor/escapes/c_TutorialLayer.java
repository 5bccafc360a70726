/*
 * Overlay that drives an animated hand for tutorial taps and drags. It remembers the last tap and
 * drag so a drag can be replayed. m__isActive is set when a gesture starts and cleared by
 * p_hideHand. Input goes to the callout when one is set.
 */
package com.valritor.escapes;

class c_TutorialLayer extends c_Node2d implements c_IUserInputReceiver
{
	public c_TutorialLayer()
	{
	}
	c_ITutorialCallback m_callback;
	c_Hand m_hand;
	c_Point m_lastTapPos;
	boolean m_lastTapRepeatedly;
	boolean m__isActive;
	c_ArrayList15 m_lastDragPath;
	boolean m_lastDragWithTap;
	boolean m_lastDragRepeatedly;
	c_Callout m_callout;
	public final c_TutorialLayer m_TutorialLayer_new(float t_width,float t_height,c_ITutorialCallback t_callback)
	{
		super.m_Node2d_new();
		m_callback = null;
		m_hand = null;
		m_lastTapPos = null;
		m_lastTapRepeatedly = false;
		m__isActive = false;
		m_lastDragPath = null;
		m_lastDragWithTap = false;
		m_lastDragRepeatedly = false;
		m_callout = null;
		p_setSize(t_width,t_height,true,true);
		this.m_callback = t_callback;
		// The hand is sized to 8% of the device height and starts hidden, until a tap or drag
		// shows it.
		this.m_hand = new c_Hand().m_Hand_new(bb_app.g_DeviceHeight() * 0.08f,15.0f,this);
		p_addChild2(this.m_hand,1);
		this.m_hand.p_visible2(false);
		return this;
	}
	public final c_TutorialLayer m_TutorialLayer_new2()
	{
		super.m_Node2d_new();
		m_callback = null;
		m_hand = null;
		m_lastTapPos = null;
		m_lastTapRepeatedly = false;
		m__isActive = false;
		m_lastDragPath = null;
		m_lastDragWithTap = false;
		m_lastDragRepeatedly = false;
		m_callout = null;
		return this;
	}
	public final void p_doTapAt(float t_x,float t_y,boolean t_repeatedly)
	{
		this.m_lastTapPos = new c_Point().m_Point_new2(t_x,t_y);
		this.m_lastTapRepeatedly = t_repeatedly;
		this.m_hand.p_doTapAt(t_x,t_y,t_repeatedly);
		this.m__isActive = true;
	}
	public final void p_doDrag(c_ArrayList15 t_path,boolean t_withTap,boolean t_repeat)
	{
		// The path reference is stored as given, and p_redoLastDrag reuses it.
		this.m_lastDragPath = t_path;
		this.m_lastDragWithTap = t_withTap;
		this.m_lastDragRepeatedly = t_repeat;
		this.m_hand.p_doDrag(t_path,t_withTap,t_repeat);
		this.m__isActive = true;
	}
	public final void p_hideHand()
	{
		// Stopping every action first keeps a running tap or drag animation from going on while
		// the hand is hidden.
		this.m_hand.p_removeAllActions();
		this.m_hand.p_visible2(false);
		this.m__isActive = false;
	}
	public final void p_redoLastDrag()
	{
		// Before any drag has been recorded, this does nothing.
		if(this.m_lastDragPath!=null){
			p_doDrag(this.m_lastDragPath,this.m_lastDragWithTap,this.m_lastDragRepeatedly);
		}
	}
	public final boolean p_receiveInput()
	{
		if(this.m_callout!=null){
			return this.m_callout.p_receiveInput();
		}
		return false;
	}
}
