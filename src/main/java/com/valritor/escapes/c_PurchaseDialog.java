/*
 * The constructor lays out all rows once, and p_receiveInput then routes a touch to the video
 * button or to an entry of m_buttons. The super call handles back first, so this class only looks
 * at touches. A product or close tap hides the dialog and reports through the callback, but a
 * video tap does not: p_requestVideo hides it only once an ad is ready. While an ad loads,
 * m_videoWait holds a timer action whose completions come back through p_onActionComplete until
 * the ad is ready or the dialog is hidden.
 */
package com.valritor.escapes;

/**
 * Lists the products of one currency (0 coins, 1 tokens) with their prices; a product's button
 * tells the callback its index and the close button -1. With t_offerVideo a "watch video" row
 * plays a rewarded ad, whose reward adds tokens (see bb_networkadmanager).
 */
class c_PurchaseDialog extends c_Popup implements c_IActionCallback{
	int m_currency=0;
	c_RoundedButton[] m_buttons=new c_RoundedButton[0];
	c_RoundedButton m_videoButton=null;
	c_Label m_videoLabel=null;
	c_TimerAction m_videoWait=null;
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,float t_height,String t_header,int t_currency,c_IDialogCallback t_callback,boolean t_offerVideo){
		super.m_Popup_new(t_width,t_height,t_header,t_callback);
		m_currency=t_currency;
		// The video row exists only when the caller offers it and network ads are enabled.
		boolean t_hasVideo=t_offerVideo && bb_.g_isNetworkAdsEnabled;
		int t_count=bb_.g_currencyManager.p_getProductCount(t_currency);
		// One row per product, the video row, then the close button.
		m_buttons=new c_RoundedButton[t_count+1];
		// With 3 products and video this gives 5 rows, while m_buttons has 4 entries: products at
		// 0..2 and the close button at index 3. The video button is kept apart in m_videoButton.
		int t_rows=t_count+1+(t_hasVideo?1:0);
		float t_top=m_headerBg.p_bottom();
		// The rows share the height below the header equally: height 600 and header bottom 60 over
		// 5 rows give 108 each.
		float t_rowH=(t_height-t_top)/(float)(t_rows);
		// Scales the thin font so row labels stand 3% of the safe height, times the text height
		// multiplier.
		float t_scale=(c_UIGraphics.m_SAFE_HEIGHT()*0.03f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER)/bb_.g_thinFont.p_GetFontHeight();
		String[] t_names=new String[]{c_UIText.m_coins[bb_director.g_uiLanguageId],c_TextManager.m_tokens[bb_director.g_uiLanguageId]};
		for(int t_i=0;t_i<t_rows;t_i=t_i+1){
			float t_y=t_top+t_rowH*((float)(t_i)+0.5f);
			String t_text=c_UIText.m_close[bb_director.g_uiLanguageId];
			String t_label="";
			int[] t_color=c_UIGraphics.m_COLOR_GREY_192;
			// Without video, t_rows-1 equals t_count, so only the last row falls through to the
			// close defaults.
			if(t_i<t_count){
				t_text=bb_.g_currencyManager.p_getProductPrice(t_currency,t_i);
				t_label=String.valueOf(bb_.g_currencyManager.p_getProductAmount(t_currency,t_i))+" "+t_names[t_currency];
				t_color=c_ImageManager.m_COLOR_D_RED;
			}else if(t_i<t_rows-1){
				t_text=c_UIText.m_free[bb_director.g_uiLanguageId];
				t_label=c_TextManager.m_watchVideo[bb_director.g_uiLanguageId];
				t_color=c_ImageManager.m_COLOR_D_GREEN;
			}
			c_RoundedButton t_button=(new c_RoundedButton()).m_RoundedButton_new(100.0f,25.0f,t_text,bb_.g_thinFont,bb_std_lang.emptyIntArray,t_color,bb_std_lang.emptyIntArray,0.2f,0.8f);
			// The button takes 70% of its row's height unless that would make it wider than 40% of
			// the dialog. Its label is resized with it.
			t_button.p_resizeBy2(bb_math.g_Min2(t_rowH*0.7f/t_button.p_height(),t_width*0.4f/t_button.p_width()),true,true);
			p_addChild(t_button);
			// The close row has no label, so its button is centred and stored as the last entry of
			// m_buttons.
			if(t_label.length()==0){
				t_button.p_setPosition(t_width*0.5f,t_y);
				m_buttons[t_count]=t_button;
				continue;
			}
			// Labelled rows put the button's right edge at 95% of the width and the label's left
			// edge at 5%.
			t_button.p_setAnchorPoint(1.0f,0.5f);
			t_button.p_setPosition(t_width*0.95f,t_y);
			c_Label t_rowLabel=(new c_Label()).m_Label_new(t_label,bb_.g_thinFont,t_scale,0,false,false,0.0f,0.0f,"");
			t_rowLabel.p_setAnchorPoint(0.0f,0.5f);
			t_rowLabel.p_setPosition(t_width*0.05f,t_y);
			t_rowLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			p_addChild(t_rowLabel);
			if(t_i<t_count){
				m_buttons[t_i]=t_button;
			}else{
				m_videoButton=t_button;
				m_videoLabel=t_rowLabel;
			}
		}
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// Only a new touch on finger 0 counts, and it is tested against each button in scene
		// coordinates.
		if(bb_input.g_TouchHit(0)==0){
			return false;
		}
		float t_x=bb_input.g_TouchX(0);
		float t_y=bb_input.g_TouchY(0);
		if(m_videoButton!=null && m_videoButton.p_containsPoint(t_x,t_y)){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			p_requestVideo();
			return true;
		}
		for(int t_i=0;t_i<m_buttons.length;t_i=t_i+1){
			if(m_buttons[t_i].p_containsPoint(t_x,t_y)){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				p_show(false);
				// The last entry is the close button and reports -1, the same as back; the others
				// report their product index.
				m_callback.p_onButtonPressed(this,t_i<m_buttons.length-1?t_i:-1);
				return true;
			}
		}
		return false;
	}
	/**
	 * Plays the rewarded video, or loads it and plays it once ready while the row says "loading".
	 */
	public final void p_requestVideo(){
		if(bb_networkadmanager.g_networkAdManager.isRewardedVideoReady()){
			p_show(false);
			bb_networkadmanager.g_networkAdManager.showRewardedVideo();
			return;
		}
		// Each tap while not ready asks for a new load, but the m_videoWait check lets only the
		// first tap start the timer and switch the label.
		bb_networkadmanager.g_networkAdManager.loadRewardedVideo(bb_networkadmanager.g_REWARDED_UNIT_ID);
		if(m_videoWait==null){
			m_videoLabel.p_setText2(c_UIText.m_loading[bb_director.g_uiLanguageId],"");
			m_videoWait=(new c_TimerAction()).m_TimerAction_new(250,0,this,true);
			p_addAction(m_videoWait);
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// A hidden dialog or a ready ad ends the wait and restores the label. Only the ready case
		// is still visible, so p_requestVideo then finds the ad ready and plays it. Otherwise the
		// wait goes on.
		if(!p_visible() || bb_networkadmanager.g_networkAdManager.isRewardedVideoReady()){
			p_removeAction(m_videoWait);
			m_videoWait=null;
			m_videoLabel.p_setText2(c_TextManager.m_watchVideo[bb_director.g_uiLanguageId],"");
			if(p_visible()){
				p_requestVideo();
			}
		}
	}
}
