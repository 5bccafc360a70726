/*
 * Builds a 100×100 icon for one puzzle: a circle sized to 90% of the icon holds a content node,
 * and both are styled from the puzzle's saved status, or plain grey for a placeholder. Status 0
 * shows the token count on purple, status 1 a play symbol on green, and status 2 an empty grey
 * circle. p_animate starts a tint that p_onActionComplete reverses and re-adds each time it ends,
 * so the circle pulses between m_color and m_altColor. p_showSpinner swaps the content for a
 * spinner.
 */
package com.valritor.escapes;

class c_PuzzleIcon extends c_Node2d implements c_IActionCallback{
	public final c_PuzzleIcon m_PuzzleIcon_new(c_PuzzleConfig t_config,boolean t_placeholder){
		super.m_Node2d_new();
		p_setSize(100.0f,100.0f,true,true);
		m_puzzleConfig=t_config;
		if(t_placeholder){
			m_status=0;
		}else{
			m_status=c_ProgressManager.m_getPuzzleStatus(t_config.m_id);
		}
		m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_resizeBy2((p_height()*0.9f)/m_bg.p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		// m_content has the circle's size and is centred in it, so its children share one frame
		// that p_showSpinner can hide at once.
		m_content.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.5f);
		m_bg.p_addChild(m_content);
		if(t_placeholder){
			if(c_ImageManager.m_isNightMode){
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			}else{
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			}
		}else{
			if(m_status==0){
				m_color=c_ImageManager.m_COLOR_D_PURPLE;
				m_bg.p_setColor2(m_color);
				// Each channel of the alternate tint is 50 brighter and clamped to 255, e.g.
				// (100,40,230) becomes (150,90,255).
				m_altColor=new int[]{bb_math.g_Clamp(m_color[0]+50,0,255),bb_math.g_Clamp(m_color[1]+50,0,255),bb_math.g_Clamp(m_color[2]+50,0,255)};
				m_tokenLabel=(new c_Label()).m_Label_new(String.valueOf(t_config.m_tokens),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
				m_tokenLabel.p_resizeBy2((m_content.p_height()*0.7f)/m_tokenLabel.p_height(),true,true);
				m_tokenLabel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.5f);
				m_content.p_addChild(m_tokenLabel);
			}else{
				if(m_status==1){
					m_color=c_ImageManager.m_COLOR_D_GREEN;
					m_bg.p_setColor2(m_color);
					m_altColor=new int[]{bb_math.g_Clamp(m_color[0]+50,0,255),bb_math.g_Clamp(m_color[1]+50,0,255),bb_math.g_Clamp(m_color[2]+50,0,255)};
					c_Sprite t_symbol=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/play_icon.png","",1,c_Image.m_DefaultFlags));
					t_symbol.p_resizeBy2((m_content.p_height()*0.5f)/t_symbol.p_height(),true,true);
					t_symbol.p_setPosition(m_content.p_width()*0.55f,m_content.p_height()*0.5f);
					m_content.p_addChild(t_symbol);
				}else{
					if(m_status==2){
						if(c_ImageManager.m_isNightMode){
							m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
						}else{
							m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
						}
					}
				}
			}
		}
		return this;
	}
	public final c_PuzzleIcon m_PuzzleIcon_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_PuzzleConfig m_puzzleConfig;
	int m_status;
	c_Sprite m_bg;
	c_Node2d m_content;
	int[] m_color=bb_std_lang.emptyIntArray;
	int[] m_altColor=bb_std_lang.emptyIntArray;
	c_Label m_tokenLabel;
	c_TintAction m_tintAction;
	boolean m_tintToAlt;
	public final void p_animate(){
		if(m_tintAction!=null){
			// The single action is reused, so a repeat call restarts the cycle from m_color. The
			// hasAction check keeps the tint from being added to the circle twice.
			m_tintAction.p_init8(m_color,m_altColor,1.0f,this);
		}else{
			m_tintAction=(new c_TintAction()).m_TintAction_new(m_color,m_altColor,1.0f,this);
		}
		m_tintToAlt=true;
		if(!m_bg.p_hasAction(m_tintAction)){
			m_bg.p_addAction(m_tintAction);
		}
	}
	c_Spinner m_spinner;
	public final void p_showSpinner(boolean t_show){
		if(t_show){
			if(m_spinner==null){
				// The spinner is made on first show at 75% of the circle's height. After that it
				// is only made visible or hidden.
				m_spinner=(new c_Spinner()).m_Spinner_new(m_bg.p_height()*0.75f,-360.0f);
				m_spinner.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.5f);
				m_bg.p_addChild(m_spinner);
			}
			m_spinner.p_visible2(true);
			m_content.p_visible2(false);
		}else{
			if(m_spinner!=null){
				m_spinner.p_visible2(false);
			}
			m_content.p_visible2(true);
		}
	}
	public final void p_updateTokenLabel(){
		// Only status-0 icons create a token label; for any other icon this does nothing.
		if(m_tokenLabel!=null){
			m_tokenLabel.p_setText2(String.valueOf(m_puzzleConfig.m_tokens),"");
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// Flipping the flag and re-adding the same action makes the tint run back and forth with
		// no end. Each run passes 1.0 as the duration to init8.
		m_tintToAlt=!m_tintToAlt;
		if(m_tintToAlt){
			m_tintAction.p_init8(m_color,m_altColor,1.0f,this);
		}else{
			m_tintAction.p_init8(m_altColor,m_color,1.0f,this);
		}
		m_bg.p_addAction(m_tintAction);
	}
}
