package com.valritor.escapes;

/**
 * A nine-slice with a centred label. t_padding (free space left and right of the text) and
 * t_textRatio (text height) are parts of the button height. Empty colours leave the text or the
 * background untinted. It starts just big enough for its text.
 */
class c_NineSliceButton extends c_NineSlice{
	c_Label m_label;
	float m_padding;
	float m_textRatio;
	public c_NineSliceButton(){
		m_label=null;
		m_padding=0.0f;
		m_textRatio=1.0f;
	}
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,c_Image t_image,int[] t_slices,boolean t_scaleCorners,float t_padding,float t_textRatio){
		super.m_NineSlice_new(t_image,t_slices,t_scaleCorners);
		m_padding=t_padding;
		m_textRatio=t_textRatio;
		m_label=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		if(bb_std_lang.length(t_textColor)>0){
			m_label.p_setColor2(t_textColor);
		}
		if(bb_std_lang.length(t_bgColor)>0){
			p_setColor2(t_bgColor);
		}
		p_addChild(m_label);
		float t_h=m_label.p_height()/t_textRatio;
		p_setSize(m_label.p_width()+2.0f*t_padding*t_h,t_h,false,false);
		return this;
	}
	/**
	 * The label is fitted again whatever the flags: its height part, shrunk to fit between the
	 * paddings, centred.
	 */
	public final void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		super.p_setSize(t_w,t_h,false,false);
		m_label.p_resizeBy2(m_textRatio*t_h/m_label.p_height(),false,false);
		float t_room=t_w-2.0f*m_padding*t_h;
		if(m_label.p_width()>t_room){
			m_label.p_resizeBy2(t_room/m_label.p_width(),false,false);
		}
		m_label.p_setPosition(t_w*0.5f,t_h*0.5f);
	}
}
