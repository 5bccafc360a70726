package com.valritor.escapes;

/**
 * The game's app: its subclass overrides the hooks, which the game delegate calls.
 */
class c_App{
	public c_App(){
	}
	/**
	 * Makes this the app and gives the game its delegate; the game's Run then starts it (p_OnCreate).
	 */
	public c_App m_App_new(){
		bb_app.g__app=this;
		bb_app.g__delegate=(new c_GameDelegate()).m_GameDelegate_new();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
}
