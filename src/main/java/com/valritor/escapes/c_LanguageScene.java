/*
 * Builds the whole menu once in the constructor: a full-screen background, a title, and a column
 * of buttons, one for each non-zero entry of c_Config.m_langActive. m_buttons and m_languageIds
 * are parallel arrays filled in the same pass, so the index of a tapped button gives the language
 * id to use. Each update, back or escape returns to the title with nothing changed; a tap on a
 * button plays a sound, stores the id under "lang", commits the preferences and replaces the
 * scene.
 */
package com.valritor.escapes;

/**
 * One button per active language, each named in its own language. Choosing one sets and keeps
 * the UI language and goes back to the title, which is built anew in that language.
 */
class c_LanguageScene extends c_Scene{
	c_RoundedButton[] m_buttons;
	int[] m_languageIds;
	public c_LanguageScene(){
		m_buttons=new c_RoundedButton[0];
		m_languageIds=bb_std_lang.emptyIntArray;
	}
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		if(c_ImageManager.m_isNightMode){
			t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
		}
		p_addChild(t_bg);
		// The title reads the word for language in the current UI language; it is then scaled to
		// 5% of the safe height.
		c_Label t_title=new c_Label().m_Label_new(c_UIText.m_language[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_title.p_resizeBy2(p_safeHeight()*0.05f/t_title.p_height(),true,true);
		t_title.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.15f);
		t_title.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
		p_addChild(t_title);
		// A first pass counts the active entries so both arrays can be sized exactly before the
		// second pass fills them.
		int t_count=0;
		for(int t_j=0;t_j<bb_std_lang.length(c_Config.m_langActive);t_j=t_j+1){
			if(c_Config.m_langActive[t_j]!=0){
				t_count+=1;
			}
		}
		m_buttons=new c_RoundedButton[t_count];
		m_languageIds=new int[t_count];
		// t_i counts only active languages, so rows stay contiguous when ids are skipped; e.g.
		// active ids 0 and 2 take rows 0 and 1.
		int t_i=0;
		for(int t_j=0;t_j<bb_std_lang.length(c_Config.m_langActive);t_j=t_j+1){
			if(c_Config.m_langActive[t_j]==0){
				continue;
			}
			// The current language is red, the others blue.
			int[] t_color=t_j==bb_director.g_uiLanguageId ? c_ImageManager.m_COLOR_D_RED : c_ImageManager.m_COLOR_D_BLUE;
			c_RoundedButton t_button=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_languageLabel[t_j],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_color,bb_std_lang.emptyIntArray,0.20f,0.8f);
			// The smaller factor wins, so a button is 5.5% of the safe height tall unless that
			// would make it wider than 80% of the screen.
			t_button.p_resizeBy2(bb_math.g_Min2(p_safeHeight()*0.055f/t_button.p_height(),p_width()*0.8f/t_button.p_width()),true,true);
			// Rows start 30% down the safe area and step 9% of its height each, e.g. row 2 sits at
			// 48%.
			t_button.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*(0.3f+0.09f*(float)t_i));
			p_addChild(t_button);
			m_buttons[t_i]=t_button;
			m_languageIds[t_i]=t_j;
			t_i+=1;
		}
		return this;
	}
	public final void p_exitScene(){
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_KeyHit(bb_input.KEY_ESCAPE)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// Only the first button containing the touch point is acted on.
			for(int t_i=0;t_i<m_buttons.length;t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_director.g_uiLanguageId=m_languageIds[t_i];
					// This is the key p_OnCreate reads at start-up, so the choice survives a
					// restart once committed.
					bb_director.g_sharedPreferences.p_AddPrim2("lang",bb_director.g_uiLanguageId);
					bb_director.g_sharedPreferences.p_commit(false);
					p_exitScene();
					return true;
				}
			}
		}
		return false;
	}
}
