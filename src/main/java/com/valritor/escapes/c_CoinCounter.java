package com.valritor.escapes;

/**
 * Coin of a currency's colour beside its balance. A tap asks the active scene (a level or
 * puzzle scene, whose header holds the counter) for the purchase dialog of that currency.
 */
class c_CoinCounter extends c_Node2d{
	int m_currency;
	c_Sprite m_coin;
	c_Label m_label;
	public c_CoinCounter(){
		m_currency=0;
		m_coin=null;
		m_label=null;
	}
	/**
	 * Puzzle headers are dark and translucent, so their text is white; other headers follow the
	 * colour mode.
	 */
	public final c_CoinCounter m_CoinCounter_new(float t_height,int t_currency,boolean t_isPuzzle){
		super.m_Node2d_new();
		m_currency=t_currency;
		p_setSize(t_height,t_height,true,true);
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_resizeBy2(t_height*0.8f/m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(0.0f,0.5f);
		m_coin.p_setPosition(0.0f,t_height*0.5f);
		m_coin.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[t_currency]);
		p_addChild(m_coin);
		m_label=new c_Label().m_Label_new("0",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_label.p_resizeBy2(t_height*0.8f/m_label.p_height(),true,true);
		m_label.p_setAnchorPoint(0.0f,0.5f);
		m_label.p_setPosition(m_coin.p_width()*1.15f,t_height*0.54f);
		if(t_isPuzzle){
			m_label.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
		}else{
			if(c_ImageManager.m_isNightMode){
				m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			}else{
				m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}
		}
		p_addChild(m_label);
		return this;
	}
	/**
	 * The width follows the text, so a right-anchored counter grows to the left.
	 */
	public final void p_value(int t_value){
		m_label.p_setText2(String.valueOf(t_value),"");
		p_setSize(m_coin.p_width()*1.15f+m_label.p_width(),p_height(),false,false);
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			bb_std_lang.as(c_ICoinCounterCallback.class,bb_director.g_activeScene).p_showPurchaseDialog(m_currency);
			return true;
		}
		return false;
	}
}
