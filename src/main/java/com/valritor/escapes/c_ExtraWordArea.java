/*
 * The label sits in the middle and hides again when the single timer action ends, with this node
 * as the timer's callback.
 */
package com.valritor.escapes;

/**
 * Shows an extra (or repeated) word under the grid for two seconds.
 */
class c_ExtraWordArea extends c_Node2d implements c_IActionCallback{
	c_Label m_label;
	c_TimerAction m_timer;
	public c_ExtraWordArea(){
		m_label=null;
		m_timer=null;
	}
	public final c_ExtraWordArea m_ExtraWordArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_label=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_label.p_setPosition(t_width*0.5f,t_height*0.5f);
		m_label.p_visible2(false);
		p_addChild(m_label);
		m_timer=new c_TimerAction().m_TimerAction_new(2000,0,this,false);
		return this;
	}
	/**
	 * A new word restarts the two seconds.
	 */
	public final void p_showMessage(String t_word){
		m_label.p_setText2(c_TextManager.m_extraWord[bb_director.g_uiLanguageId]+": "+t_word,"");
		// Scales by the tighter of two fits, 90% of the height or the full width: for 300x40
		// around a 150x20 label, 1.8 beats 2.
		m_label.p_resizeBy2(bb_math.g_Min2(p_height()*0.9f/m_label.p_height(),p_width()/m_label.p_width()),true,true);
		m_label.p_visible2(true);
		m_timer.p_reset();
		// Adding only when absent keeps a single timer on the node when a word comes before the
		// last one expired.
		if(!p_hasAction(m_timer)){
			p_addAction(m_timer);
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		m_label.p_visible2(false);
	}
}
