package com.valritor.escapes;

/**
 * A tutorial speech bubble. The game builds none (c_TutorialLayer's m_callout stays null), so it
 * holds only the input check that the layer calls: a tap while it shows closes it and is used up.
 */
class c_Callout extends c_Node2d implements c_IUserInputReceiver{
	public final boolean p_receiveInput(){
		if(p_visible() && bb_input.g_TouchHit(0)!=0){
			p_visible2(false);
			return true;
		}
		return false;
	}
}
