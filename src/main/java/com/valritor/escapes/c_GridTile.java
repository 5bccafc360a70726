/*
 * Shows one grid cell as a background sprite and a letter label, both inside a content node that
 * is scaled for the entry animation. Appearance comes from two flags: highlight overrides hint,
 * and hint overrides the plain half-transparent background. animateIn either starts a scale-up at
 * once or starts a delay timer whose completion, handled in p_onActionComplete, starts the
 * scale-up. When the scale-up completes, p_cancelAnimation restores the content's full size.
 */
package com.valritor.escapes;

class c_GridTile extends c_Node2d implements c_IActionCallback{
	public final void p_setTileSize(float t_newSize,float t_h){
		p_setSize(t_newSize,t_h,true,true);
		m_content.p_setSize(p_width(),p_height(),true,true);
		// The border is 2% of height, capped at 2, and the background is inset by it on each side.
		float t_lineTh=bb_math.g_Min2(2.0f,0.02f*p_height());
		m_bg.p_setSize(p_width()-t_lineTh*2.0f,p_height()-t_lineTh*2.0f,true,true);
		String t_maxCh="W";
		if(bb_director.g_uiLanguageId==2){
			t_maxCh="\u0428";
		}else{
			if(bb_director.g_uiLanguageId>=7){
				t_maxCh="\u4e09";
			}
		}
		// The font is sized with a wide reference glyph chosen by uiLanguageId, so every letter
		// fits. The scale is the smallest of 8% of device height, 95% of tile width and 90% of
		// tile height, each divided by the glyph's size.
		m_letterLabel.p_setText2(t_maxCh,"");
		float t_fontScale=bb_math.g_Min2(0.08f*(float)bb_app.g_DeviceHeight()/m_letterLabel.p_height(),0.95f*p_width()/m_letterLabel.p_width());
		t_fontScale=bb_math.g_Min2(t_fontScale, 0.9f *p_height()/m_letterLabel.p_height());
		m_letterLabel.p_resizeBy2(t_fontScale,true,true);
		if(m_letterData!=null){
			m_letterLabel.p_setText2(m_letterData.m_letter,"");
		}else{
			m_letterLabel.p_setText2("\u2423","");
		}
	}
	public final void p_updateAppearance(){
		m_bg.p_setAlpha(1.0f,true);
		if(m_isHighlighted){
			m_bg.p_setColor2(c_ImageManager.m_COLOR_D_RED);
		}else{
			if(m_isHint){
				m_bg.p_setColor2(c_ImageManager.m_COLOR_D_GREEN);
			}else{
				m_bg.p_setAlpha(0.5f,true);
				if(bb_std_lang.length(m_regularBgColor)>0){
					m_bg.p_setColor2(m_regularBgColor);
				}else{
					m_bg.p_clearColor();
				}
			}
		}
	}
	public final c_GridTile m_GridTile_new(float t_w,float t_h){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_content=(new c_Node2d().m_Node2d_new());
		m_content.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_content);
		m_bg=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags)));
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_content.p_addChild(m_bg);
		m_regularBgColor=c_UIGraphics.m_COLOR_BLACK;
		m_letterLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_content.p_addChild(m_letterLabel);
		p_setTileSize(t_w,t_h);
		p_updateAppearance();
		// Both actions are created once and reused by animateIn through p_init3 and p_init4
		// instead of being built for each animation.
		m_scaleAction=(new c_ScaleAction().m_ScaleAction_new(1.0f,1,null,0));
		m_inTimer=(new c_TimerAction().m_TimerAction_new(0,0,null,false));
		return this;
	}
	public final c_GridTile m_GridTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_Node2d m_content=null;
	c_Sprite m_bg=null;
	int m_regularBgColor[]=bb_std_lang.emptyIntArray;
	c_Label m_letterLabel=null;
	c_LetterData m_letterData=null;
	boolean m_isHighlighted=false;
	boolean m_isHint=false;
	public final void p_setLetter(c_LetterData t_ld){
		m_letterData=t_ld;
		if(m_letterData==null){
			m_letterLabel.p_setText2("\u2423","");
		}else{
			m_letterLabel.p_setText2(m_letterData.m_letter,"");
		}
		p_updateAppearance();
	}
	public final void p_cancelAnimation(){
		m_content.p_removeAllActions();
		m_content.p_setSize(p_width(),p_height(),true,true);
		m_content.p_setAngle(0.0f);
	}
	c_ScaleAction m_scaleAction=null;
	c_TimerAction m_inTimer=null;
	/**
	 * With no delay, the tile is shown and the content is shrunk to 0.1 and then scaled by 10 over
	 * 300, back to full size. A nonzero delay only starts the timer, and the tile stays hidden
	 * until it fires.
	 */
	public final void p_animateIn(int t_delay){
		if(t_delay==0){
			p_visible2(true);
			p_cancelAnimation();
			m_content.p_resizeBy2(0.1f,true,true);
			m_scaleAction.p_init3(10.0f,300,this,23);
			m_content.p_addAction(m_scaleAction);
		}else{
			m_inTimer.p_init4(t_delay,0,this,false);
			m_content.p_addAction(m_inTimer);
		}
	}
	public final void p_setAsHint(boolean t_hint){
		m_isHint=t_hint;
		p_updateAppearance();
	}
	public final void p_setHighlighted(boolean t_fill){
		m_isHighlighted=t_fill;
		p_updateAppearance();
	}
	/**
	 * The timer leads to the scale-up through animateIn(0); any other completion is the scale-up
	 * ending, which resets size and angle.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		if(t_action==m_inTimer){
			p_animateIn(0);
		}else{
			p_cancelAnimation();
		}
	}
}
