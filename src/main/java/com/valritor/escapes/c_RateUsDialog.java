/*
 * Shows a rating-invitation popup with text in the current UI language and two buttons: Rate at
 * 69% and Close at 85% of the height. A fresh touch on either button plays a sound, hides the
 * dialog and reports the button's index (0 for Rate, 1 for Close) to the dialog callback.
 */
package com.valritor.escapes;

class c_RateUsDialog extends c_Popup{
	public final c_RateUsDialog m_RateUsDialog_new(float t_width,float t_height,String t_header,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_header,t_callback);
		// The thin font is scaled so its height is 3.5% of the safe height times the text height
		// multiplier.
		float t_scale=(c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER)/bb_.g_thinFont.p_GetFontHeight();
		String t_helpString="";
		t_helpString=t_helpString+c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		// In mode 0, the coin-reward text is appended with COINS_FOR_RATING filled in. Any other
		// mode appends the free text instead and replaces the header with the Rate string.
		if(bb_.g_ratingInvitationMode==0){
			String t_coinsString=c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId];
			t_coinsString=bb_utilities.g_formatString(t_coinsString,new String[]{String.valueOf(c_BonusManager.m_COINS_FOR_RATING)});
			t_helpString=t_helpString+t_coinsString;
		}else{
			t_helpString=t_helpString+c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			m_headerLabel.p_setText2(c_UIText.m_rate[bb_director.g_uiLanguageId],"");
		}
		m_helpLabel=(new c_Label()).m_Label_new(t_helpString,bb_.g_thinFont,t_scale,2,false,false,t_width*0.9f,0.0f,"");
		m_helpLabel.p_setPosition(t_width*0.5f,t_height*0.4f);
		m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_helpLabel);
		float[] t_positions=new float[]{0.69f,0.85f};
		String[] t_texts=new String[]{c_UIText.m_rate[bb_director.g_uiLanguageId],c_UIText.m_close[bb_director.g_uiLanguageId]};
		int[][] t_buttonColors=new int[][]{c_ImageManager.m_COLOR_D_RED,c_UIGraphics.m_COLOR_GREY_192};
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=(new c_RoundedButton()).m_RoundedButton_new(100.0f,25.0f,t_texts[t_i],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_buttonColors[t_i],bb_std_lang.emptyIntArray,0.2f,0.8f);
			// The smaller of two factors wins: scaling to 5.5% of the safe height, or to 80% of
			// the dialog width.
			m_buttons[t_i].p_resizeBy2(bb_math.g_Min2((c_UIGraphics.m_SAFE_HEIGHT()*0.055f)/m_buttons[t_i].p_height(),(t_width*0.8f)/m_buttons[t_i].p_width()),true,true);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_height*t_positions[t_i]);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	c_Label m_helpLabel;
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	public final boolean p_receiveInput(){
		// If the base popup handles the input, this returns early. Buttons are tested only on a
		// fresh touch.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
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
