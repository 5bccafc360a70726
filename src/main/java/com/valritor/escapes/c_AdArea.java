/*
 * Shows one in-house ad once its image has loaded: p_init chooses the ad and starts an
 * asynchronous image load, and p_OnLoadImageComplete then builds the background, icon and labels.
 * Until that callback runs m_bg is null, so p_updateColors and p_receiveInput return early. A
 * non-empty m_appId marks that an ad was chosen, so later p_init calls only wait for the image.
 */
package com.valritor.escapes;

/**
 * The title screen's in-house ad: image, title and text of the current ad. A tap opens the
 * ad's store page and gives the coins it offers; the clicked ad is left out, so the area hides.
 */
class c_AdArea extends c_Node2d implements c_IOnLoadImageComplete{
	c_Sprite m_bg=null;
	c_Label m_titleLabel=null;
	c_Label m_textLabel=null;
	String m_appId="";
	public final c_AdArea m_AdArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		return this;
	}
	/**
	 * True once an ad is chosen and its image loaded; until then each call tries again.
	 */
	public final boolean p_init(){
		// The empty check comes first so p_chooseNextAd, which advances the stored next ad, is not
		// called again once an ad is chosen.
		if(m_appId.length()==0 && bb_.g_adManager.p_chooseNextAd()){
			m_appId=bb_.g_adManager.p_appId();
			bb_asyncloaders.g_LoadImageAsync(bb_.g_adManager.p_adImage(),1,c_Image.m_DefaultFlags,this);
		}
		return m_bg!=null;
	}
	public final void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source){
		float t_h=p_height();
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(p_width(),t_h,true,true);
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_bg);
		c_Sprite t_icon=new c_Sprite().m_Sprite_new(t_image);
		// Scales the icon to 70% of the area's height, e.g. height 100 and icon height 200 give a
		// factor of 0.35.
		t_icon.p_resizeBy2(t_h*0.7f/t_icon.p_height(),true,true);
		t_icon.p_setPosition(t_h*0.5f,t_h*0.5f);
		p_addChild(t_icon);
		// The text column starts right of the icon's square and ends 0.1h short of the right edge:
		// width 500 and height 100 give x 100 and width 390.
		float t_x=t_h;
		float t_w=p_width()-t_h*1.1f;
		m_titleLabel=(new c_Label()).m_Label_new(bb_.g_adManager.p_adTitle(),bb_uigraphics.g_boldFont,t_h*0.17f/bb_uigraphics.g_boldFont.p_GetFontHeight(),0,false,false,t_w,0.0f,"");
		m_titleLabel.p_setAnchorPoint(0.0f,0.0f);
		m_titleLabel.p_setPosition(t_x,t_h*0.12f);
		p_addChild(m_titleLabel);
		String t_text=bb_.g_adManager.p_adText();
		// The bonus line is added only when the ad offers coins.
		if(bb_.g_adManager.p_adCoins()>0){
			t_text=t_text+"\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId];
		}
		m_textLabel=(new c_Label()).m_Label_new(t_text,bb_.g_thinFont,t_h*0.14f/bb_.g_thinFont.p_GetFontHeight(),0,false,false,t_w,0.0f,"");
		m_textLabel.p_setAnchorPoint(0.0f,0.0f);
		m_textLabel.p_setPosition(t_x,m_titleLabel.p_bottom()+t_h*0.05f);
		p_addChild(m_textLabel);
		// Runs last, because p_updateColors needs the background and both labels to exist.
		p_updateColors();
	}
	public final void p_updateColors(){
		if(m_bg==null){
			return;
		}
		if(c_ImageManager.m_isNightMode){
			m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
			m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}else{
			m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
			m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
	}
	public final boolean p_receiveInput(){
		// Needs the built ad, a visible area and a new touch inside its bounds.
		if(m_bg==null || !p_visible() || bb_input.g_TouchHit(0)==0 || !p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			return false;
		}
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		// Records the click, grants the ad's coins to balance 0, opens its store page, then hides
		// the area.
		bb_.g_adManager.p_setAdClicked();
		bb_.g_currencyManager.p_addToBalance(0,bb_.g_adManager.p_adCoins());
		bb_utilities.g_launchBrowser(bb_markets.g_marketUriBase[1]+m_appId);
		p_visible2(false);
		return true;
	}
}
