/*
 * Holds the app's global scene, language and UI state in static fields. g_uiLanguageCode picks the
 * short or long code table and returns an empty string when g_uiLanguageId falls outside that
 * table. g_replaceScene swaps the active scene while the activity is paused.
 */
package com.valritor.escapes;

class bb_director{
	static int g_NORMAL_FPS;
	static int g_PAUSED_FPS;
	static c_Scene g_activeScene;
	static c_ImagePool g_imagePool;
	static boolean g_invalidated;
	static c_MainActivity g_activity;
	static c_SoundManager g_soundManager;
	static String[] g_langCodesLong;
	static float g_scrollThreshold;
	static String[] g_langCodesShort;
	static c_SharedPreferences g_sharedPreferences;
	static boolean g_onlyDrawInvalidated;
	static c_ArrayList3 g_sceneStack;
	static int g_uiLanguageId;
	public static String g_uiLanguageCode(boolean t_short){
		String[] t_arr=new String[0];
		if(t_short){
			t_arr=bb_director.g_langCodesShort;
		}else{
			t_arr=bb_director.g_langCodesLong;
		}
		// The bounds check covers negative ids and ids past the end of the chosen table.
		if(bb_director.g_uiLanguageId>=0 && bb_director.g_uiLanguageId<bb_std_lang.length(t_arr)){
			return t_arr[bb_director.g_uiLanguageId];
		}
		return "";
	}
	/**
	 * When an activity exists, it is paused first and resumed last. The new scene becomes active
	 * before its p_onCreate runs, and the old scene's p_onDestroy runs only when requested.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_performCreate,boolean t_performDestroy){
		if(bb_director.g_activity!=null){
			bb_director.g_activity.p_pause(false);
		}
		if(t_performDestroy){
			if(bb_director.g_activeScene!=null){
				bb_director.g_activeScene.p_onDestroy();
			}
		}
		bb_director.g_activeScene=t_scene;
		if(t_performCreate){
			t_scene.p_onCreate();
		}
		if(bb_director.g_activity!=null){
			bb_director.g_activity.p_resume(false);
		}
	}
}
