package com.valritor.escapes;

/**
 * The game's app: sets up the director and the services, then runs the active scene, giving it
 * the input and the milliseconds gone by on each update.
 */
class c_MainActivity extends c_App{
	boolean m_isBackPressed;
	int m_lastUpdateMs;
	public c_MainActivity(){
		m_isBackPressed=false;
		m_lastUpdateMs=0;
	}
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		return this;
	}
	public int p_OnCreate(){
		bb_director.g_activity=this;
		bb_director.g_sharedPreferences=(new c_SharedPreferences()).m_SharedPreferences_new();
		bb_director.g_uiLanguageId=bb_director.g_sharedPreferences.p_GetItem3("lang",0);
		c_ImageManager.m_isNightMode=bb_director.g_sharedPreferences.p_GetItem5("nightMode",false);
		bb_director.g_imagePool=(new c_ImagePool()).m_ImagePool_new();
		bb_director.g_soundManager=(new c_SoundManager()).m_SoundManager_new();
		// A drag shorter than 1% of the screen height still counts as a tap.
		bb_director.g_scrollThreshold=(float)bb_app.g_DeviceHeight()*0.01f;
		bb_.g_thinFont=(new c_BitmapFont()).m_BitmapFont_new("fonts/thin.ttf");
		bb_uigraphics.g_smallFont=(new c_BitmapFont()).m_BitmapFont_new("fonts/small.ttf");
		bb_uigraphics.g_boldFont=(new c_BitmapFont()).m_BitmapFont_new("fonts/bold.ttf");
		bb_.g_currencyManager=(new c_CurrencyManager()).m_CurrencyManager_new();
		bb_.g_puzzleManager=(new c_PuzzleManager()).m_PuzzleManager_new();
		bb_.g_adManager=(new c_AdManager()).m_AdManager_new();
		bb_.g_localNotifications=new LocalNotificationManager();
		bb_purchasemanager.g_purchaseManager=(new c_PurchaseManager()).m_PurchaseManager_new();
		bb_networkadmanager.g_InitNetworkAds();
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		bb_director.g_replaceScene((new c_TitleScene()).m_TitleScene_new(),true,true);
		return 0;
	}
	public int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		int t_ms=t_now-m_lastUpdateMs;
		m_lastUpdateMs=t_now;
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_receiveInput();
		}
		// A back press that no scene took is dropped.
		m_isBackPressed=false;
		// The input may have swapped the scene; the new one is stepped.
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_update(t_ms);
		}
		return 0;
	}
	public int p_OnRender(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_render();
		}
		return 0;
	}
	public int p_OnResume(){
		p_resume(false);
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onResume();
		}
		return 0;
	}
	public int p_OnBack(){
		m_isBackPressed=true;
		return 0;
	}
	/**
	 * Nothing to stop: p_resume leaves out the time gone by meanwhile.
	 */
	public final void p_pause(boolean t_slow){
	}
	/**
	 * The time spent paused, or building a scene, is not stepped.
	 */
	public final void p_resume(boolean t_slow){
		m_lastUpdateMs=bb_app.g_Millisecs();
	}
	/**
	 * With t_keep the press stays for a later check in the same update.
	 */
	public final boolean p_isBackPressed(boolean t_keep){
		boolean t_pressed=m_isBackPressed;
		if(!t_keep){
			m_isBackPressed=false;
		}
		return t_pressed;
	}
	public final void p_exitApp(){
		bb_app.g_EndApp();
	}
}
