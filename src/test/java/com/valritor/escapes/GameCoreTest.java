/*
 * Robolectric tests of puzzle logic over the shipped assets. They cover level lists per UI
 * language, solving every shuffle of every puzzle, saving and reloading a puzzle in progress, and
 * hint-move search. They also cover grid padding, progress and balances across restarts, and bonus
 * alarm payouts. Each test starts the game activity first. restart() reads the preferences again
 * to act like a new launch. The helpers build a config, load a puzzle file by id, render a grid as
 * text and remove a solved word with gravity.
 */
package com.valritor.escapes;

import static org.junit.Assert.*;

import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GameCoreTest{
	@Before
	public void start(){
		// Runs before each test so the global managers exist when the test starts.
		Robolectric.buildActivity(MonkeyGame.class).setup();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
	/** Reads the preferences again from the saved state, as a new start does. */
	static void restart(){
		bb_director.g_sharedPreferences=(new c_SharedPreferences()).m_SharedPreferences_new();
	}
	static c_PuzzleConfig cfg(String id){
		c_PuzzleConfig c=(new c_PuzzleConfig()).m_PuzzleConfig_new();
		c.m_id=id;
		return c;
	}
	static c_PuzzleData load(String id){
		return (new c_PuzzleData()).m_PuzzleData_new(cfg(id),"puzzles/"+id+".txt");
	}
	/**
	 * Each cell renders as wordIndex:letterIndex or '.', cells are separated by spaces and rows
	 * end with '/', so whole layouts compare as strings.
	 */
	static String layout(c_PuzzleData d){
		StringBuilder s=new StringBuilder();
		for(c_LetterData[] row : d.m_grid){
			for(c_LetterData l : row){
				s.append(l==null ? "." : l.m_wordIndex+":"+l.m_letterIndex).append(' ');
			}
			s.append('/');
		}
		return s.toString();
	}
	/** Removes the word's own letters and lets the letters above fall, as the grid does. */
	static void solve(c_PuzzleData d,c_WordData w){
		// For each column, walks bottom-up with y2 as the next free slot from the bottom. Every
		// cell is cleared, and kept letters are copied down to y2. For example, a column A,w,B
		// from the top becomes .,A,B.
		for(int x=0;x<d.p_cols();x++){
			int y2=d.p_rows()-1;
			for(int y=d.p_rows()-1;y>=0;y--){
				c_LetterData l=d.m_grid[y][x];
				d.m_grid[y][x]=null;
				if(l!=null && l.m_wordIndex!=w.m_id){
					d.m_grid[y2--][x]=l;
				}
			}
		}
		d.p_markAsSolved(w);
	}

	@Test
	public void levelsFollowTheUiLanguage(){
		assertEquals(3,bb_.g_puzzleManager.p_getLevelCount());
		c_ArrayList2 first=bb_.g_puzzleManager.p_getLevelConfig(0);
		assertEquals("p1",first.p_Get2(0).m_id);
		assertEquals(0,first.p_Get2(0).m_tokens);
		assertEquals(2,first.p_Get2(2).m_tokens);
		// p8 is the second puzzle of the third level, and both indices are zero-based.
		c_PuzzleConfig p8=bb_.g_puzzleManager.p_getLevelConfig(2).p_Get2(1);
		assertEquals("p8",p8.m_id);
		assertEquals(2,p8.m_levelIndex);
		assertEquals(1,p8.m_puzzleIndex);
		// The third level is kept to English and German.
		bb_director.g_uiLanguageId=2;
		assertEquals(2,bb_.g_puzzleManager.p_getLevelCount());
		assertNull(bb_.g_puzzleManager.p_getLevelConfig(2));
		assertEquals("p4",bb_.g_puzzleManager.p_getLevelConfig(1).p_Get2(0).m_id);
	}

	@Test
	public void everyShuffleCanBeSolvedWordByWordInEachLanguage(){
		for(int lang=0;lang<3;lang++){
			bb_director.g_uiLanguageId=lang;
			for(int p=1;p<=9;p++){
				// Each puzzle is loaded and shuffled four times per language, so several random
				// layouts are tried.
				for(int n=0;n<4;n++){
					c_PuzzleData d=load("p"+p);
					int words=d.m_wordList.p_Size();
					assertTrue(words>=4 && words<=6);
					d.p_shuffle();
					// The word placed last is always whole; solving it brings back the one before.
					while(d.m_solveOrder.p_Size()>0){
						// The word picked is the last one in m_solveOrder. Its hint position must
						// hold its first letter.
						c_WordData w=d.m_wordList.p_Get2(d.m_solveOrder.p_GetInt(d.m_solveOrder.p_Size()-1));
						c_PointInt pos=d.p_getHintLetterPos(w);
						assertNotNull(w.m_word,pos);
						c_LetterData l=d.m_grid[pos.m_y][pos.m_x];
						assertEquals(w.m_id,l.m_wordIndex);
						assertEquals(0,l.m_letterIndex);
						assertEquals(w.m_word.substring(0,1),l.m_letter);
						solve(d,w);
					}
					assertEquals(words,d.p_getSolvedCount2());
					assertTrue(d.p_isSolved());
					// No cell may still show a word index, so the grid ends empty.
					assertFalse(layout(d).matches(".*\\d.*"));
				}
			}
		}
	}

	@Test
	public void savedProgressComesBackAndRestartGivesTheOriginalLayout(){
		// Unlocking gives the puzzle status 1, which the reload checks.
		c_ProgressManager.m_unlockPuzzle("p4");
		c_PuzzleData d=load("p4");
		d.p_shuffle();
		// This layout is saved with the second flag true, and p_restart brings it back later. The
		// later save passes false.
		d.p_saveState(true,true);
		String original=layout(d);
		c_WordData last=d.m_wordList.p_Get2(d.m_solveOrder.p_GetInt(d.m_solveOrder.p_Size()-1));
		solve(d,last);
		int other=d.m_solveOrder.p_GetInt(0);
		d.p_increaseRevealCount(other);
		d.m_isClueRevealed=true;
		d.p_saveState(true,false);
		String current=layout(d);
		restart();
		c_PuzzleData back=load("p4");
		assertEquals(1,back.m_status);
		assertEquals(current,layout(back));
		assertTrue(back.m_wordList.p_Get2(last.m_id).m_isSolved);
		assertEquals(1,back.m_wordList.p_Get2(other).m_revealedLetterCount);
		assertTrue(back.m_isClueRevealed);
		assertEquals("weather",back.m_clue);
		back.p_restart();
		assertEquals(original,layout(back));
		assertEquals(0,back.p_getSolvedCount2());
		assertEquals(0,back.m_wordList.p_Get2(other).m_revealedLetterCount);
		// Once solved, no grid is kept: a replay shuffles anew.
		back.m_status=2;
		back.p_saveState(true,false);
		restart();
		assertEquals(2,c_ProgressManager.m_getPuzzleStatus("p4"));
		assertEquals(0,load("p4").p_rows());
	}

	@Test
	public void noMovesWhenNoWordLiesInALine(){
		// Builds a tiny puzzle from Base64 text like the shipped files, then sets the grid by
		// hand. Word 0 is A,B and word 1 is C,D; each letter is built from word index, letter
		// index and letter.
		String text=Base64.getEncoder().encodeToString("[e]test\nab,cd".getBytes(StandardCharsets.UTF_8));
		c_PuzzleData d=(new c_PuzzleData()).m_PuzzleData_new2(cfg("t"),"t",text);
		c_LetterData a=(new c_LetterData()).m_LetterData_new(0,0,"A");
		c_LetterData b=(new c_LetterData()).m_LetterData_new(0,1,"B");
		c_LetterData c=(new c_LetterData()).m_LetterData_new(1,0,"C");
		c_LetterData e=(new c_LetterData()).m_LetterData_new(1,1,"D");
		// Each word's letters lie on a diagonal, so no word shares a row or column and the search
		// returns 0.
		d.m_grid=new c_LetterData[][]{{a,c},{e,b}};
		d.m_solveOrder=(new c_IntArrayList()).m_IntArrayList_new();
		d.m_solveOrder.p_AddInt(0);
		d.m_solveOrder.p_AddInt(1);
		c_PointInt pos=(new c_PointInt()).m_PointInt_new();
		assertEquals(0,d.p_fillNextHintLetterPos(pos));
		// Now each word fills a row. The call returns 1 and puts pos on row 1, the row of C,D.
		d.m_grid=new c_LetterData[][]{{a,b},{c,e}};
		assertEquals(1,d.p_fillNextHintLetterPos(pos));
		assertEquals(1,pos.m_y);
	}

	@Test
	public void paddingAddsEmptyRowsOnTopAndCentresTheColumns(){
		c_PuzzleData d=load("p1");
		c_LetterData a=(new c_LetterData()).m_LetterData_new(0,0,"A");
		d.m_grid=new c_LetterData[][]{{a,null},{null,a}};
		// Three empty rows go on top. The one spare column goes on the left, so old columns 0 and
		// 1 become 1 and 2.
		d.p_padGridTo(5,3);
		assertEquals(". . . /. . . /. . . /. 0:0 . /. . 0:0 /",layout(d));
	}

	@Test
	public void progressAndBalancesSurviveARestart(){
		assertTrue(c_ProgressManager.m_isLevelUnlocked(0));
		assertFalse(c_ProgressManager.m_isLevelUnlocked(1));
		// Currency 0 starts at 100. A letter hint costs 10, as the 90 after the restart shows.
		assertEquals(100,bb_.g_currencyManager.p_getBalance(0));
		c_ProgressManager.m_markPuzzleAsSolved("p1");
		c_ProgressManager.m_unlockPuzzle("p1");
		c_ProgressManager.m_unlockPuzzle("p2");
		c_ProgressManager.m_unlockLevel(1);
		bb_.g_currencyManager.p_addToBalance(0,-c_CurrencyManager.m_HINT_COST_LETTER);
		// Currency 1 starts at 5, so taking 2 leaves 3.
		bb_.g_currencyManager.p_addToBalance(1,-2);
		c_ProgressManager.m_saveData();
		restart();
		assertEquals(2,c_ProgressManager.m_getPuzzleStatus("p1"));
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus("p2"));
		assertEquals(0,c_ProgressManager.m_getPuzzleStatus("p3"));
		assertTrue(c_ProgressManager.m_isLevelUnlocked(1));
		// Level 2 stays locked, so not all levels are unlocked.
		assertFalse(c_ProgressManager.m_allLevelsUnlocked());
		assertEquals(90,bb_.g_currencyManager.p_getBalance(0));
		assertEquals(3,bb_.g_currencyManager.p_getBalance(1));
		// Each language keeps its own progress; erasing drops that of all languages only.
		bb_director.g_uiLanguageId=1;
		assertFalse(c_ProgressManager.m_isLevelUnlocked(1));
		c_ProgressManager.m_unlockLevel(1);
		c_ProgressManager.m_eraseData();
		restart();
		assertFalse(c_ProgressManager.m_isLevelUnlocked(1));
		bb_director.g_uiLanguageId=0;
		assertEquals(0,c_ProgressManager.m_getPuzzleStatus("p1"));
		assertFalse(c_ProgressManager.m_isLevelUnlocked(1));
		assertEquals(90,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	public void bonusAlarmsGiveOnlyWhatIsDue(){
		// Tokens start at the maximum, so nothing regenerates.
		assertNull(c_BonusManager.m_getBonusAlarm(0));
		// Spending 4 of 5 tokens leaves 1 and sets alarm 0. It has not rung yet, so nothing is
		// paid.
		bb_.g_currencyManager.p_addToBalance(1,-4);
		assertNotNull(c_BonusManager.m_getBonusAlarm(0));
		assertFalse(c_BonusManager.m_processBonusAlarm(0));
		assertEquals(1,bb_.g_currencyManager.p_getBalance(1));
		// Rung one interval and a bit ago: two grants, and the next ring is still ahead.
		int step=c_BonusManager.m_ALARM_SECONDS[0];
		c_BonusManager.m_setAlarm(0,bb_app.g_GetDate2(),-step-10);
		assertTrue(c_BonusManager.m_processBonusAlarm(0));
		// Two grants take the balance from 1 to 3. The next ring is due in step-10 seconds,
		// checked to within 2.
		assertEquals(3,bb_.g_currencyManager.p_getBalance(1));
		c_Date now=(new c_Date()).m_Date_new2(bb_app.g_GetDate2());
		assertEquals(step-10,c_Date.m_diffInSeconds(now,c_BonusManager.m_getBonusAlarm(0)),2);
		// Long overdue, it stops at the maximum and switches off.
		c_BonusManager.m_setAlarm(0,bb_app.g_GetDate2(),-10*step);
		// Ten intervals overdue would give ten grants, but the balance stops at the maximum.
		assertTrue(c_BonusManager.m_processBonusAlarm(0));
		assertEquals(c_BonusManager.m_MAX_REGENERATION_BALANCE,bb_.g_currencyManager.p_getBalance(1));
		assertNull(c_BonusManager.m_getBonusAlarm(0));
		// The periodic bonus needs its alarm set, and pays once it has rung.
		assertFalse(c_BonusManager.m_processBonusAlarm(1));
		c_BonusManager.m_setNextPeriodicAlarm(false);
		// A newly set periodic alarm lies ahead, so it does not pay yet.
		assertFalse(c_BonusManager.m_processBonusAlarm(1));
		c_BonusManager.m_setAlarm(1,bb_app.g_GetDate2(),-1);
		assertTrue(c_BonusManager.m_processBonusAlarm(1));
		assertEquals(100+c_BonusManager.m_PERIODIC_BONUS_COINS,bb_.g_currencyManager.p_getBalance(0));
		// A paid periodic alarm does not pay again without being set anew.
		assertFalse(c_BonusManager.m_processBonusAlarm(1));
	}
}
