package com.valritor.escapes;

/**
 * A full-screen node: device size, anchored top-left at (0,0), so its local space is the screen.
 */
class c_Scene extends c_Node2d{
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),true,true);
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	/**
	 * Called by bb_director.g_replaceScene when the scene becomes active.
	 */
	public void p_onCreate(){
	}
	public void p_onDestroy(){
	}
	/**
	 * Called when the app comes back to the foreground.
	 */
	public boolean p_onResume(){
		return false;
	}
	/**
	 * Called once per update while the scene is active; true when the input was used.
	 */
	public boolean p_receiveInput(){
		return false;
	}
	public final float p_safeTopY(){
		return c_UIGraphics.m_SAFE_TOP();
	}
	public final float p_safeBottomY(){
		return p_height()-c_UIGraphics.m_SAFE_BOTTOM();
	}
	public final float p_safeHeight(){
		return c_UIGraphics.m_SAFE_HEIGHT();
	}
}
