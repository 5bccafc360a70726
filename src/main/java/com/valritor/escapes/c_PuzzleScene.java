/*
 * Runs one word-grid puzzle screen. The constructor lays out the background, header, word list,
 * theme area, the two hint buttons, the grid and a reusable purchase dialog, then calls
 * p_startPuzzle. Input goes to the base scene first, then to whichever popup is visible, then to
 * the back key, the buttons and the grid. Grid callbacks drive coin rewards, state saving, level
 * unlocking and the completion overlay. Leaving toward the level scene can be held back while a
 * rate-us or ad dialog is shown; that dialog's button handler finishes the exit.
 */
package com.valritor.escapes;

/**
 * Implements the callback interfaces so that popups, the grid, timer actions and the purchase
 * manager can all report back to this one scene.
 */
class c_PuzzleScene extends c_Scene implements c_IPuzzleScene,c_IActionCallback,c_IDialogCallback,c_IPurchaseListener,c_ICoinCounterCallback{
	c_RateUsDialog m_rateUsDialog=null;
	c_AdDialog m_adDialog=null;
	c_PuzzleData m_currentPuzzle=null;
	/**
	 * True when the puzzle was already solved on entry. In that case hints cost nothing, no coins
	 * are paid or charged, and state is not saved.
	 */
	boolean m_isReplay=false;
	c_Shade m_clueShade=null;
	/**
	 * Dimming layer at depth 8, shown behind the completion overlay and by dialogs through
	 * p_showDialogShade.
	 */
	c_Shade m_dlgShade=null;
	c_HeaderArea m_headerArea=null;
	c_WordListArea m_wordArea=null;
	c_ThemeArea m_themeArea=null;
	c_HelpButton m_helpButton=null;
	c_HelpButton m_shuffleButton=null;
	c_ExtraWordArea m_extraWordArea=null;
	c_GridArea m_grid=null;
	c_PurchaseDialog m_purchaseDialog=null;
	/**
	 * Emitters 0 to 3 sit at layer 8, above the dialog shade, and are fired by p_showNextButton.
	 * Emitters 4 and 5 sit at layer 5.
	 */
	c_Emitter[] m_starEmitters=new c_Emitter[6];
	c_TextPopup m_notificationPermissionPopup=null;
	c_TextPopup m_noSolutionPopup=null;
	c_TextPopup m_instructionsPopup=null;
	c_TextPopup m_bonusPopup=null;
	c_TextPopup m_msgPopup=null;
	c_NineSliceButton m_nextButton=null;
	c_Label m_msgLabel=null;
	c_Label m_youSolvedLabel=null;
	c_Label m_solvedThemeLabel=null;
	public final void p_showRateUsDialog(){
		// Creates a new dialog on every call, with a square side of 40% of the safe height and the
		// bonus text as its title.
		m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
		m_rateUsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_rateUsDialog.p_visible2(false);
		p_addChild2(m_rateUsDialog,11);
		m_rateUsDialog.p_show(true);
		// Global flag checked in p_showAdOnExit, so the rate-us dialog gets priority over ads only
		// until it has been shown once.
		bb_.g_ratingInvitationShown=true;
	}
	public final boolean p_showAdDialog(){
		// Returns false when the ad manager has no ad to offer, so the caller can fall back to
		// another choice.
		if(!bb_.g_adManager.p_chooseNextAd()){
			return false;
		}
		String t_message=bb_.g_adManager.p_adText();
		if(bb_.g_adManager.p_adCoins()>0){
			// Appends a reward line, for example the ad text followed by "\nBonus: 50 coins", but
			// only when the ad grants coins.
			t_message=t_message+("\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]);
		}
		m_adDialog=new c_AdDialog().m_AdDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,bb_.g_adManager.p_adTitle(),t_message,this);
		m_adDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild2(m_adDialog,10);
		m_adDialog.p_show(true);
		return true;
	}
	public final boolean p_showAdOnExit(){
		// Countdown of puzzle exits until the next rate/ad dialog
		int t_cd=bb_director.g_sharedPreferences.p_GetItem3("PEACD",8)-1;
		boolean t_isAds=t_cd<=0;
		if(t_isAds){
			t_cd=5;
		}
		// The countdown is saved before anything is decided, so it advances even when no dialog
		// ends up being shown.
		bb_director.g_sharedPreferences.p_AddPrim2("PEACD",t_cd);
		bb_director.g_sharedPreferences.p_commit(false);
		if(!t_isAds){
			return false;
		}
		// Rate-us is allowed only when the invitation mode is below 2, market entry 1 and package
		// id 1 are both non-empty, and the user has not rated yet.
		boolean t_isRate=bb_.g_ratingInvitationMode<2 && bb_markets.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_BonusManager.m_hasRated();
		// The first eligible exit shows rate-us. After that an ad is preferred, and rate-us is the
		// fallback when no ad is available.
		if(t_isRate && !bb_.g_ratingInvitationShown){
			p_showRateUsDialog();
			return true;
		}
		if(p_showAdDialog()){
			return true;
		}
		if(t_isRate){
			p_showRateUsDialog();
			return true;
		}
		return false;
	}
	/**
	 * When a dialog is shown the scene stays put. The dialog's button handler then calls this
	 * method with false to finish leaving.
	 */
	public final void p_exitScene2(boolean t_isGoingToLevelScene){
		if(t_isGoingToLevelScene){
			if(p_showAdOnExit()){
				return;
			}
		}
		bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
	}
	public final boolean p_showInterstitial(){
		// Interstitials are used only when network ads are on, the frequency is positive and no
		// in-app purchase has been recorded.
		boolean t_isNetworkAd=bb_.g_isNetworkAdsEnabled && bb_.g_NETWORK_AD_FREQUENCY>0 && !bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
		if(!t_isNetworkAd){
			return false;
		}
		// Counts puzzle starts down to the next interstitial. The first read uses the initial
		// countdown.
		int t_cd=bb_director.g_sharedPreferences.p_GetItem3("NACD",bb_.g_NETWORK_AD_INITIAL_COUNTDOWN);
		int t_newCd=t_cd;
		// At zero the interstitial is shown if ready and the count resets to the frequency.
		// Otherwise a load is requested and the count stays at 0, so the next start tries again.
		// With a frequency of 3, after a show the next starts store 2, 1 and 0, and the fourth
		// start shows the ad.
		if(t_newCd<=0){
			if(bb_networkadmanager.g_networkAdManager.isInterstitialReady()){
				bb_networkadmanager.g_networkAdManager.showInterstitial();
				t_newCd=bb_.g_NETWORK_AD_FREQUENCY;
				bb_director.g_sharedPreferences.p_AddPrim2("NACD",t_newCd);
				bb_director.g_sharedPreferences.p_commit(false);
				return true;
			}else{
				bb_networkadmanager.g_networkAdManager.loadInterstitial();
			}
		}else{
			t_newCd-=1;
		}
		// Writes only when the value changed, which avoids a commit on every start while waiting
		// at 0.
		if(t_cd!=t_newCd){
			bb_director.g_sharedPreferences.p_AddPrim2("NACD",t_newCd);
			bb_director.g_sharedPreferences.p_commit(false);
		}
		return false;
	}
	/**
	 * Reuses an existing popup and only replaces its text. Otherwise it creates one sized from
	 * fractions of the safe height, centres it and adds it hidden at the given layer. The caller
	 * must store the returned popup back into its field.
	 */
	public final c_TextPopup p_showPopup2(c_TextPopup t_popup,String t_header,String t_message,int t_layer,float t_width,float t_height){
		if(t_popup!=null){
			t_popup.p_setMsg(t_header,t_message);
		}else{
			t_popup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*t_width,p_safeHeight()*t_height,t_header,t_message,this,0.035f);
			t_popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			t_popup.p_visible2(false);
			p_addChild2(t_popup,t_layer);
		}
		t_popup.p_show(true);
		return t_popup;
	}
	@Override
	public final void p_lockPuzzleAreas(boolean t_isLocked){
		m_grid.p_setLocked(t_isLocked);
		m_helpButton.m_isLocked=t_isLocked;
		m_shuffleButton.m_isLocked=t_isLocked;
		m_themeArea.m_isLocked=t_isLocked;
	}
	public final void p_startPuzzle(){
		// The tutorial flag is stored per UI language, so the instructions appear again after
		// switching language.
		String t_tutorialKey="tut"+String.valueOf(bb_director.g_uiLanguageId);
		boolean t_isFirstTime=!bb_director.g_sharedPreferences.p_GetItem5(t_tutorialKey,false);
		boolean t_isNotificationPermissionAskEnabled=false;
		// First-time players see neither an interstitial nor the permission prompt. On later
		// starts the prompt is offered only if no interstitial was shown.
		if(!t_isFirstTime){
			t_isNotificationPermissionAskEnabled=!p_showInterstitial();
		}
		if(bb_.g_localNotifications.shouldAskPermission()){
			if(t_isNotificationPermissionAskEnabled){
				if(m_notificationPermissionPopup==null){
					// The popup's callback is this scene. Its button schedules timer 200, which
					// then asks for the permission.
					m_notificationPermissionPopup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.5f,c_UIText.m_notifications[bb_director.g_uiLanguageId],c_UIText.m_notificationExplainer[bb_director.g_uiLanguageId],this,0.035f);
					m_notificationPermissionPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
					p_addChild2(m_notificationPermissionPopup,14);
				}
				m_notificationPermissionPopup.p_show(true);
			}
		}else{
			// When no permission request is needed and permission is granted, the periodic bonus
			// alarm is scheduled.
			if(bb_.g_localNotifications.isPermissionGranted()){
				c_BonusManager.m_setNextPeriodicAlarm(false);
			}
		}
		m_grid.p_initWith2(m_currentPuzzle,m_isReplay,t_isFirstTime);
		m_wordArea.p_initWith(m_currentPuzzle);
		m_themeArea.p_initWith(m_currentPuzzle);
		c_PointInt t_pos=new c_PointInt().m_PointInt_new();
		// A result of 0 means no hint position exists, which is treated as no moves left. The
		// puzzle areas are unlocked only in the other branch; the no-moves popup's button unlocks
		// them after restarting the grid.
		if(m_currentPuzzle.p_fillNextHintLetterPos(t_pos)==0){
			m_noSolutionPopup=p_showPopup2(m_noSolutionPopup,c_TextManager.m_noMovesHeader[bb_director.g_uiLanguageId],c_TextManager.m_noMovesMessage[bb_director.g_uiLanguageId],15,0.4f,0.4f);
		}else{
			if(t_isFirstTime){
				// The instructions are created at most once per scene. The tutorial key is
				// committed straight away, so the next start is no longer a first time.
				if(m_instructionsPopup==null){
					m_instructionsPopup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.43f,p_safeHeight()*0.53f,c_UIText.m_rules[bb_director.g_uiLanguageId],c_TextManager.m_helpText[bb_director.g_uiLanguageId],null,0.035f);
					m_instructionsPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
					p_addChild2(m_instructionsPopup,14);
					m_instructionsPopup.p_show(true);
					bb_director.g_sharedPreferences.p_AddPrim(t_tutorialKey,true);
					bb_director.g_sharedPreferences.p_commit(false);
				}
			}
			p_lockPuzzleAreas(false);
		}
	}
	public final c_PuzzleScene m_PuzzleScene_new(c_PuzzleData t_pd){
		super.m_Scene_new();
		m_currentPuzzle=t_pd;
		// Replay is detected before the solved status is cleared, so an already solved puzzle can
		// be played through again.
		m_isReplay=m_currentPuzzle.p_isSolved();
		if(m_isReplay){
			m_currentPuzzle.p_clearSolvedStatus();
		}
		int t_levelId=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
		// Backgrounds cycle through 12 images: level 0 uses 1.png, level 11 uses 12.png, and level
		// 12 uses 1.png again.
		int t_imageId=t_levelId%12+1;
		c_Image t_bg=bb_graphics.g_LoadImage("images/bg/"+String.valueOf(t_imageId)+".png",1,c_Image.m_DefaultFlags);
		c_Sprite t_bgView=new c_Sprite().m_Sprite_new(t_bg);
		// Scales by the larger of the two ratios so the image covers the whole screen. For a
		// 1000x2000 screen and a 1000x1000 image the scale is 2, and the sides are cropped.
		t_bgView.p_resizeBy2(bb_math.g_Max2(p_width()/t_bgView.p_width(),p_height()/t_bgView.p_height()),true,true);
		t_bgView.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(t_bgView);
		m_clueShade=new c_Shade().m_Shade_new(true);
		m_clueShade.p_setSize(p_width(),p_height(),true,true);
		m_clueShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_clueShade,6);
		m_clueShade.p_visible2(false);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		m_headerArea.p_init6(t_levelId,bb_.g_puzzleManager.p_getSolvedCount(t_levelId,null),"");
		// Vertical spacing unit, equal to 1.8% of the safe height, used between the stacked areas.
		float t_sy=p_safeHeight()*0.018f;
		float t_gridWidth=0.0f;
		// Screens narrower than a 0.6 width-to-height ratio give the grid 94% of the width; others
		// give it 90%.
		if(p_width()/p_height()<0.6f){
			t_gridWidth=p_width()*0.94f;
		}else{
			t_gridWidth=p_width()*0.9f;
		}
		m_wordArea=new c_WordListArea().m_WordListArea_new(t_gridWidth,p_safeHeight()*0.075f);
		m_wordArea.p_setAnchorPoint(0.5f,0.0f);
		m_wordArea.p_setPosition(p_width()*0.5f,m_headerArea.p_bottom()+t_sy*0.5f);
		p_addChild(m_wordArea);
		m_themeArea=new c_ThemeArea().m_ThemeArea_new(p_width()*0.5f,p_safeHeight()*0.06f);
		m_themeArea.p_setAnchorPoint(0.5f,0.0f);
		m_themeArea.p_setPosition(p_width()*0.5f,m_wordArea.p_bottom()+t_sy*1.5f);
		p_addChild(m_themeArea);
		m_helpButton=new c_HelpButton().m_HelpButton_new(0);
		// Each hint button is scaled to 1.15 times the theme area's height and placed beside it,
		// offset by 0.65 of its own width. The help button goes on the right and the shuffle
		// button on the left.
		m_helpButton.p_resizeBy2(m_themeArea.p_height()*1.15f/m_helpButton.p_height(),true,true);
		m_helpButton.p_setPosition(m_themeArea.p_right()+m_helpButton.p_width()*0.65f,m_themeArea.p_centerY());
		p_addChild(m_helpButton);
		m_shuffleButton=new c_HelpButton().m_HelpButton_new(1);
		m_shuffleButton.p_resizeBy2(m_themeArea.p_height()*1.15f/m_shuffleButton.p_height(),true,true);
		m_shuffleButton.p_setPosition(m_themeArea.p_left()-m_shuffleButton.p_width()*0.65f,m_themeArea.p_centerY());
		p_addChild(m_shuffleButton);
		m_extraWordArea=new c_ExtraWordArea().m_ExtraWordArea_new(t_gridWidth,p_safeHeight()*0.04f);
		m_extraWordArea.p_setAnchorPoint(0.5f,1.0f);
		// Anchored by its bottom edge one spacing unit above the safe bottom.
		m_extraWordArea.p_setPosition(p_width()*0.5f,p_safeBottomY()-t_sy);
		p_addChild(m_extraWordArea);
		// The grid fills the gap between the theme area and the extra-word area minus the spacing,
		// so it has to be created after both of them.
		float t_gridYOffset=m_themeArea.p_bottom()+t_sy;
		float t_height=m_extraWordArea.p_top()-t_sy-t_gridYOffset;
		m_grid=new c_GridArea().m_GridArea_new(t_gridWidth,t_height,this);
		m_grid.p_setAnchorPoint(0.5f,0.0f);
		m_grid.p_setPosition(p_width()*0.5f,t_gridYOffset);
		p_addChild(m_grid);
		// A single purchase dialog is created hidden and reused for every coin shortfall.
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,false);
		m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,12);
		for(int t_i=0;t_i<m_starEmitters.length;t_i=t_i+1){
			m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags),null,null,true);
			m_starEmitters[t_i].p_setParticleSize(p_height()*0.03f,0.25f);
			m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=20;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(p_height()*0.3f,p_height()*0.01f);
			m_starEmitters[t_i].p_setFriction(0.9f);
			m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*0.02f);
			m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			// Emitters 0 to 3 go above the dialog shade so they stay visible over the completion
			// overlay.
			if(t_i<4){
				p_addChild2(m_starEmitters[t_i],8);
			}else{
				p_addChild2(m_starEmitters[t_i],5);
			}
			m_starEmitters[t_i].p_cacheParticles(15);
		}
		// Runs last because it initialises the grid, word area and theme area created above.
		p_startPuzzle();
		return this;
	}
	/**
	 * Sets up none of the areas, while the other methods dereference them; only the first
	 * constructor leaves the scene usable.
	 */
	public final c_PuzzleScene m_PuzzleScene_new2(){
		super.m_Scene_new();
		return this;
	}
	public final void p_updateCoinCounters(){
		// Currency index 0 is the only balance this scene shows or changes.
		m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
	}
	@Override
	public final boolean p_onResume(){
		// When the bonus alarm reports true, the coin display is refreshed and a popup announces
		// the periodic bonus. The popup is skipped if it is already visible.
		if(c_BonusManager.m_processBonusAlarm(1)){
			p_updateCoinCounters();
			if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
				String t_msg=c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
				m_bonusPopup=p_showPopup2(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_msg,16,0.4f,0.3f);
			}
		}
		return super.p_onResume();
	}
	public final void p_onNextButtonPressed(){
		// Hides the completion overlay, then exits toward the level scene, which may show a
		// rate-us or ad dialog instead.
		m_dlgShade.p_show(false);
		if(m_msgLabel!=null){
			m_msgLabel.p_visible2(false);
		}
		if(m_nextButton!=null){
			m_nextButton.p_visible2(false);
		}
		p_exitScene2(true);
	}
	public final void p_addCoins(int t_count){
		bb_.g_currencyManager.p_addToBalance(0,t_count);
		p_updateCoinCounters();
	}
	public final void p_revealOneLetter(){
		int t_balance=bb_.g_currencyManager.p_getBalance(0);
		// The balance check is skipped in replay. A shortfall opens the purchase dialog instead of
		// revealing anything.
		if(t_balance<c_CurrencyManager.m_HINT_COST_LETTER && !m_isReplay){
			m_purchaseDialog.p_show(true);
			return;
		}
		// Coins are charged only when the grid actually revealed a letter.
		if(m_grid.p_revealNextLetter()){
			bb_director.g_soundManager.p_playSound(4,-1,1.0f);
			if(!m_isReplay){
				p_addCoins(-c_CurrencyManager.m_HINT_COST_LETTER);
				m_currentPuzzle.p_saveState(true,false);
			}
		}
	}
	public final void p_shuffleGrid(){
		int t_balance=bb_.g_currencyManager.p_getBalance(0);
		if(t_balance<c_CurrencyManager.m_HINT_COST_SHUFFLE && !m_isReplay){
			m_purchaseDialog.p_show(true);
			return;
		}
		if(m_grid.p_shuffle()){
			if(!m_isReplay){
				p_addCoins(-c_CurrencyManager.m_HINT_COST_SHUFFLE);
				// The second argument is whether no word has been solved yet.
				m_currentPuzzle.p_saveState(true,m_currentPuzzle.p_getSolvedCount2()==0);
			}
		}
	}
	public final void p_revealTheme(){
		// A theme that is already visible is never charged again.
		if(m_themeArea.m_isThemeVisible){
			return;
		}
		int t_balance=bb_.g_currencyManager.p_getBalance(0);
		if(t_balance<c_CurrencyManager.m_HINT_COST_THEME && !m_isReplay){
			m_purchaseDialog.p_show(true);
			return;
		}
		if(m_themeArea.p_showTheme(m_currentPuzzle.m_clue)){
			bb_director.g_soundManager.p_playSound(4,-1,1.0f);
			if(!m_isReplay){
				p_addCoins(-c_CurrencyManager.m_HINT_COST_THEME);
				// The revealed flag is set only outside replay and is persisted by the following
				// save.
				m_currentPuzzle.m_isClueRevealed=true;
				m_currentPuzzle.p_saveState(true,false);
			}
		}
	}
	@Override
	public final boolean p_receiveInput(){
		// Any visible popup takes all input in this fixed order, so the buttons and grid receive
		// nothing while one is shown.
		if(super.p_receiveInput()){
			return true;
		}
		if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
			return m_bonusPopup.p_receiveInput();
		}
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_noSolutionPopup!=null && m_noSolutionPopup.p_visible()){
			return m_noSolutionPopup.p_receiveInput();
		}
		if(m_instructionsPopup!=null && m_instructionsPopup.p_visible()){
			return m_instructionsPopup.p_receiveInput();
		}
		if(m_notificationPermissionPopup!=null && m_notificationPermissionPopup.p_visible()){
			return m_notificationPermissionPopup.p_receiveInput();
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
			return m_purchaseDialog.p_receiveInput();
		}
		if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
			return m_rateUsDialog.p_receiveInput();
		}
		if(m_adDialog!=null && m_adDialog.p_visible()){
			return m_adDialog.p_receiveInput();
		}
		// Escape, joystick button 6 or the platform back button all leave toward the level scene.
		if(bb_input.g_KeyHit(bb_input.KEY_ESCAPE)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene2(true);
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// While the next button is visible, touches outside it are dropped and the grid never
			// sees them.
			if(m_nextButton!=null && m_nextButton.p_visible()){
				if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_onNextButtonPressed();
					return true;
				}
				return false;
			}
			if(m_helpButton.p_receiveInput()){
				p_revealOneLetter();
				return true;
			}
			if(m_shuffleButton.p_receiveInput()){
				p_shuffleGrid();
				return true;
			}
			if(m_headerArea.p_receiveInput()){
				return true;
			}
			// A theme tap does not return, so the grid still receives input in the same frame.
			if(m_themeArea.p_receiveInput()){
				p_revealTheme();
			}
		}
		// The grid is polled even without a new touch, for example to follow an ongoing drag.
		if(m_grid.p_receiveInput()){
			return true;
		}
		return false;
	}
	public final void p_doRequestNotificationPermission(){
		bb_.g_localNotifications.setPermissionCallback(new c_PermissionCallback().m_PermissionCallback_new());
		bb_.g_localNotifications.askPermission();
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		c_TimerAction t_timer=bb_std_lang.as(c_TimerAction.class,t_action);
		// Timer 200 is scheduled by the notification popup's button handler.
		if(t_timer!=null && t_timer.p_getId()==200){
			p_doRequestNotificationPermission();
		}
	}
	public final void p_fireEmitter(int t_index,float t_x,float t_y,float t_delay){
		m_starEmitters[t_index].p_setPosition(t_x,t_y);
		// Resetting the emitted count lets the emitter run a fresh burst of up to 20 particles.
		m_starEmitters[t_index].m_emittedParticleCount=0;
		m_starEmitters[t_index].p_setStartDelay(t_delay);
		m_starEmitters[t_index].m_emitting=true;
	}
	public final void p_showNextButton(){
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			// Bursts appear at random screen positions with delays of 0, 0.25, 0.5 and 0.75
			// seconds.
			p_fireEmitter(t_i,bb_random.g_Rnd3(p_width()),bb_random.g_Rnd3(p_height()),t_i*0.25f);
		}
		m_dlgShade.p_show(true);
		bb_director.g_soundManager.p_playSound(1,-1,1.0f);
		// Rnd3(4.0) returns a float from 0 up to but not including 4. Truncating it gives an index
		// from 0 to 3 into the bravo texts.
		int t_messageId=(int)(bb_random.g_Rnd3(4.0f));
		String t_msg=c_UIText.m_bravoText[bb_director.g_uiLanguageId][t_messageId];
		if(m_msgLabel==null){
			m_msgLabel=new c_Label().m_Label_new(t_msg,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			p_addChild2(m_msgLabel,9);
		}else{
			m_msgLabel.p_visible2(true);
			m_msgLabel.p_setText2(t_msg,"");
		}
		// Scales the label to the smaller of two limits, 8% of the safe height or 80% of the
		// width, so it fits both.
		m_msgLabel.p_resizeBy2(bb_math.g_Min2(p_safeHeight()*0.08f/m_msgLabel.p_height(),p_width()*0.8f/m_msgLabel.p_width()),true,true);
		m_msgLabel.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.3f);
		if(m_youSolvedLabel==null){
			m_youSolvedLabel=new c_Label().m_Label_new(c_TextManager.m_youSolved[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,p_safeHeight()*0.03f/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,p_width()*0.75f,0.0f,"");
			m_youSolvedLabel.p_setAnchorPoint(0.5f,0.0f);
			p_addChild2(m_youSolvedLabel,9);
		}
		m_youSolvedLabel.p_setPosition(p_width()*0.5f,m_msgLabel.p_bottom()+m_youSolvedLabel.p_height());
		if(m_solvedThemeLabel==null){
			// The theme label's text is refreshed on every call. The "you solved" label keeps the
			// text it was created with.
			m_solvedThemeLabel=new c_Label().m_Label_new(bb_utilities.g_capitalize(m_currentPuzzle.m_clue),bb_uigraphics.g_smallFont,p_safeHeight()*0.045f/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,p_width()*0.75f,0.0f,"");
			m_solvedThemeLabel.p_setAnchorPoint(0.5f,0.0f);
			p_addChild2(m_solvedThemeLabel,9);
		}else{
			m_solvedThemeLabel.p_setText2(bb_utilities.g_capitalize(m_currentPuzzle.m_clue),"");
		}
		m_solvedThemeLabel.p_setPosition(p_width()*0.5f,m_youSolvedLabel.p_bottom());
		float t_nextButtonYOffset=m_solvedThemeLabel.p_bottom();
		if(m_nextButton==null){
			float t_h=p_safeHeight()*0.08f;
			// Width is five times the height, capped at half the screen width.
			float t_w=bb_math.g_Min2(5.0f*t_h,p_width()*0.5f);
			m_nextButton=new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_nxt[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,0.5f,0.8f);
			m_nextButton.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			m_nextButton.p_setSize(t_w,t_h,true,true);
			p_addChild2(m_nextButton,9);
		}else{
			m_nextButton.p_visible2(true);
		}
		m_nextButton.p_setPosition(p_width()*0.5f,t_nextButtonYOffset+m_nextButton.p_height()*1.25f);
	}
	@Override
	public final void p_onWordSolved(c_WordData t_wd){
		// The word is listed before the solved check, so the last word also appears.
		m_wordArea.p_addWord(t_wd.m_word);
		if(m_currentPuzzle.p_isSolved()){
			if(!m_isReplay){
				p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_PUZZLE);
				int t_levelId=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
				// The level counts as complete when the solved count, which includes this puzzle,
				// reaches the puzzle count. For example, 10 of 10 solved on level 3 unlocks level
				// 4.
				boolean t_isFullyCompleted=bb_.g_puzzleManager.p_getPuzzleCount(t_levelId)<=bb_.g_puzzleManager.p_getSolvedCount(t_levelId,m_currentPuzzle);
				int t_nextLevelId=t_levelId+1;
				if(t_isFullyCompleted){
					c_ProgressManager.m_unlockLevel(t_nextLevelId);
				}
				m_currentPuzzle.p_saveState(true,false);
			}
			// The completion overlay also appears in replay, just without any coins.
			p_showNextButton();
		}else{
			if(!m_isReplay){
				m_currentPuzzle.p_saveState(true,false);
			}
		}
	}
	@Override
	public final void p_onGridCollapseFinished(){
		if(!m_currentPuzzle.p_isSolved()){
			c_PointInt t_pos=new c_PointInt().m_PointInt_new();
			// After the grid settles, the puzzle areas unlock only if a move remains; otherwise
			// the no-moves popup appears.
			if(m_currentPuzzle.p_fillNextHintLetterPos(t_pos)==0){
				m_noSolutionPopup=p_showPopup2(m_noSolutionPopup,c_TextManager.m_noMovesHeader[bb_director.g_uiLanguageId],c_TextManager.m_noMovesMessage[bb_director.g_uiLanguageId],15,0.4f,0.4f);
			}else{
				p_lockPuzzleAreas(false);
			}
		}
	}
	@Override
	public final void p_onGridHightlightUpdate(String t_s){
		// An empty highlight string hides the word in the theme area.
		if(t_s.length()>0){
			m_themeArea.p_showWord(t_s);
		}else{
			m_themeArea.p_hideWord();
		}
	}
	@Override
	public final void p_onExtraWord(String t_s){
		m_extraWordArea.p_showMessage(t_s);
	}
	@Override
	public final void p_onRepeatedWord(String t_s){
		// Repeated words are shown the same way as extra words.
		p_onExtraWord(t_s);
	}
	public final void p_initPurchaseRequest2(int t_productId){
		String t_sku=bb_.g_currencyManager.p_getSku(0,t_productId);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	@Override
	public final void p_onButtonPressed(c_Popup t_popup,int t_id){
		if(t_popup==m_rateUsDialog){
			// Button 0 marks the app as rated, pays the coins and opens the store page if one is
			// configured. Every button then finishes the exit that p_showAdOnExit deferred.
			if(t_id==0){
				c_BonusManager.m_setRated(true);
				p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
				if(bb_markets.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
					bb_utilities.g_launchBrowser(bb_markets.g_marketUriBase[1]+bb_.g_packageId[1]);
				}
			}
			p_exitScene2(false);
			return;
		}
		if(t_popup==m_adDialog){
			// Button 0 counts as a click, pays any coins and opens the ad's store page; button 1
			// snoozes the ad. Every button then finishes the exit.
			if(t_id==0){
				bb_.g_adManager.p_setAdClicked();
				if(bb_.g_adManager.p_adCoins()>0){
					p_addCoins(bb_.g_adManager.p_adCoins());
				}
				bb_utilities.g_launchBrowser(bb_markets.g_marketUriBase[1]+bb_.g_adManager.p_appId());
			}else{
				if(t_id==1){
					bb_.g_adManager.p_snoozeAd();
				}
			}
			p_exitScene2(false);
			return;
		}
		if(t_popup==m_noSolutionPopup){
			// Clears the found words, restarts the grid, saves outside replay and unlocks the
			// areas. There is no return, so the checks below also run but match nothing.
			m_wordArea.p_clear();
			m_grid.p_restartPuzzle();
			if(!m_isReplay){
				m_currentPuzzle.p_saveState(true,false);
			}
			p_lockPuzzleAreas(false);
		}
		if(t_popup==m_purchaseDialog){
			// A negative id means no product was chosen.
			if(t_id>=0){
				p_initPurchaseRequest2(t_id);
			}
		}else{
			if(t_popup==m_notificationPermissionPopup){
				// Waits 250 before asking, through timer id 200, which p_onActionComplete handles.
				p_addAction(new c_TimerAction().m_TimerAction_new(250,200,this,false));
			}
		}
	}
	@Override
	public final void p_showDialogShade(boolean t_isVisible){
		// The shade and the lock state always change together.
		m_dlgShade.p_show(t_isVisible);
		p_lockPuzzleAreas(t_isVisible);
	}
	@Override
	public final void p_onPurchaseComplete(int t_code,c_Product t_product,int t_validationCode,String t_message){
		// Codes 0, 2 and 3 use their own message index; code 1 shows nothing; any other code shows
		// message 4 with the error header. The balance is refreshed only on code 0.
		if(t_code==0){
			m_msgPopup=p_showPopup2(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_code],15,0.4f,0.3f);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			bb_director.g_soundManager.p_playSound(3,-1,1.0f);
		}else{
			if(t_code==3){
				m_msgPopup=p_showPopup2(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_code],15,0.4f,0.3f);
			}else{
				if(t_code==1){
				}else{
					if(t_code==2){
						m_msgPopup=p_showPopup2(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_code],15,0.4f,0.3f);
					}else{
						m_msgPopup=p_showPopup2(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15,0.4f,0.3f);
					}
				}
			}
		}
	}
	@Override
	public final void p_showPurchaseDialog(int t_packetId){
		// The packet id is ignored and the same dialog is always shown.
		m_purchaseDialog.p_show(true);
	}
	@Override
	public final void p_onRestorePurchasesComplete(int t_c,c_Product[] t_a){
	}
	public final void p_showBackendSignupDialog(){
	}
}
