package com.valritor.escapes;

/**
 * A tutorial speech bubble: wrapped text on a white rounded box t_w wide and as tall as the text
 * needs. A tap while it shows closes it and is used up.
 */
class c_Callout extends c_NineSlice implements c_IUserInputReceiver{
	c_Label m_label;
	public c_Callout(){
		m_label=null;
	}
	public final c_Callout m_Callout_new(String t_text,float t_w,float t_textHeight){
		super.m_NineSlice_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,false);
		m_label=(new c_Label()).m_Label_new(t_text,bb_uigraphics.g_smallFont,t_textHeight/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,t_w*0.9f,0.0f,"");
		m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_setSize(t_w,m_label.p_height()+t_w*0.1f,false,false);
		m_label.p_setPosition(t_w*0.5f,p_height()*0.5f);
		p_addChild(m_label);
		return this;
	}
	public final boolean p_receiveInput(){
		if(p_visible() && bb_input.g_TouchHit(0)!=0){
			p_visible2(false);
			return true;
		}
		return false;
	}
}
