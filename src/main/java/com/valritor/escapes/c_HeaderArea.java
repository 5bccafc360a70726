/*
 * Builds the header bar for a scene, and its layout depends on whether the parent scene is a
 * puzzle scene. Puzzle headers get a dark translucent background, level and solved-word labels and
 * a coin counter. Other scenes get a light or night-grey background, plus a token counter and a
 * countdown placed left of the coins. p_receiveInput routes taps to the exit arrow and the
 * counters, while p_init6, p_updateBalance and p_onResume refresh the labels and balances after
 * construction.
 */
package com.valritor.escapes;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver{
	c_CoinCounter m_coinCounter;
	c_CoinCounter m_tokenCounter;
	c_TokenCountdown m_countdown;
	c_Scene m_parentScene;
	c_Sprite m_bg;
	c_Label m_levelLabel;
	c_Label m_wordLabel;
	c_Node2d m_exitButton;
	int m_puzzleCount;
	/**
	 * Currency type 0 is coins and 1 is tokens. A coin update can change the counter's width, so
	 * the token counter and countdown are shifted to keep the gaps the constructor gave them.
	 */
	public final void p_updateBalance(int t_newBalance,int t_currencyType){
		if(t_currencyType==0){
			m_coinCounter.p_value(t_newBalance);
			if(m_tokenCounter!=null){
				m_tokenCounter.p_setPosition(m_coinCounter.p_left()-p_height()*0.4f,m_tokenCounter.p_y());
				m_countdown.p_setPosition(m_tokenCounter.p_left()-p_height()*0.25f,m_countdown.p_y());
			}
		}else{
			if(t_currencyType==1){
				m_tokenCounter.p_value(t_newBalance);
				if(t_newBalance>=c_BonusManager.m_MAX_REGENERATION_BALANCE && m_countdown!=null){
					m_countdown.p_init();
				}
			}
		}
	}
	public final c_HeaderArea m_HeaderArea_new(float t_width,float t_height,c_Scene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_parentScene=t_scene;
		// The null check on this result sets t_isPuzzle, which selects every puzzle-only branch
		// below.
		c_PuzzleScene t_puzzleScene=bb_std_lang.as(c_PuzzleScene.class,t_scene);
		boolean t_isPuzzle=t_puzzleScene!=null;
		if(t_isPuzzle){
			m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
			m_bg.p_setAlpha(0.4f,true);
		}else{
			m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
			if(c_ImageManager.m_isNightMode){
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
			}
		}
		m_bg.p_setSize(t_width,t_height,true,true);
		// Anchoring the background at its bottom-left keeps its lower edge on the header's bottom
		// when p_setPosition later changes its height.
		m_bg.p_setAnchorPoint(0.0f,1.0f);
		m_bg.p_setPosition(0.0f,t_height);
		p_addChild(m_bg);
		if(t_isPuzzle){
			m_levelLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_levelLabel.p_resizeBy2(t_height*0.5f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_levelLabel.p_height(),true,true);
			m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
			m_levelLabel.p_setPosition(t_width*0.5f,t_height*0.03f);
			p_addChild(m_levelLabel);
			m_wordLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_wordLabel.p_resizeBy2(t_height*0.45f/m_wordLabel.p_height(),true,true);
			m_wordLabel.p_setAnchorPoint(0.5f,0.0f);
			m_wordLabel.p_setPosition(t_width*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
			p_addChild(m_wordLabel);
		}
		// The exit button is a plain node, a square as tall as the header at its left edge. It
		// serves as the tap area for the arrow sprite centred inside it at 70% of its height.
		m_exitButton=new c_Node2d().m_Node2d_new();
		m_exitButton.p_setSize(t_height,t_height,true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_exitButton);
		c_Sprite t_exitSprite=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png","",1,c_Image.m_DefaultFlags));
		t_exitSprite.p_resizeBy2(m_exitButton.p_height()*0.7f/t_exitSprite.p_height(),true,true);
		t_exitSprite.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		if(!t_isPuzzle){
			if(c_ImageManager.m_isNightMode){
				t_exitSprite.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			}else{
				t_exitSprite.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}
		}
		m_exitButton.p_addChild(t_exitSprite);
		// The counters are right-anchored, so the coin counter ends at 98% of the width and grows
		// leftward as its value widens; the token counter and countdown are placed from its left
		// edge.
		m_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_height*0.7f,0,t_isPuzzle);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		m_coinCounter.p_setPosition(t_width*0.98f,t_height*0.45f);
		m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
		p_addChild(m_coinCounter);
		if(!t_isPuzzle){
			m_tokenCounter=new c_CoinCounter().m_CoinCounter_new(t_height*0.7f,1,false);
			m_tokenCounter.p_setAnchorPoint(1.0f,0.5f);
			m_tokenCounter.p_setPosition(m_coinCounter.p_left()-t_height*0.4f,t_height*0.45f);
			m_tokenCounter.p_value(bb_.g_currencyManager.p_getBalance(1));
			p_addChild(m_tokenCounter);
			m_countdown=new c_TokenCountdown().m_TokenCountdown_new(t_height*0.6f);
			m_countdown.p_setAnchorPoint(1.0f,0.5f);
			m_countdown.p_setPosition(m_tokenCounter.p_left()-t_height*0.25f,t_height*0.45f);
			p_addChild(m_countdown);
		}
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setPosition(float t_x,float t_y){
		super.p_setPosition(t_x,t_y);
		// This stretches the background to the header's bottom coordinate while its bottom stays
		// fixed, so it also covers space above the header; a bottom of 140 gives a background 140
		// tall.
		m_bg.p_setSize(m_bg.p_width(),p_bottom(),false,false);
	}
	public final void p_onResume(){
		c_LevelScene t_levelScene=bb_std_lang.as(c_LevelScene.class,m_parentScene);
		if(t_levelScene!=null){
			// The token display is refreshed only when the bonus alarm check returns true, but the
			// countdown is reinitialised on every resume of a level scene.
			if(c_BonusManager.m_processBonusAlarm(0)){
				m_tokenCounter.p_value(bb_.g_currencyManager.p_getBalance(1));
			}
			m_countdown.p_init();
		}
	}
	public final boolean p_receiveInput(){
		boolean t_isInputCaptured=false;
		// Only a new touch on the first finger is handled. The exit button is tested first, then
		// the coin counter, then the token counter, and the first one that takes the tap ends the
		// search.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				t_isInputCaptured=true;
				c_PuzzleScene t_puzzleScene=bb_std_lang.as(c_PuzzleScene.class,m_parentScene);
				// Both scene types are checked, so the exit works in either; the puzzle scene's
				// exit receives true.
				if(t_puzzleScene!=null){
					t_puzzleScene.p_exitScene2(true);
				}
				c_LevelScene t_levelScene=bb_std_lang.as(c_LevelScene.class,m_parentScene);
				if(t_levelScene!=null){
					t_levelScene.p_exitScene();
				}
			}else{
				if(m_coinCounter!=null && m_coinCounter.p_receiveInput()){
					t_isInputCaptured=true;
				}else{
					if(m_tokenCounter!=null && m_tokenCounter.p_receiveInput()){
						t_isInputCaptured=true;
					}
				}
			}
		}
		return t_isInputCaptured;
	}
	public final void p_init6(int t_levelIndex,int t_wordCount,String t_levelName){
		c_PuzzleScene t_puzzleScene=bb_std_lang.as(c_PuzzleScene.class,m_parentScene);
		// The labels exist only in puzzle headers, so other scenes stop here.
		if(t_puzzleScene==null){
			return;
		}
		if(t_levelName.length()>0){
			// The level index is zero-based: index 4 with the name Forest shows the localised,
			// upper-cased level word, then 5 and (Forest).
			m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_levelIndex+1)+" ("+t_levelName+")","");
		}else{
			m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_levelIndex+1),"");
		}
		m_puzzleCount=bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex);
		// This shows the solved count against the level's total from the puzzle manager, for
		// example 3 of 10, using localised words.
		m_wordLabel.p_setText2(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_wordCount)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
		m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
	}
}
