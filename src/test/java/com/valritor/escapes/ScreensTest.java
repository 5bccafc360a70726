/*
 * End-to-end screen tests that tap and drag through the game view as a player would: solving the
 * first puzzle word by word, buying a puzzle with tokens, the purchase dialog, level paging and
 * locked levels, switching language, settings kept across a restart, the confirmed reset and extra
 * words. Each touch is a MotionEvent sent at a node's centre followed by 50 ms of updates; a drag
 * is down on one node, move and up on another, then 1.5 s for animations. The solving helpers read
 * word ends and letters from the puzzle data, so drags follow the layout actually dealt.
 */
package com.valritor.escapes;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest{
	/**
	 * Kept for the back presses and the full teardown in the settings test.
	 */
	ActivityController<MonkeyGame> game;

	@Before
	public void start(){
		game=Robolectric.buildActivity(MonkeyGame.class).setup();
		run(300);
	}
	static void run(int ms){
		// 16 ms slices, so each step is one update.
		for(int t=0;t<ms;t+=16) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
	}
	/** A touch event at the node's centre, as the screen gives it. */
	void touch(int action,c_Node2d n){
		c_Point p=n.p_toScene(n.p_width()*0.5f,n.p_height()*0.5f);
		// Stamps the event with the current uptime.
		long t=SystemClock.uptimeMillis();
		game.get().findViewById(R.id.gameView).dispatchTouchEvent(MotionEvent.obtain(t,t,action,p.m_x,p.m_y,0));
		run(50);
	}
	void drag(c_Node2d from,c_Node2d to){
		touch(ACTION_DOWN,from);
		touch(ACTION_MOVE,to);
		touch(ACTION_UP,to);
		run(1500);
	}
	void tap(c_Node2d n){
		drag(n,n);
	}
	static c_Scene scene(){
		return bb_director.g_activeScene;
	}
	c_LevelScene levels(){
		tap(((c_TitleScene)scene()).m_playButton);
		return (c_LevelScene)scene();
	}
	/** Opens a puzzle of level 1 and closes the first-time rules popup. */
	c_PuzzleScene open(int i){
		tap(levels().m_icons.p_Get2(i));
		c_PuzzleScene p=(c_PuzzleScene)scene();
		tap(p.m_instructionsPopup.m_okButton);
		return p;
	}
	/** Drags along the first unsolved word that lies in a straight line; false when none does. */
	boolean solveOne(c_PuzzleScene p){
		c_PuzzleData d=p.m_currentPuzzle;
		for(int w=0;w<d.m_wordList.p_Size();w++){
			c_WordData wd=d.m_wordList.p_Get2(w);
			if(wd.m_isSolved) continue;
			c_Node2d[] ends=new c_Node2d[2];
			// Finds the tiles holding the word's first and last letters; a word that bends gives a
			// drag that does not solve it, and the next word is tried.
			for(int r=0;r<d.p_rows();r++) for(int c=0;c<d.p_cols();c++){
				c_LetterData l=d.m_grid[r][c];
				if(l!=null && l.m_wordIndex==w && (l.m_letterIndex==0 || l.m_letterIndex==wd.m_word.length()-1)) ends[l.m_letterIndex==0?0:1]=p.m_grid.m_tiles[r][c];
			}
			drag(ends[0],ends[1]);
			// Success is read from the word's own solved flag after the drag.
			if(wd.m_isSolved) return true;
		}
		return false;
	}

	@Test
	public void playSolveFirstPuzzleWordByWordAndSeeItSolved(){
		c_PuzzleScene p=open(0);
		int solved=0;
		while(solveOne(p)){
			// Each solved word adds one label to the word area; the first puzzle has five.
			assertEquals(++solved,p.m_wordArea.m_labels.p_Size());
		}
		assertEquals(5,solved);
		// Next returns to the level scene, where the first icon now has status 2.
		tap(p.m_nextButton);
		assertEquals(2,((c_LevelScene)scene()).m_icons.p_Get2(0).m_status);
	}

	@Test
	public void secondPuzzleIsBoughtWithTokens(){
		// Tapping the second icon spends tokens and opens it: a balance of 3 and status 1 for p2.
		tap(levels().m_icons.p_Get2(1));
		assertTrue(scene() instanceof c_PuzzleScene);
		assertEquals(3,bb_.g_currencyManager.p_getBalance(1));
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus("p2"));
	}

	@Test
	public void shortOfTokensThePurchaseDialogShows(){
		// Removing four tokens leaves too few, so the tap keeps the level scene, opens the
		// purchase dialog on currency 1 and leaves p2 at status 0.
		bb_.g_currencyManager.p_addToBalance(1,-4);
		c_LevelScene l=levels();
		tap(l.m_icons.p_Get2(1));
		assertSame(l,scene());
		assertTrue(l.m_purchaseDialog.p_visible());
		assertEquals(1,l.m_purchaseDialog.m_currency);
		assertEquals(0,c_ProgressManager.m_getPuzzleStatus("p2"));
		// The coin counter asks for the coins' dialog.
		game.get().onBackPressed();
		run(100);
		// After back, tapping the coin counter shows the dialog set to currency 0.
		tap(l.m_headerArea.m_coinCounter);
		assertEquals(0,l.m_purchaseDialog.m_currency);
		assertTrue(l.m_purchaseDialog.p_visible());
	}

	@Test
	public void levelsPageBySwipeAndLockedOnesDoNotOpen(){
		c_LevelScene l=levels();
		// Dragging from icon 2 to icon 0 swipes one page forward; icon 3 there is locked, so its
		// tap opens neither a puzzle nor the purchase dialog, and the reverse swipe returns to
		// page 0.
		drag(l.m_icons.p_Get2(2),l.m_icons.p_Get2(0));
		assertEquals(1,l.m_carousel.m_page);
		tap(l.m_icons.p_Get2(3));
		assertSame(l,scene());
		assertNull(l.m_purchaseDialog);
		drag(l.m_icons.p_Get2(3),l.m_icons.p_Get2(5));
		assertEquals(0,l.m_carousel.m_page);
	}

	@Test
	public void languageSwitchedToRussianAndBack(){
		tap(((c_TitleScene)scene()).m_languageButton);
		// Back on the language scene leaves language 0 in place.
		game.get().onBackPressed();
		run(100);
		assertEquals(0,bb_director.g_uiLanguageId);
		tap(((c_TitleScene)scene()).m_languageButton);
		tap(((c_LanguageScene)scene()).m_buttons[2]);
		// The title shows the chosen language's label in lower case, and the choice is saved as
		// lang 2.
		assertEquals(c_UIText.m_languageLabel[2].toLowerCase(),((c_TitleScene)scene()).m_langLabel.p_getText());
		assertEquals(2,bb_director.g_sharedPreferences.p_GetItem3("lang",0));
		// Level 3 has no Russian puzzles.
		assertEquals(2,levels().m_carousel.m_tiles.length);
		((c_LevelScene)scene()).p_exitScene();
		tap(((c_TitleScene)scene()).m_languageButton);
		tap(((c_LanguageScene)scene()).m_buttons[0]);
		assertEquals(0,bb_director.g_uiLanguageId);
	}

	@Test
	public void soundAndNightModeAreKeptAfterARestart(){
		c_TitleScene t=(c_TitleScene)scene();
		tap(t.m_soundButton);
		tap(t.m_colorModeButton);
		assertFalse(bb_director.g_soundManager.p_isSoundOn());
		assertArrayEquals(c_UIGraphics.m_COLOR_GREY_56,t.m_bg.m__color);
		game.pause().stop().destroy();
		// Night mode is cleared by hand after teardown, so the check after start() proves it was
		// read back from saved settings.
		c_ImageManager.m_isNightMode=false;
		start();
		assertTrue(c_ImageManager.m_isNightMode);
		assertFalse(bb_director.g_soundManager.p_isSoundOn());
	}

	@Test
	public void resetOnlyAfterConfirming(){
		c_ProgressManager.m_unlockLevel(1);
		c_ProgressManager.m_unlockLevel(2);
		levels().p_exitScene();
		c_TitleScene t=(c_TitleScene)scene();
		tap(t.m_resetButton);
		// Button 1 cancels and keeps level 2 unlocked; button 0 confirms, relocks it and hides the
		// reset button.
		tap(t.m_resetDialog.m_buttons[1]);
		assertFalse(t.m_resetDialog.p_visible());
		assertTrue(c_ProgressManager.m_isLevelUnlocked(2));
		tap(t.m_resetButton);
		tap(t.m_resetDialog.m_buttons[0]);
		assertFalse(c_ProgressManager.m_isLevelUnlocked(2));
		assertFalse(t.m_resetButton.p_visible());
	}

	/** Drags a straight run of tiles spelling a dictionary word that is not the puzzle's. */
	boolean dragExtraWord(c_PuzzleScene p){
		c_PuzzleData d=p.m_currentPuzzle;
		// Tries every start cell, along the row for dir 0 and down the column for dir 1, growing
		// the run while cells are filled; the first run of two or more letters that the dictionary
		// accepts and the puzzle does not list is dragged.
		for(int r=0;r<d.p_rows();r++) for(int c=0;c<d.p_cols();c++) for(int dir=0;dir<2;dir++){
			String s="";
			for(int k=0,y=r,x=c;y<d.p_rows() && x<d.p_cols() && d.m_grid[y][x]!=null;k++,y+=dir,x+=1-dir){
				s+=d.m_grid[y][x].m_letter;
				if(k>0 && c_DictionaryManager.m_isValidWord(s) && d.p_getWordData(s)==null){
					drag(p.m_grid.m_tiles[r][c],p.m_grid.m_tiles[y][x]);
					assertEquals(c_TextManager.m_extraWord[0]+": "+s,p.m_extraWordArea.m_label.p_getText());
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void extraWordShowsForAWhile(){
		c_PuzzleScene p=open(0);
		while(!dragExtraWord(p)) assertTrue(solveOne(p));
		assertTrue(p.m_extraWordArea.m_label.p_visible());
		// The label hides again within 1000 ms.
		run(1000);
		assertFalse(p.m_extraWordArea.m_label.p_visible());
	}
}
