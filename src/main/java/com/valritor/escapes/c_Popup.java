package com.valritor.escapes;

/**
 * A dialog box: a white rounded body with a coloured header bar and title. Local space is the
 * box, (0,0) at its top-left; subclasses add their text and buttons.
 */
class c_Popup extends c_Node2d implements c_IUserInputReceiver{
	c_NineSlice m_bg;
	c_NineSlice m_headerBg;
	c_Label m_headerLabel;
	c_IDialogCallback m_callback;
	public c_Popup(){
		m_bg=null;
		m_headerBg=null;
		m_headerLabel=null;
		m_callback=null;
	}
	public final c_Popup m_Popup_new(float t_w,float t_h,String t_header,c_IDialogCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_callback=t_callback;
		c_Image t_image=bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags);
		m_bg=(new c_NineSlice()).m_NineSlice_new(t_image,c_ImageManager.m_SQUARE_ROUNDED_SLICES,false);
		m_bg.p_setSize(t_w,t_h,true,true);
		m_bg.p_setPosition(t_w*0.5f,t_h*0.5f);
		p_addChild(m_bg);
		// The header is 6.5% of the safe height (at most a third of the box), across the top.
		float t_headerH=bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.065f,t_h/3.0f);
		m_headerBg=(new c_NineSlice()).m_NineSlice_new(t_image,c_ImageManager.m_SQUARE_ROUNDED_SLICES,false);
		m_headerBg.p_setSize(t_w,t_headerH,true,true);
		m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		m_headerBg.p_setPosition(t_w*0.5f,0.0f);
		m_headerBg.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
		p_addChild(m_headerBg);
		m_headerLabel=(new c_Label()).m_Label_new(t_header,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(t_headerH*0.6f/m_headerLabel.p_height(),t_w*0.9f/bb_math.g_Max2(m_headerLabel.p_width(),1.0f)),true,true);
		m_headerLabel.p_setPosition(t_w*0.5f,t_headerH*0.5f);
		p_addChild(m_headerLabel);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Shows or hides the popup and asks the callback for the shade under it.
	 */
	public final void p_show(boolean t_show){
		p_visible2(t_show);
		if(m_callback!=null){
			m_callback.p_showDialogShade(t_show);
		}
	}
	/**
	 * Back closes a visible popup and tells the callback button -1; true when it did. Subclasses
	 * check their buttons when this is false.
	 */
	public boolean p_receiveInput(){
		if(!p_visible()){
			return false;
		}
		if(bb_input.g_KeyHit(bb_input.KEY_ESCAPE)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_show(false);
			if(m_callback!=null){
				m_callback.p_onButtonPressed(this,-1);
			}
			return true;
		}
		return false;
	}
}
