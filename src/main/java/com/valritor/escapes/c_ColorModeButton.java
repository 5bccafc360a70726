package com.valritor.escapes;

/**
 * Round button showing the colour mode (a sun by day, a moon at night). A tap switches the mode,
 * keeps it in the preferences ("nightMode") and recolours the title scene it sits on.
 */
class c_ColorModeButton extends c_Node2d{
	c_Sprite m_bg;
	c_Label m_symbol;
	public c_ColorModeButton(){
		m_bg=null;
		m_symbol=null;
	}
	public final c_ColorModeButton m_ColorModeButton_new(){
		super.m_Node2d_new();
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_symbol=new c_Label().m_Label_new("\u2600",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_symbol.p_resizeBy2(p_height()*0.6f/m_symbol.p_height(),true,true);
		p_addChild(m_symbol);
		p_updateColors();
		return this;
	}
	public final void p_updateColors(){
		if(c_ImageManager.m_isNightMode){
			m_symbol.p_setText2("\u263e","");
			m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}else{
			m_symbol.p_setText2("\u2600","");
			m_bg.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
		}
		m_symbol.p_setPosition(p_width()*0.5f,p_height()*0.5f);
	}
	public final boolean p_receiveInput(){
		if(p_visible() && bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			c_ImageManager.m_isNightMode=!c_ImageManager.m_isNightMode;
			bb_director.g_sharedPreferences.p_AddPrim("nightMode",c_ImageManager.m_isNightMode);
			bb_director.g_sharedPreferences.p_commit(false);
			// The title recolours itself and this button.
			bb_std_lang.as(c_TitleScene.class,bb_director.g_activeScene).p_updateColors();
			return true;
		}
		return false;
	}
}
