/*
 * Draws a translucent rounded panel that shows one of three things: a reveal-theme prompt with the
 * hint cost, the revealed theme, or a temporary word. m_isThemeVisible records whether the theme
 * has been revealed. Once it is true, p_showTheme refuses further calls and p_hideWord brings back
 * the theme instead of the prompt. p_initWith reveals the theme from saved puzzle data.
 * p_receiveInput reports taps inside the panel unless m_isLocked is set. The other methods use the
 * labels made by m_ThemeArea_new, so that constructor must run first.
 */
package com.valritor.escapes;

class c_ThemeArea extends c_Node2d implements c_IUserInputReceiver{
	c_Label m_themeLabel;
	c_Label m_wordLabel;
	c_Node2d m_revealThemeNode;
	/**
	 * Set only by p_showTheme, and nothing here clears it.
	 */
	boolean m_isThemeVisible;
	/**
	 * While true, p_receiveInput ignores every touch.
	 */
	boolean m_isLocked;
	public c_ThemeArea() {
		m_themeLabel=null;
		m_wordLabel=null;
		m_revealThemeNode=null;
		m_isThemeVisible=false;
		m_isLocked=false;
	}
	public final c_ThemeArea m_ThemeArea_new(float t_theW,float t_theH) {
		super.m_Node2d_new();
		p_setSize(t_theW,t_theH,true,true);
		c_Image t_sr=bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags);
		c_NineSlice t_ns=(new c_NineSlice()).m_NineSlice_new(t_sr,c_ImageManager.m_SQUARE_ROUNDED_SLICES,false);
		t_ns.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		t_ns.p_setSize(p_width(),p_height(),true,true);
		t_ns.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		t_ns.p_setAlpha(0.25f,true);
		p_addChild(t_ns);
		float t_fontSize=c_UIGraphics.m_SAFE_HEIGHT()*0.035f;
		float t_fontScale=t_fontSize/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_themeLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_smallFont,t_fontScale,2,false,false,p_width()*0.9f,0.0f,"");
		m_themeLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_themeLabel);
		m_themeLabel.p_visible2(false);
		m_wordLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_wordLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_wordLabel);
		m_revealThemeNode=(new c_Node2d()).m_Node2d_new();
		// Starts with zero width; the width is set to the measured content at the end of
		// construction.
		m_revealThemeNode.p_setSize(0.0f,t_ns.p_height(),true,true);
		m_revealThemeNode.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		c_Image t_image=bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags);
		c_Sprite t_circle=(new c_Sprite()).m_Sprite_new(t_image);
		// The cost circle is 60% of the prompt height and is anchored at its left edge.
		t_circle.p_resizeBy2((m_revealThemeNode.p_height()*0.6f)/t_circle.p_height(),true,true);
		t_circle.p_setAnchorPoint(0.0f,0.5f);
		t_circle.p_setPosition(0.0f,m_revealThemeNode.p_height() * 0.5f);
		t_circle.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[0]);
		m_revealThemeNode.p_addChild(t_circle);
		// The circle shows c_CurrencyManager.m_HINT_COST_THEME as its number.
		c_Label t_numCluesLabel=(new c_Label()).m_Label_new(String.valueOf(c_CurrencyManager.m_HINT_COST_THEME),bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_numCluesLabel.p_resizeBy2((t_circle.p_height()*0.75f)/t_numCluesLabel.p_height(),true,true);
		t_numCluesLabel.p_setPosition(t_circle.p_width()*0.5f,t_circle.p_height()*0.53f);
		t_circle.p_addChild(t_numCluesLabel);
		// The wrap width leaves room for the circle plus a gap. The text starts at 1.25 circle
		// widths and may run to the panel width minus 1.5 circle widths.
		c_Label t_revealText=(new c_Label()).m_Label_new(c_TextManager.m_revealTheme[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,t_fontScale,1,false,false,t_ns.p_width()-(t_circle.p_width() * 1.5f),0.0f,"");
		// Shrinks the font by 5% per pass and re-sets the text so it wraps again at the new scale.
		// This repeats until the text fits in 90% of the prompt height.
		while(t_revealText.p_height()>(m_revealThemeNode.p_height()*0.9f)){
			t_revealText.p_setFontScale2(t_revealText.p_getFontScaleY()*0.95f);
			t_revealText.p_setText2(c_TextManager.m_revealTheme[bb_director.g_uiLanguageId],"");
		}
		t_revealText.p_setAnchorPoint(0.0f,0.5f);
		t_revealText.p_setPosition(t_circle.p_width()*1.25f,m_revealThemeNode.p_height()*0.5f);
		m_revealThemeNode.p_addChild(t_revealText);
		// The prompt node's width now spans from the circle's left edge to the text's right edge.
		m_revealThemeNode.p_setSize(t_revealText.p_right(),m_revealThemeNode.p_height(),true,true);
		p_addChild(m_revealThemeNode);
		// m_isThemeVisible is still false here, so the prompt starts visible.
		m_revealThemeNode.p_visible2(!m_isThemeVisible);
		return this;
	}
	public final c_ThemeArea m_ThemeArea_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final boolean p_showTheme(String t_theTheme) {
		// A second call returns false and leaves the shown theme unchanged.
		if(m_isThemeVisible){
			return false;
		}
		m_wordLabel.p_visible2(false);
		m_revealThemeNode.p_visible2(false);
		m_themeLabel.p_visible2(true);
		String t_displayTheme=bb_utilities.g_capitalize(t_theTheme);
		m_themeLabel.p_setText2(t_displayTheme,"");
		// Same shrink loop as the prompt, but the limit is the full panel height. For example, a
		// scale of 1.0 becomes 0.95 and then 0.9025 until the text fits.
		while(m_themeLabel.p_height()>p_height()){
			m_themeLabel.p_setFontScale2(m_themeLabel.p_getFontScaleY()*0.95f);
			m_themeLabel.p_setText2(t_displayTheme,"");
		}
		m_isThemeVisible=true;
		return true;
	}
	public final void p_initWith(c_PuzzleData t_pd) {
		// The stored clue is used as the theme text, and only when m_isClueRevealed is set.
		if(t_pd.m_isClueRevealed){
			p_showTheme(t_pd.m_clue);
		}
	}
	public final boolean p_receiveInput() {
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// Returns true only for a new touch inside the panel's bounds.
			return p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
		}
		return false;
	}
	public final void p_showWord(String t_theWord) {
		m_wordLabel.p_visible2(true);
		m_themeLabel.p_visible2(false);
		m_revealThemeNode.p_visible2(false);
		m_wordLabel.p_setText2(t_theWord,"");
		// Scales the word to 4% of the safe height, then shrinks it in 5% steps until it is no
		// wider than 95% of the panel.
		m_wordLabel.p_resizeBy2((c_UIGraphics.m_SAFE_HEIGHT()*0.04f)/m_wordLabel.p_height(),true,true);
		while(m_wordLabel.p_width()>(p_width()*0.95f)){
			m_wordLabel.p_resizeBy2(0.95f,true,true);
		}
	}
	public final void p_hideWord() {
		m_wordLabel.p_visible2(false);
		// Restores whichever of theme or prompt matches the reveal state.
		m_themeLabel.p_visible2(m_isThemeVisible);
		m_revealThemeNode.p_visible2(!m_isThemeVisible);
	}
}
