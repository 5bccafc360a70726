package com.valritor.escapes;

/**
 * A button of images/square_rounded.png, t_w by t_h, or wider when its text needs the room. A
 * non-empty t_borderColor rings it.
 */
class c_RoundedButton extends c_NineSliceButton{
	int[] m_borderColor;
	public c_RoundedButton(){
		m_borderColor=bb_std_lang.emptyIntArray;
	}
	public final c_RoundedButton m_RoundedButton_new(float t_w,float t_h,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,int[] t_borderColor,float t_padding,float t_textRatio){
		super.m_NineSliceButton_new(t_text,t_font,t_textColor,t_bgColor,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,t_padding,t_textRatio);
		m_borderColor=t_borderColor;
		// The text's own width at height t_h.
		p_setSize(bb_math.g_Max2(t_w,p_width()*t_h/p_height()),t_h,false,false);
		return this;
	}
	public final void p_draw(){
		if(bb_std_lang.length(m_borderColor)==0){
			super.p_draw();
			return;
		}
		float t_th=p_height()*0.06f;
		bb_graphics.g_SetColor((float)m_borderColor[0],(float)m_borderColor[1],(float)m_borderColor[2]);
		p_drawSlices(0.0f,0.0f,p_width(),p_height());
		int[] t_c=m__hasColor ? m__color : c_UIGraphics.m_COLOR_WHITE;
		bb_graphics.g_SetColor((float)t_c[0],(float)t_c[1],(float)t_c[2]);
		p_drawSlices(t_th,t_th,p_width()-t_th*2.0f,p_height()-t_th*2.0f);
	}
}
