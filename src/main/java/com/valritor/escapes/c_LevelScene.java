/*
 * Builds the header and the level carousel once, then routes input and callbacks. A tapped icon
 * goes through p_openPuzzle, which may spend tokens or open the purchase dialog, and starts an
 * asynchronous load; p_onPuzzleLoaded then replaces this scene with the puzzle scene. m_isLoading,
 * once set, blocks further taps for the rest of the scene's life. Purchase results arrive in
 * p_onPurchaseComplete, which refreshes balances and shows a message popup. The shade, purchase
 * dialog and message popup are stacked at z 10, 12 and 13 above the carousel.
 */
package com.valritor.escapes;

/**
 * Level selection: the header with exit, coins, tokens and the token countdown, and one carousel
 * page of puzzle icons per level of the UI language.
 */
class c_LevelScene extends c_Scene implements c_ICarouselCallback,c_IPuzzleManagerCallback,c_ICoinCounterCallback,c_IDialogCallback,c_IPurchaseListener{
	c_HeaderArea m_headerArea;
	c_Carousel m_carousel;
	/**
	 * Every icon of every level, in level then puzzle order; a tap searches it for the icon under
	 * the touch.
	 */
	c_ArrayList12 m_icons;
	c_Shade m_dlgShade;
	c_PurchaseDialog m_purchaseDialog;
	c_TextPopup m_msgPopup;
	boolean m_isLoading;
	public c_LevelScene(){
		m_headerArea=null;
		m_carousel=null;
		m_icons=null;
		m_dlgShade=null;
		m_purchaseDialog=null;
		m_msgPopup=null;
		m_isLoading=false;
	}
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		if(c_ImageManager.m_isNightMode){
			t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
		}
		p_addChild(t_bg);
		// Hidden until p_showDialogShade turns it on; its z of 10 keeps it under the dialog and
		// the popup.
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_dlgShade,10);
		m_dlgShade.p_visible2(false);
		// The header is 6.5% of the safe height, pinned to the safe top; it must exist before
		// p_buildLevels, which places the carousel from its bottom.
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		p_buildLevels();
		// Grants the tokens regenerated while away and starts the countdown.
		m_headerArea.p_onResume();
		return this;
	}
	/**
	 * Builds the carousel. Locked levels get placeholders; the first puzzle not yet solved in an
	 * open level pulses, and its page shows first.
	 */
	public final void p_buildLevels(){
		int t_count=bb_.g_puzzleManager.p_getLevelCount();
		// The carousel fills the space from the header's bottom down to the safe bottom, with one
		// page per level.
		m_carousel=new c_Carousel().m_Carousel_new(p_width(),p_safeBottomY()-m_headerArea.p_bottom(),t_count,this);
		m_carousel.p_setAnchorPoint(0.0f,0.0f);
		m_carousel.p_setPosition(0.0f,m_headerArea.p_bottom());
		p_addChild(m_carousel);
		m_icons=(new c_ArrayList12()).m_ArrayList_new();
		c_PuzzleIcon t_next=null;
		// Four columns share 90% of the page width, and each icon is scaled to 90% of a cell's
		// height.
		int t_cols=4;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_Node2d t_tab=m_carousel.m_tiles[t_i];
			boolean t_isUnlocked=c_ProgressManager.m_isLevelUnlocked(t_i);
			c_Label t_title=new c_Label().m_Label_new(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_i+1),bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_title.p_resizeBy2(p_safeHeight()*0.045f/t_title.p_height(),true,true);
			t_title.p_setPosition(t_tab.p_width()*0.5f,p_safeHeight()*0.07f);
			t_title.p_setColor2(c_ImageManager.m_isNightMode ? c_UIGraphics.m_COLOR_GREY_224 : c_UIGraphics.m_COLOR_GREY_96);
			t_tab.p_addChild(t_title);
			float t_cell=t_tab.p_width()*0.9f/(float)t_cols;
			float t_top=p_safeHeight()*0.13f;
			c_ArrayList2 t_configs=bb_.g_puzzleManager.p_getLevelConfig(t_i);
			for(int t_k=0;t_k<t_configs.p_Size();t_k=t_k+1){
				c_PuzzleIcon t_icon=new c_PuzzleIcon().m_PuzzleIcon_new(t_configs.p_Get2(t_k),!t_isUnlocked);
				t_icon.p_resizeBy2(t_cell*0.9f/t_icon.p_height(),true,true);
				t_icon.p_setAnchorPoint(0.5f,0.5f);
				// Rows are centred, a short last row too.
				int t_inRow=bb_math.g_Min(t_cols,t_configs.p_Size()-t_k/t_cols*t_cols);
				float t_left=(t_tab.p_width()-t_cell*(float)t_inRow)*0.5f;
				// The icon sits on its cell centre: column t_k%4, row t_k/4, starting 13% of the
				// safe height from the page top.
				t_icon.p_setPosition(t_left+t_cell*((float)(t_k%t_cols)+0.5f),t_top+t_cell*((float)(t_k/t_cols)+0.5f));
				t_tab.p_addChild(t_icon);
				m_icons.p_Add10(t_icon);
				// Levels are visited in order, so the icon chosen is the earliest such one across
				// all levels.
				if(t_isUnlocked && t_next==null && t_icon.m_status!=2){
					t_next=t_icon;
				}
			}
		}
		if(t_next!=null){
			t_next.p_animate();
			// Jumps straight, without animating, to the page of that puzzle's level.
			m_carousel.p_showPage(t_next.m_puzzleConfig.m_levelIndex,false);
		}
	}
	public final void p_exitScene(){
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	public final boolean p_onResume(){
		// The header refresh runs on every app resume too, not only when the scene is built.
		m_headerArea.p_onResume();
		return super.p_onResume();
	}
	public final void p_onCarouselTileTap(int t_tileID,c_Node2d t_tabNode,float t_tileX,float t_tileY){
		// Taps are ignored while a puzzle loads and on locked levels, whose icons are
		// placeholders.
		if(m_isLoading || !c_ProgressManager.m_isLevelUnlocked(t_tileID)){
			return;
		}
		c_IEnumerator4 t_iter=m_icons.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_PuzzleIcon t_icon=t_iter.p_NextObject();
			// The level check keeps icons on other pages from matching the same tap position.
			if(t_icon.m_puzzleConfig.m_levelIndex==t_tileID && t_icon.p_containsPoint(t_tileX,t_tileY)){
				p_openPuzzle(t_icon);
				return;
			}
		}
	}
	/**
	 * A locked puzzle is bought with tokens first, or the token dialog shows when they are short.
	 */
	public final void p_openPuzzle(c_PuzzleIcon t_icon){
		c_PuzzleConfig t_config=t_icon.m_puzzleConfig;
		if(t_icon.m_status==0){
			// The balance must cover the full price; an equal balance is enough, e.g. 3 tokens for
			// a price of 3.
			if(bb_.g_currencyManager.p_getBalance(1)<t_config.m_tokens){
				p_showPurchaseDialog(1);
				return;
			}
			c_ProgressManager.m_unlockPuzzle(t_config.m_id);
			// Saved with the balance.
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_addToBalance(1,-t_config.m_tokens),1);
			// The header's token countdown is re-initialised after the spend.
			m_headerArea.m_countdown.p_init();
		}
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		t_icon.p_showSpinner(true);
		// Set before the load starts, so no second icon opens while p_onPuzzleLoaded is still
		// pending.
		m_isLoading=true;
		bb_.g_puzzleManager.p_loadPuzzleAsync(t_config);
	}
	/**
	 * The levels are parsed when c_PuzzleManager is made, before any scene.
	 */
	public final void p_onLevelsAdded(){
	}
	public final void p_onPuzzleLoaded(c_PuzzleData t_data){
		bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(t_data),true,true);
	}
	/**
	 * Currency 0 is coins and 1 tokens (with the rewarded video); the dialog is rebuilt when the
	 * currency changes.
	 */
	public final void p_showPurchaseDialog(int t_currency){
		// A dialog for the same currency is reused as it is; any other one is removed and a new
		// one built.
		if(m_purchaseDialog==null || m_purchaseDialog.m_currency!=t_currency){
			p_removeChild(m_purchaseDialog);
			String t_header=t_currency==0 ? c_UIText.m_getCoins[bb_director.g_uiLanguageId] : c_TextManager.m_getTokens[bb_director.g_uiLanguageId];
			// Square, 45% of the safe height on each side; the last argument is true only for
			// tokens.
			m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,t_header,t_currency,this,t_currency==1);
			m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			// Added hidden; p_show(true) below makes it visible.
			m_purchaseDialog.p_visible2(false);
			p_addChild2(m_purchaseDialog,12);
		}
		m_purchaseDialog.p_show(true);
	}
	public final void p_onButtonPressed(c_Popup t_popup,int t_id){
		// A negative id closes the dialog without a purchase.
		if(t_popup==m_purchaseDialog && t_id>=0){
			// t_id picks a product within the dialog's currency, and p_getSku maps that pair to
			// the product sent with the request.
			bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(bb_.g_currencyManager.p_getSku(m_purchaseDialog.m_currency,t_id));
		}
	}
	public final void p_showDialogShade(boolean t_show){
		m_dlgShade.p_show(t_show);
	}
	/**
	 * Code 1 shows nothing; 0, 2 and 3 have their own message and 4 stands for the rest.
	 */
	public final void p_onPurchaseComplete(int t_code,c_Product t_product,int t_pending,String t_msg){
		if(t_code==1){
			return;
		}
		String t_title=c_UIText.m_error[bb_director.g_uiLanguageId];
		// Message 4 under the error title covers every code other than 0, 2 and 3.
		int t_msgId=4;
		if(t_code==0){
			t_title=c_UIText.m_success[bb_director.g_uiLanguageId];
			t_msgId=0;
			// Both balances are refreshed, as the completed product may have added to either
			// currency.
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);
			bb_director.g_soundManager.p_playSound(3,-1,1.0f);
		}else{
			if(t_code==2 || t_code==3){
				t_title=c_UIText.m_cancelled[bb_director.g_uiLanguageId];
				t_msgId=t_code;
			}
		}
		// The popup is built once and then reused with new text.
		if(m_msgPopup==null){
			m_msgPopup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_msgId],this,0.035f);
			m_msgPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_msgPopup.p_visible2(false);
			p_addChild2(m_msgPopup,13);
		}else{
			m_msgPopup.p_setMsg(t_title,c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_msgId]);
		}
		m_msgPopup.p_show(true);
	}
	public final void p_onRestorePurchasesComplete(int t_code,c_Product[] t_list){
	}
	/**
	 * An open popup or dialog takes all input; then back, the header and the carousel.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// The message popup is checked before the purchase dialog because it sits above it, z 13
		// against 12.
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
			return m_purchaseDialog.p_receiveInput();
		}
		if(bb_input.g_KeyHit(bb_input.KEY_ESCAPE)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene();
			return true;
		}
		// The header goes before the carousel, so a touch it takes never reaches the pages.
		if(m_headerArea.p_receiveInput()){
			return true;
		}
		return m_carousel.p_receiveInput();
	}
}
