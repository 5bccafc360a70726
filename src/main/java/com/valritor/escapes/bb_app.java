/*
 * Keeps the app's global state in static fields and forwards most calls to the BBGame in g__game,
 * which must be set before any of them run. g_ValidateDeviceWindow caches the device size and can
 * call the app's p_OnResize when that size changes. g_EnumDisplayModes builds an array of distinct
 * display sizes and records a desktop mode.
 */
package com.valritor.escapes;

class bb_app{
	static c_DisplayMode g__desktopMode;
	static c_DisplayMode[] g__displayModes;
	static int g__updateRate;
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_App g__app;
	public static String g_LoadState(){
		return bb_app.g__game.LoadState();
	}
	public static String g_LoadString(String t_path){
		// Before loading, g_FixDataPath maps relative paths into the data location.
		return bb_app.g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=bb_app.g__game.GetDeviceWidth();
		int t_h=bb_app.g__game.GetDeviceHeight();
		// Only a change in size updates the cache, so repeated calls with the same size never
		// notify the app.
		if(t_w!=bb_app.g__devWidth || t_h!=bb_app.g__devHeight){
			bb_app.g__devWidth=t_w;
			bb_app.g__devHeight=t_h;
			if(t_notifyApp){
				bb_app.g__app.p_OnResize();
			}
		}
	}
	public static int g_DeviceWidth(){
		return bb_app.g__devWidth;
	}
	public static int g_DeviceHeight(){
		return bb_app.g__devHeight;
	}
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] t_modes=bb_app.g__game.GetDisplayModes();
		c_IntMap t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack t_mstack=(new c_Stack()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Width goes in the upper 16 bits and height in the lower, giving one key per size:
			// 1920x1080 gives 125830200. Heights of 65536 or more would spill into the width bits.
			int t_size=(t_w<<16)|t_h;
			if(t_mmap.p_Contains3(t_size)){
				continue;
			}
			c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
			t_mmap.p_Insert3(t_size,t_mode);
			t_mstack.p_Push(t_mode);
		}
		bb_app.g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_mode2=bb_app.g__game.GetDesktopMode();
		if(t_mode2!=null){
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mode2.width,t_mode2.height);
		}else{
			// When the game gives no desktop mode, this uses whatever size g_ValidateDeviceWindow
			// last cached.
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		}
	}
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static void g_SetUpdateRate(int t_hertz){
		bb_app.g__updateRate=t_hertz;
		bb_app.g__game.SetUpdateRate(t_hertz);
	}
	public static void g_SaveState(String t_state){
		bb_app.g__game.SaveState(t_state);
	}
	public static int g_Millisecs(){
		return bb_app.g__game.Millisecs();
	}
	public static void g_GetDate(int[] t_date){
		bb_app.g__game.GetDate(t_date);
	}
	public static int[] g_GetDate2(){
		// Seven slots are allocated, and the game's GetDate fills them.
		int[] t_date=new int[7];
		bb_app.g_GetDate(t_date);
		return t_date;
	}
	public static void g_OpenUrl(String t_url){
		bb_app.g__game.OpenUrl(t_url);
	}
}
