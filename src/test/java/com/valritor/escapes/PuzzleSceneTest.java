/*
 * Robolectric tests of puzzle play driven by real MotionEvents on the game view: paid hints, the
 * stuck-position restart, finishing a level, per-language progress and tutorial, a repeated extra
 * word and the token refill countdown. Setup marks the tutorial and notification prompt as already
 * seen and fixes the random seed, so layouts repeat between runs. The helper path searches, by
 * backtracking over freshly loaded copies of the saved puzzle, for a sequence of straight drags
 * that ends it solved or stuck, and play replays each found drag on the scene's tiles.
 */
package com.valritor.escapes;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSceneTest{
	/**
	 * Row and column steps for directions 0 to 3, indexed together by k: 0 one column forward, 1
	 * one row forward, 2 and 3 back.
	 */
	static int[] DY={0,1,0,-1},DX={1,0,-1,0};
	android.view.View v;

	@Before
	public void start(){
		v=Robolectric.buildActivity(MonkeyGame.class).setup().get().findViewById(R.id.gameView);
		for(String k : new String[]{"tut0","notifAsked"}) bb_director.g_sharedPreferences.p_AddPrim(k,true);
		// Fixed seed so the random sequence, and the shuffles that draw on it, repeat every run.
		bb_random.g_Seed=1;
		run(300);
	}
	static void run(int ms){
		// Steps the looper in 16 ms slices, one update each, instead of a single long idle.
		for(int t=0;t<ms;t+=16) Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}
	void drag(c_Node2d... at){
		for(int a=0;a<3;a++){
			// Actions 0, 2, 1 are down, move and up; the down goes to the first node, move and up
			// to the second, and 1500 ms afterwards lets animations end.
			c_Node2d n=at[a<1?0:1];
			c_Point p=n.p_toScene(n.p_width()/2,n.p_height()/2);
			v.dispatchTouchEvent(MotionEvent.obtain(0,0,new int[]{0,2,1}[a],p.m_x,p.m_y,0));
			run(50);
		}
		run(1500);
	}
	void tap(c_Node2d n){ drag(n,n); }
	static c_Scene scene(){ return bb_director.g_activeScene; }
	static int coins(){ return bb_.g_currencyManager.p_getBalance(0); }
	/**
	 * Taps Play on the title scene and returns the level scene that replaces it; the cast fails if
	 * the active scene is not a title scene.
	 */
	c_LevelScene levels(){ tap(((c_TitleScene)scene()).m_playButton); return (c_LevelScene)scene(); }
	void language(int i){
		tap(((c_TitleScene)scene()).m_languageButton);
		tap(((c_LanguageScene)scene()).m_buttons[i]);
	}
	c_PuzzleScene open(int i,boolean de){
		// With de set, switches to language 1 first and closes the instructions popup the puzzle
		// then shows.
		if(de) language(1);
		tap(levels().m_icons.p_Get2(i));
		c_PuzzleScene p=(c_PuzzleScene)scene();
		if(de) tap(p.m_instructionsPopup.m_okButton);
		return p;
	}
	/** Drags {r,c,dir,len,endR,endC,word} to end the saved puzzle solved or stuck. */
	static List<int[]> path(String id,boolean stuck,List<int[]> ms){
		c_PuzzleData d=GameCoreTest.load(id);
		for(int[] m : ms){
			// Replays the moves so far on a fresh load: clears the tiles each drag covered, marks
			// word m[6] solved and calls GameCoreTest.solve with a blank word of id -1.
			for(int i=0,y=m[0],x=m[1];i<m[3];i++,y+=DY[m[2]],x+=DX[m[2]]) d.m_grid[y][x]=null;
			d.p_markAsSolved(d.m_wordList.p_Get2(m[6]));
			GameCoreTest.solve(d,new c_WordData().m_WordData_new(-1,"",""));
		}
		// Recursion ends when the copy is solved or p_fillNextHintLetterPos returns 0; the list is
		// returned only if that end is the wanted one, otherwise null so the caller backtracks.
		if(d.p_isSolved() || d.p_fillNextHintLetterPos(new c_PointInt())==0) return d.p_isSolved()==stuck ? null : ms;
		// Tries every start cell and direction, growing the string until it leaves the grid or
		// meets an empty cell; each prefix that is a puzzle word becomes a candidate move.
		for(int r=0;r<d.p_rows();r++) for(int c=0;c<d.p_cols();c++) for(int k=0;k<4;k++){
			String s="";
			for(int y=r,x=c;y>=0 && x>=0 && y<d.p_rows() && x<d.p_cols() && d.m_grid[y][x]!=null;y+=DY[k],x+=DX[k]){
				s+=d.m_grid[y][x].m_letter;
				c_WordData w=d.p_getWordData(s);
				if(w==null) continue;
				// A word of length 3 from (2,1) with k=0 gives {2,1,0,3,2,3,id}; the move is
				// removed again if no solution follows it.
				ms.add(new int[]{r,c,k,s.length(),y,x,w.m_id});
				if(path(id,stuck,ms)!=null) return ms;
				ms.remove(ms.size()-1);
			}
		}
		return null;
	}
	/**
	 * Only the two end tiles are touched, so the move must be a straight line.
	 */
	void play(c_PuzzleScene p,int[] m){ drag(p.m_grid.m_tiles[m[0]][m[1]],p.m_grid.m_tiles[m[4]][m[5]]); }

	@Test
	public void hintsForCoins(){
		c_PuzzleScene p=open(0,false);
		c_PointInt h=new c_PointInt();
		p.m_currentPuzzle.p_fillNextHintLetterPos(h);
		int c=coins();
		tap(p.m_helpButton);
		// The help button reveals exactly the tile p_fillNextHintLetterPos pointed at, for
		// HINT_COST_LETTER coins.
		assertTrue(p.m_grid.m_tiles[h.m_y][h.m_x].m_isHint);
		assertEquals(c-=c_CurrencyManager.m_HINT_COST_LETTER,coins());
		tap(p.m_shuffleButton);
		assertEquals(c-=c_CurrencyManager.m_HINT_COST_SHUFFLE,coins());
		tap(p.m_themeArea);
		// The theme label and its cost are checked only after the second tap.
		tap(p.m_themeArea);
		assertEquals("Fruit",p.m_themeArea.m_themeLabel.p_getText());
		assertEquals(c-=c_CurrencyManager.m_HINT_COST_THEME,coins());
		// Empties the coin balance, so the next hint cannot be paid and the purchase dialog opens
		// instead.
		bb_.g_currencyManager.p_addToBalance(0,-c);
		tap(p.m_helpButton);
		assertTrue(p.m_purchaseDialog.p_visible());
	}

	@Test
	public void noMovesLeftRestartsThePuzzle(){
		c_PuzzleScene p=open(0,false);
		// Borrowed letters strand a word's own.
		List<int[]> stuck;
		while((stuck=path("p1",true,new ArrayList<>()))==null && coins()>4) tap(p.m_shuffleButton);
		String first=GameCoreTest.layout(p.m_currentPuzzle);
		for(int[] m : stuck) play(p,m);
		// After the no-solution popup the puzzle is back at its first layout, with no word solved
		// or shown.
		tap(p.m_noSolutionPopup.m_okButton);
		assertEquals(first,GameCoreTest.layout(p.m_currentPuzzle));
		assertEquals(0,p.m_wordArea.m_labels.p_Size()+p.m_currentPuzzle.p_getSolvedCount2());
	}

	@Test
	public void lastPuzzleOfALevelSolved(){
		// Leaves p3 as the only unsolved puzzle of the level, so solving it completes the level.
		for(String id : new String[]{"p1","p2"}) c_ProgressManager.m_markPuzzleAsSolved(id);
		c_ProgressManager.m_unlockPuzzle("p3");
		c_PuzzleScene p=open(2,false);
		int c=coins();
		for(int[] m : path("p3",false,new ArrayList<>())){
			// Coins and the next level's lock must not change before the final move.
			assertEquals(c,coins());
			assertFalse(c_ProgressManager.m_isLevelUnlocked(1));
			play(p,m);
		}
		assertEquals(c+c_BonusManager.m_COINS_FOR_SOLVED_PUZZLE,coins());
		assertTrue(c_ProgressManager.m_isLevelUnlocked(1));
		assertTrue(Arrays.asList(c_UIText.m_bravoText[0]).contains(p.m_msgLabel.p_getText()));
		tap(p.m_nextButton);
		assertEquals(2,((c_LevelScene)scene()).m_icons.p_Get2(2).m_status);
	}

	@Test
	public void progressIsKeptPerLanguage(){
		c_PuzzleScene p=open(0,false);
		// Solves one word in language 0, records the layout and leaves through the exit button and
		// the level scene to the title.
		play(p,path("p1",false,new ArrayList<>()).get(0));
		String en=GameCoreTest.layout(p.m_currentPuzzle);
		tap(p.m_headerArea.m_exitButton);
		((c_LevelScene)scene()).p_exitScene();
		p=open(0,true);
		c_PuzzleData d=p.m_currentPuzzle;
		int letters=0,need=0;
		// In language 1 the puzzle starts fresh: every grid letter still belongs to an unsolved
		// word, so the letter count equals the sum of the word lengths.
		for(c_LetterData[] row : d.m_grid) for(c_LetterData l : row) if(l!=null) letters++;
		for(int w=0;w<d.m_wordList.p_Size();w++) need+=d.m_wordList.p_Get2(w).m_word.length();
		assertEquals(need,letters);
		assertEquals(0,d.p_getSolvedCount2());
		for(int[] m : path("p1",false,new ArrayList<>())) play(p,m);
		assertTrue(d.p_isSolved());
		tap(p.m_nextButton);
		((c_LevelScene)scene()).p_exitScene();
		// Back in language 0 the first puzzle has its saved layout and one solved word.
		language(0);
		tap(levels().m_icons.p_Get2(0));
		p=(c_PuzzleScene)scene();
		assertEquals(en,GameCoreTest.layout(p.m_currentPuzzle));
		assertEquals(1,p.m_currentPuzzle.p_getSolvedCount2());
	}

	@Test
	public void tutorialOncePerLanguage(){
		c_PuzzleScene p=open(0,true);
		// In language 1 the hand shows the first time; reopening the same puzzle builds no
		// tutorial at all.
		assertTrue(p.m_grid.m_tutorial.m_hand.p_visible());
		tap(p.m_headerArea.m_exitButton);
		tap(((c_LevelScene)scene()).m_icons.p_Get2(0));
		assertNull(((c_PuzzleScene)scene()).m_grid.m_tutorial);
	}

	@Test
	public void repeatedWordWithoutDictionary(){
		c_PuzzleScene p=open(0,true);
		c_LetterData[][] g=p.m_currentPuzzle.m_grid;
		// n is the last row; c is the first column whose cell in the row above is filled.
		int n=g.length-1,c=0;
		while(g[n-1][c]==null) c++;
		for(int i=0;i<2;i++){
			// The same two-letter vertical run is dragged twice; only the second drag shows the
			// extra-word label, with the language 1 text and both letters.
			drag(p.m_grid.m_tiles[n-1][c],p.m_grid.m_tiles[n][c]);
			assertEquals(i>0,p.m_extraWordArea.m_label.p_visible());
		}
		assertEquals(c_TextManager.m_extraWord[1]+": "+g[n-1][c].m_letter+g[n][c].m_letter,p.m_extraWordArea.m_label.p_getText());
	}

	@Test
	public void tokenCountdown(){
		// Taking one token starts the refill countdown just under 15 minutes, shown as 14:5x.
		bb_.g_currencyManager.p_addToBalance(1,-1);
		c_HeaderArea h=levels().m_headerArea;
		assertTrue(h.m_countdown.p_visible());
		assertTrue(h.m_countdown.m_counter.p_getText().startsWith("14:5"));
		TimeZone tz=TimeZone.getDefault();
		try{
			// Moves on the local date g_GetDate2 reads.
			TimeZone.setDefault(new SimpleTimeZone(tz.getOffset(System.currentTimeMillis())+901000,""));
			ShadowSystemClock.advanceBy(Duration.ofSeconds(901));
			run(500);
		}finally{
			TimeZone.setDefault(tz);
		}
		// After 901 s the token balance is 5 and the countdown is hidden.
		assertEquals(5,bb_.g_currencyManager.p_getBalance(1));
		assertFalse(h.m_countdown.p_visible());
	}
}
