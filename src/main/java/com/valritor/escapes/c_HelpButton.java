/*
 * Builds a round, half-transparent black help button whose icon, caption and cost badge depend on
 * the button type, and reports taps inside it. Type 0 shows a question mark with the hint caption
 * and the letter-hint cost, and type 1 shows a shuffle icon with the shuffle cost. Any other type
 * gets no icon, an empty caption, a cost of 0 and a centred badge.
 */
package com.valritor.escapes;

class c_HelpButton extends c_Node2d implements c_IUserInputReceiver{
	boolean m_isRound;
	c_Sprite m_bg;
	boolean m_isLocked;
	float m_padding=0.2f;
	public final c_HelpButton m_HelpButton_new(int t_buttonType){
		super.m_Node2d_new();
		m_isRound=true;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		m_bg.p_setAlpha(0.5f,true);
		// The node size comes from the circle image, and every child is laid out as a fraction of
		// it.
		p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		String t_helpText="";
		int t_cost=0;
		float t_iconOffset=0.0f;
		if(t_buttonType==0){
			c_Label t_iconLabel=new c_Label().m_Label_new("?",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_iconLabel.p_resizeBy2(m_bg.p_height()/t_iconLabel.p_height(),true,true);
			t_iconLabel.p_setPosition(p_width()*0.53f,p_height()*0.53f);
			p_addChild(t_iconLabel);
			t_helpText=c_UIText.m_hint[bb_director.g_uiLanguageId].toUpperCase();
			t_cost=c_CurrencyManager.m_HINT_COST_LETTER;
			t_iconOffset=0.45f;
		}else{
			if(t_buttonType==1){
				c_Sprite t_iconSprite=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/icon_shuffle.png","",1,c_Image.m_DefaultFlags));
				t_iconSprite.p_resizeBy2(m_bg.p_width()*0.65f/t_iconSprite.p_width(),true,true);
				t_iconSprite.p_setPosition(p_width()*0.5f,p_height()*0.5f);
				p_addChild(t_iconSprite);
				t_helpText=c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][2];
				t_cost=c_CurrencyManager.m_HINT_COST_SHUFFLE;
				// The badge moves by 45% of the width, right for type 0 and left for type 1: with
				// a width of 256 it sits at x 243.2 or 12.8.
				t_iconOffset=-0.45f;
			}
		}
		c_Label t_text=new c_Label().m_Label_new(t_helpText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_text.p_resizeBy2(p_height()*0.3f/t_text.p_height(),true,true);
		t_text.p_setAnchorPoint(0.5f,1.0f);
		t_text.p_setPosition(p_width()*0.5f,0.0f);
		p_addChild(t_text);
		c_Sprite t_costBadge=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		t_costBadge.p_resizeBy2(p_height()*0.45f/t_costBadge.p_height(),true,true);
		t_costBadge.p_setAnchorPoint(0.5f,1.0f);
		t_costBadge.p_setPosition(p_width()*0.5f+p_width()*t_iconOffset,p_height());
		t_costBadge.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[0]);
		p_addChild(t_costBadge);
		c_Label t_costText=new c_Label().m_Label_new(String.valueOf(t_cost),bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_costText.p_resizeBy2(t_costBadge.p_height()*0.75f/t_costText.p_height(),true,true);
		t_costText.p_setPosition(t_costBadge.p_width()*0.5f,t_costBadge.p_height()*0.53f);
		t_costBadge.p_addChild(t_costText);
		return this;
	}
	public final c_HelpButton m_HelpButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final boolean p_receiveInput(){
		// A locked button ignores every touch.
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// Only m_HelpButton_new sets m_isRound, so a button built by m_HelpButton_new2 uses
			// the padded rectangle test.
			if(m_isRound){
				c_Point t_buttonPosition=p_toScene(p_width()*0.5f,p_height()*0.5f);
				// The hit radius is the background height times 0.7, which is half the height plus
				// 20% padding: 179.2 for a background 256 high.
				return bb_utilities.g_distanceBetween(bb_input.g_TouchX(0),bb_input.g_TouchY(0),t_buttonPosition.m_x,t_buttonPosition.m_y)<=m_bg.p_height()*(m_padding+0.5f);
			}else{
				return m_bg.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_padding*p_width(),m_padding*p_height());
			}
		}
		return false;
	}
}
