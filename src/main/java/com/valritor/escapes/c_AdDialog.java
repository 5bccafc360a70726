package com.valritor.escapes;

/**
 * Offers an in-house ad after a puzzle: button 0 opens its store page, 1 reminds later.
 * c_ResetDialog is the same box with other texts.
 */
class c_AdDialog extends c_Popup{
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback){
		return m_AdDialog_new2(t_width,t_height,t_title,t_text,c_UIText.m_install,c_ImageManager.m_COLOR_D_GREEN,c_UIText.m_remind,new float[]{0.69f,0.85f},t_callback);
	}
	/**
	 * A text over two buttons, stacked at t_positions of the height: 0 in t_color, 1 grey. The
	 * button texts are tables by UI language, as in c_UIText.
	 */
	public final c_AdDialog m_AdDialog_new2(float t_width,float t_height,String t_title,String t_text,String[] t_button0,int[] t_color,String[] t_button1,float[] t_positions,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		float t_scale=(c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER)/bb_.g_thinFont.p_GetFontHeight();
		c_Label t_textLabel=(new c_Label()).m_Label_new(t_text,bb_.g_thinFont,t_scale,2,false,false,t_width*0.9f,0.0f,"");
		t_textLabel.p_setPosition(t_width*0.5f,t_height*0.4f);
		t_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(t_textLabel);
		String[] t_texts=new String[]{t_button0[bb_director.g_uiLanguageId],t_button1[bb_director.g_uiLanguageId]};
		int[][] t_buttonColors=new int[][]{t_color,c_UIGraphics.m_COLOR_GREY_192};
		for(int t_i=0;t_i<2;t_i=t_i+1){
			m_buttons[t_i]=(new c_RoundedButton()).m_RoundedButton_new(100.0f,25.0f,t_texts[t_i],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_buttonColors[t_i],bb_std_lang.emptyIntArray,0.2f,0.8f);
			m_buttons[t_i].p_resizeBy2(bb_math.g_Min2((c_UIGraphics.m_SAFE_HEIGHT()*0.055f)/m_buttons[t_i].p_height(),(t_width*0.8f)/m_buttons[t_i].p_width()),true,true);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_height*t_positions[t_i]);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	/**
	 * A pressed button hides the dialog, then tells the callback its index.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<2;t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
