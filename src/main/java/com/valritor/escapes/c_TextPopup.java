/*
 * Shows a popup with a header, wrapped grey message text and one OK button, and hides it when the
 * button is tapped. The constructor sizes the text from t_textScaleRatio and scales and places the
 * OK button. Only then does it centre the text in the space between the header background and the
 * button. p_receiveInput gives the base popup first claim on input, then handles the OK tap.
 */
package com.valritor.escapes;

class c_TextPopup extends c_Popup{
	c_Label m_textLabel;
	c_RoundedButton m_okButton;
	public c_TextPopup() {
		m_textLabel=null;
		m_okButton=null;
	}
	public final void p_setMsg(String t_header,String t_msg) {
		// Needs the labels created by m_TextPopup_new; after only m_TextPopup_new2, m_textLabel is
		// null.
		m_textLabel.p_setText2(t_msg,"");
		m_headerLabel.p_setText2(t_header,"");
	}
	public final c_TextPopup m_TextPopup_new(float t_theW,float t_theH,String t_header,String t_text,c_IDialogCallback t_dc,float t_textScaleRatio) {
		super.m_Popup_new(t_theW,t_theH,t_header,t_dc);
		// The text height is a fraction of the safe height (t_textScaleRatio), turned into a font
		// scale for thinFont.
		float t_textH=(c_UIGraphics.m_SAFE_HEIGHT()*t_textScaleRatio)/bb_.g_thinFont.p_GetFontHeight()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
		m_textLabel=(new c_Label()).m_Label_new(t_text,bb_.g_thinFont,t_textH,2,false,false,t_theW*0.9f,0.0f,"");
		m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_textLabel);
		m_okButton=(new c_RoundedButton()).m_RoundedButton_new(100.0f,25.0f,c_UIText.m_ok[bb_director.g_uiLanguageId].toUpperCase(),bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f,0.8f);
		// The button aims for 5.5% of the safe height but may be at most 80% of the popup width,
		// and the smaller scale wins. For example, with safe height 1000 and a button height of
		// 25, the height scale is 2.2. With popup width 200 and a button width of 100, the width
		// scale is 1.6, so 1.6 is used.
		float t_scale=c_UIGraphics.m_SAFE_HEIGHT()*0.055f;
		float t_scale2=t_scale/m_okButton.p_height();
		float t_scale3=(t_theW*0.8f)/m_okButton.p_width();
		t_scale2=bb_math.g_Min2(t_scale2,t_scale3);
		m_okButton.p_resizeBy2(t_scale2,true,true);
		m_okButton.p_setPosition(t_theW*0.5f,t_theH-m_okButton.p_height() * 1.25f);
		p_addChild(m_okButton);
		// Placed after the button because the text is centred vertically between the header
		// background's bottom and the button's top.
		m_textLabel.p_setPosition(t_theW*0.5f,m_headerBg.p_bottom()+((m_okButton.p_top()-m_headerBg.p_bottom())*0.5f));
		return this;
	}
	public final c_TextPopup m_TextPopup_new2() {
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput() {
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && m_okButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			// Reports button index 0 to the callback after hiding the popup, and consumes the
			// touch even when there is no callback.
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			p_show(false);
			if(m_callback!=null){
				m_callback.p_onButtonPressed(this,0);
			}
			return true;
		}
		return false;
	}
}
