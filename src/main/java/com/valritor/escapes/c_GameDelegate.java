package com.valritor.escapes;

import android.graphics.Canvas;

/**
 * Hands the game's events to the app (bb_app.g__app), setting up the devices and per-frame state
 * around each.
 */
class c_GameDelegate{
	public c_GameDelegate(){
	}
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		bb_input.g_Reset();
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public final void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	/**
	 * The input takes the hits since the last update, loaded async events are delivered, then the
	 * app updates.
	 */
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_input.g_BeginUpdate();
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_app.g__app.p_OnUpdate();
	}
	public final void RenderGame(Canvas t_canvas){
		bb_app.g_ValidateDeviceWindow(true);
		bb_graphics.g_BeginRender(t_canvas);
		try{
			bb_app.g__app.p_OnRender();
		}finally{
			bb_graphics.g_EndRender();
		}
	}
	public final void BackPressed(){
		bb_input.g_KeyEvent(bb_input.KEY_ESCAPE);
		bb_input.g_KeyEvent(bb_input.KEY_CLOSE);
		bb_app.g__app.p_OnBack();
	}
}
