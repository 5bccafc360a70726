/*
 * Builds and runs the title screen: a full-size background, a play button, a reset button with its
 * confirmation dialog, sound and color-mode toggles, a language button and, once level 1 is
 * unlocked, an ad area. The constructor lays every element out against the safe area, then calls
 * p_showButtons and p_updateColors to set visibility and colors. p_receiveInput lets a visible
 * dialog or popup take back presses and touches before any button does. The play and language
 * buttons replace the scene. Reset-dialog choices, ad retry timer ticks and purchase results come
 * back through the three implemented callback interfaces.
 */
package com.valritor.escapes;

class c_TitleScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener, c_IActionCallback
{
	public c_TitleScene()
	{
	}
	c_Sprite m_bg;
	c_Shade m_dlgShade;
	c_TileButton m_playButton;
	c_RoundedButton m_resetButton;
	c_ResetDialog m_resetDialog;
	c_SoundButton m_soundButton;
	c_Node2d m_languageButton;
	c_Sprite m_globe;
	c_Label m_langLabel;
	c_ColorModeButton m_colorModeButton;
	c_AdArea m_adArea;
	/**
	 * Starts as "all levels unlocked" and is cleared after a confirmed reset; it also decides how
	 * high p_showButtons places the play button.
	 */
	boolean m_isResetVisible;
	/**
	 * Both popups are created on first use by p_showPopup and reused afterwards, so they stay null
	 * until something needs them.
	 */
	c_TextPopup m_bonusPopup;
	c_TextPopup m_msgPopup;
	public final c_TitleScene m_TitleScene_new()
	{
		super.m_Scene_new();
		m_bg = null;
		m_dlgShade = null;
		m_playButton = null;
		m_resetButton = null;
		m_resetDialog = null;
		m_soundButton = null;
		m_languageButton = null;
		m_globe = null;
		m_langLabel = null;
		m_colorModeButton = null;
		m_adArea = null;
		m_isResetVisible = false;
		m_bonusPopup = null;
		m_msgPopup = null;
		m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(p_width(),p_height(),true,true);
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_bg);
		m_dlgShade = (new c_Shade().m_Shade_new(true));
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width() * 0.5f,p_height() * 0.5f);
		// The shade sits at depth 10, while the reset dialog and the message popup use 11 and the
		// bonus popup uses 12.
		p_addChild2(m_dlgShade,10);
		m_dlgShade.p_visible2(false);
		m_playButton = new c_TileButton().m_TileButton_new(c_UIText.m_play[bb_director.g_uiLanguageId].toLowerCase(),false);
		float t_fBase = 0.15f;
		float t_lenDelta = 0.02f;
		float t_minScale = 0.10f;
		// The height fraction shrinks by 0.02 for each character after the first, with a floor of
		// 0.10. A 2-letter word gives 0.15 - 0.02 = 0.13, and a 4-letter word gives 0.09, which is
		// raised to 0.10.
		float t_maxScale = bb_math.g_Max2(t_fBase - (c_UIText.m_play[bb_director.g_uiLanguageId].length() - 1) * t_lenDelta,t_minScale);
		// Taking the smaller of the two scales keeps the button within both its height fraction
		// and 80% of the screen width.
		float t_resizeBy = bb_math.g_Min2(p_safeHeight() * t_maxScale / m_playButton.p_height(),p_width() * 0.80f / m_playButton.p_width());
		m_playButton.p_resizeBy2(t_resizeBy,true,true);
		p_addChild(m_playButton);
		m_resetButton = new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_reset[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.20f,0.8f);
		float t_scaleFactor = 0.055f;
		float t_resizeBy2 = bb_math.g_Min2(p_safeHeight() * t_scaleFactor / m_resetButton.p_height(),p_width() * 0.80f / m_resetButton.p_width());
		m_resetButton.p_resizeBy2(t_resizeBy2,true,true);
		// The reset button sits at the same height as the reset dialog, 45% down the safe area.
		m_resetButton.p_setPosition(p_width() * 0.5f,p_safeTopY() + p_safeHeight() * 0.45f);
		p_addChild(m_resetButton);
		m_resetDialog = new c_ResetDialog().m_ResetDialog_new(p_safeHeight() * 0.35f,p_safeHeight() * 0.35f,c_UIText.m_reset[bb_director.g_uiLanguageId] + "?",this);
		m_resetDialog.p_setPosition(p_centerX(),p_safeTopY() + p_safeHeight() * 0.45f);
		m_resetDialog.p_visible2(false);
		p_addChild2(m_resetDialog,11);
		m_soundButton = new c_SoundButton().m_SoundButton_new();
		m_soundButton.p_setAnchorPoint(0.0f,0.5f);
		m_soundButton.p_resizeBy2(p_safeHeight() * 0.065f / m_soundButton.p_height(),true,true);
		p_addChild(m_soundButton);
		m_languageButton = new c_Node2d().m_Node2d_new();
		m_globe = new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags));
		// The globe takes the sound button's height, so the sound button must be sized first.
		m_globe.p_resizeBy2(m_soundButton.p_height() / m_globe.p_height(),true,true);
		m_globe.p_setAnchorPoint(1.0f,0.0f);
		m_langLabel = (new c_Label().m_Label_new(c_UIText.m_languageLabel[bb_director.g_uiLanguageId].toLowerCase(),bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,""));
		m_langLabel.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
		m_langLabel.p_resizeBy2(m_globe.p_height() * 0.60f / m_langLabel.p_height(),true,true);
		m_langLabel.p_setAnchorPoint(0.0f,0.5f);
		float t_widthScale = 1.1f;
		// The width is 1.1 globe widths plus the label, which leaves a gap. The globe, anchored at
		// its top right, is placed at the node's right edge, and the label starts at the left.
		m_languageButton.p_setSize(m_langLabel.p_width() + m_globe.p_width() * t_widthScale,m_globe.p_height(),true,true);
		m_globe.p_setPosition(m_languageButton.p_width(),0.0f);
		m_globe.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
		m_globe.p_setAlpha(0.80f,true);
		m_languageButton.p_addChild(m_globe);
		m_langLabel.p_setPosition(0.0f,m_languageButton.p_height() * 0.5f);
		m_languageButton.p_addChild(m_langLabel);
		m_languageButton.p_setAnchorPoint(1.0f,1.0f);
		// The button is anchored bottom-right at 98% of the width, and raised above the safe
		// bottom by 2% of the width.
		m_languageButton.p_setPosition(p_width() * 0.98f,p_safeBottomY() - p_width() * 0.02f);
		p_addChild(m_languageButton);
		float t_hpad = 0.02f;
		// This is positioned only after the language button, because it takes that button's centre
		// Y.
		m_soundButton.p_setPosition(p_width() * t_hpad,m_languageButton.p_centerY());
		m_colorModeButton = new c_ColorModeButton().m_ColorModeButton_new();
		m_colorModeButton.p_setAnchorPoint(0.0f,0.5f);
		m_colorModeButton.p_resizeBy2(p_safeHeight() * 0.060f / m_colorModeButton.p_height(),true,true);
		m_colorModeButton.p_setPosition(m_soundButton.p_right() + p_width() * t_hpad,m_languageButton.p_centerY());
		p_addChild(m_colorModeButton);
		// The ad area exists only when level 1 is unlocked, so every later use checks m_adArea for
		// null.
		if(c_ProgressManager.m_isLevelUnlocked(1)){
			m_adArea = new c_AdArea().m_AdArea_new(p_safeHeight() * 0.45f,p_safeHeight() * 0.2f);
			m_adArea.p_setPosition(p_width() * 0.5f,p_safeTopY() + p_safeHeight() * 0.65f);
			p_addChild(m_adArea);
			// If the first init fails, a timer action with an interval of 500 calls back into
			// p_onActionComplete, which retries it.
			if(!m_adArea.p_init()){
				p_addAction(new c_TimerAction().m_TimerAction_new(500,1,this,true));
			}
		}
		m_isResetVisible = c_ProgressManager.m_allLevelsUnlocked();
		p_showButtons(true);
		p_updateColors();
		return this;
	}
	/**
	 * Night mode tints the background grey, and day mode clears the tint. Each child control then
	 * refreshes its own colors.
	 */
	public final void p_updateColors()
	{
		if(c_ImageManager.m_isNightMode){
			m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
		}else{
			m_bg.p_clearColor();
		}
		m_playButton.p_updateColors();
		m_soundButton.p_updateColors();
		m_colorModeButton.p_updateColors();
		if(m_adArea!=null){
			m_adArea.p_updateColors();
		}
	}
	/**
	 * The reset button shows only when the buttons are active and m_isResetVisible is set. The
	 * play button's position follows m_isResetVisible even when hiding: 30% down the safe area
	 * with reset shown, 35% without.
	 */
	public final void p_showButtons(boolean t_active)
	{
		m_languageButton.p_visible2(t_active);
		m_soundButton.p_visible2(t_active);
		m_playButton.p_visible2(t_active);
		m_colorModeButton.p_visible2(t_active);
		if(t_active){
			m_resetButton.p_visible2(m_isResetVisible);
		}else{
			m_resetButton.p_visible2(false);
		}
		if(m_isResetVisible){
			m_playButton.p_setPosition(p_width() * 0.5f,p_safeTopY() + p_safeHeight() * 0.30f);
		}else{
			m_playButton.p_setPosition(p_width() * 0.5f,p_safeTopY() + p_safeHeight() * 0.35f);
		}
	}
	public final void p_showDialogShade(boolean t_show)
	{
		m_dlgShade.p_show(t_show);
	}
	/**
	 * A popup that already exists only gets its message replaced. Otherwise a new one is built,
	 * centred, added hidden at the given depth and then shown. The caller must keep the returned
	 * popup so it can be reused next time.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_title,String t_text,int t_depth)
	{
		if(t_popup!=null){
			t_popup.p_setMsg(t_title,t_text);
		}else{
			t_popup=new c_TextPopup().m_TextPopup_new(p_safeHeight() * 0.4f,p_safeHeight() * 0.3f,t_title,t_text,this,0.035f);
			t_popup.p_setPosition(p_width() * 0.5f,p_safeTopY() + p_safeHeight() * 0.5f);
			t_popup.p_visible2(false);
			p_addChild2(t_popup,t_depth);
		}
		t_popup.p_show(true);
		return t_popup;
	}
	public final boolean p_onResume()
	{
		// The bonus popup is shown only when the alarm is processed and no bonus popup is already
		// visible, which avoids showing it twice.
		if(c_BonusManager.m_processBonusAlarm(1)){
			if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
				String t_text=c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
				m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_text,12);
			}
		}
		return super.p_onResume();
	}
	public final boolean p_receiveInput()
	{
		if(super.p_receiveInput()){
			return true;
		}
		// A back event (escape key, joystick button 6 or the activity's back check) goes first to
		// the reset dialog, then to the bonus popup, then to the message popup. Otherwise the app
		// exits only if the activity reports back, and the event is consumed either way.
		if(bb_input.g_KeyHit(bb_input.KEY_ESCAPE)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(true)){
			if(m_resetDialog!=null && m_resetDialog.p_visible()){
				return m_resetDialog.p_receiveInput();
			}
			if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
				return m_bonusPopup.p_receiveInput();
			}
			if(m_msgPopup!=null && m_msgPopup.p_visible()){
				return m_msgPopup.p_receiveInput();
			}
			if(bb_director.g_activity.p_isBackPressed(false)){
				bb_director.g_activity.p_exitApp();
			}
			return true;
		}
		// Touches follow the same dialog priority, so controls behind an open dialog or popup get
		// nothing.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_resetDialog!=null && m_resetDialog.p_visible()){
				return m_resetDialog.p_receiveInput();
			}
			if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
				return m_bonusPopup.p_receiveInput();
			}
			if(m_msgPopup!=null && m_msgPopup.p_visible()){
				return m_msgPopup.p_receiveInput();
			}
			if(!m_playButton.p_visible() || !m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				// A hit on reset plays a sound and opens the dialog but does not return, so the
				// checks below still run for the same touch.
				if(m_resetButton!=null && m_resetButton.p_visible() && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					if(m_resetDialog!=null){
						m_resetDialog.p_show(true);
					}
				}
				if(m_adArea!=null && m_adArea.p_receiveInput()){
					return true;
				}
				if(m_soundButton.p_receiveInput()){
					return true;
				}
				if(m_colorModeButton.p_receiveInput()){
					return true;
				}
				if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
					return true;
				}
			}else{
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
				return true;
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_parent)
	{
		// m_adArea is non-null here, because the timer is added only after the ad area is created.
		// The action is removed once init succeeds, which stops the retries.
		if(m_adArea.p_init()){
			p_removeAction(t_action);
		}
	}
	public final void p_onButtonPressed(c_Popup t_source,int t_button)
	{
		// Button 0 erases progress and hides the reset button for good. Any button closes the
		// dialog, and p_showButtons then re-places the play button.
		if(t_source==m_resetDialog){
			if(t_button==0){
				c_ProgressManager.m_eraseData();
				m_isResetVisible=false;
			}
			m_resetDialog.p_show(false);
			p_showButtons(true);
		}
	}
	public final void p_onPurchaseComplete(int t_errorCode,c_Product t_product,int t_pending,String t_msg)
	{
		// Code 0 shows a success message, and codes 3 and 2 show "cancelled" with their own texts.
		// Any other code, for example 5, shows the error title with m_iapMsg[language][4].
		if(t_errorCode==0){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_errorCode],11);
		}else{
			if(t_errorCode==3){
				m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_errorCode],11);
			}else{
				if(t_errorCode==2){
					m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_errorCode],11);
				}else{
					m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],11);
				}
			}
		}
	}
	/**
	 * Restore results are ignored on this screen.
	 */
	public final void p_onRestorePurchasesComplete(int t_errorCode,c_Product[] t_list)
	{
	}
}
