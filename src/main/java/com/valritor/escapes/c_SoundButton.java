/*
 * Builds a sound toggle from a white circle sprite, tinted by the sound setting, with a note label
 * centred on it. A tap inside the visible button flips the stored setting, plays the tap sound and
 * recolours the circle. While sound is off, the grey shade depends on night mode.
 */
package com.valritor.escapes;

/**
 * Round button with a note: blue while sound is on, grey while off. c_SoundManager keeps the state.
 */
class c_SoundButton extends c_Node2d{
	c_Sprite m_bg;
	public c_SoundButton(){
		m_bg=null;
	}
	public final c_SoundButton m_SoundButton_new(){
		super.m_Node2d_new();
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// The node takes the circle image's size, so the hit box matches the drawn circle.
		p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		c_Label t_note=new c_Label().m_Label_new("\u266a",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The note is scaled to 60% of the button's height.
		t_note.p_resizeBy2(p_height()*0.6f/t_note.p_height(),true,true);
		t_note.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(t_note);
		p_updateColors();
		return this;
	}
	public final void p_updateColors(){
		if(bb_director.g_soundManager.p_isSoundOn()){
			m_bg.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
		}else{
			if(c_ImageManager.m_isNightMode){
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}else{
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
			}
		}
	}
	public final boolean p_receiveInput(){
		// Returning true tells the caller this touch was used.
		if(p_visible() && bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_setSoundOn(!bb_director.g_soundManager.p_isSoundOn());
			// Heard only when the sound was just turned on.
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			p_updateColors();
			return true;
		}
		return false;
	}
}
