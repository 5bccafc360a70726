/*
 * Shows a puzzle's letter grid as tiles and turns touch drags along one row or column into
 * candidate words. initWith2 must run before input is handled, since every other method reads
 * m_puzzleData and m_tiles. m_tiles mirrors m_puzzleData.m_grid cell for cell, and empty cells are
 * null in both. On release, processSelectedTiles checks the word: a solved word's tiles are
 * removed, the columns fall with tweened moves, and a TimerAction as long as the slowest move
 * calls back into p_onActionComplete, which reports to the scene. An optional tutorial layer shows
 * a drag hand between hinted tiles.
 */
package com.valritor.escapes;

class c_GridArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	public final c_GridArea m_GridArea_new(float t_w,float t_h,c_IPuzzleScene t_gameGridListener){
		super.m_Node2d_new();
		this.m_puzzleScene=t_gameGridListener;
		p_setSize(t_w,t_h,true,true);
		return this;
	}
	public final c_GridArea m_GridArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_IPuzzleScene m_puzzleScene=null;
	c_PuzzleData m_puzzleData=null;
	boolean m_isReplay=false;
	boolean m_withTutorial=false;
	c_GridTile m_tiles[][]=new c_GridTile[0][];
	float m_tileSize=.0f;
	float m_leftX=.0f;
	float m_topY=.0f;
	c_TutorialLayer m_tutorial=null;
	/**
	 * Gives the tile centre, because m_leftX already includes half a tile: width 400, 4 columns
	 * and tileSize 80 give leftX 80, so column 3 is at 320.
	 */
	public final float p_col2x(int t_col){
		return m_leftX+((float)t_col)*m_tileSize;
	}
	public final float p_row2y(int t_row){
		return m_topY+((float)t_row)*m_tileSize;
	}
	/**
	 * Each hint position the data returns is marked as a hint and counted, and only two points are
	 * kept: the first tile and the last one found. The drag is shown only if at least two tiles
	 * were hinted.
	 */
	public final void p_showHand(){
		if(m_tutorial!=null){
			c_PointInt t_pos=(new c_PointInt().m_PointInt_new());
			c_ArrayList15 t_points=(new c_ArrayList15().m_ArrayList_new());
			int t_res=0;
			do{
				t_res=m_puzzleData.p_fillNextHintLetterPos(t_pos);
				if(t_res==1){
					c_GridTile t_t=m_tiles[t_pos.m_y][t_pos.m_x];
					if(t_t!=null){
						t_t.p_setAsHint(true);
						m_puzzleData.p_increaseRevealCount(t_t.m_letterData.m_wordIndex);
						if(t_points.p_Size()==0){
							t_points.p_Add13((new c_Point().m_Point_new2(t_t.p_x(),t_t.p_y())));
						}else{
							c_Point t_p=null;
							if(t_points.p_Size()==2){
								t_p=t_points.p_Get2(1);
							}else{
								t_p=(new c_Point().m_Point_new());
								t_points.p_Add13(t_p);
							}
							t_p.m_x=t_t.p_x();
							t_p.m_y=t_t.p_y();
						}
					}
				}
			}while(t_res==1);
			if(t_points.p_Size()==2){
				m_tutorial.p_doDrag(t_points,true,true);
			}
		}
	}
	/**
	 * A data set with zero rows is shuffled first, and its state is saved only outside replays.
	 * Old tiles are detached before the array is rebuilt, so calling this again does not stack
	 * tiles.
	 */
	public final void p_initWith2(c_PuzzleData t_p,boolean t_isReplay,boolean t_withTutorial){
		m_puzzleData=t_p;
		m_isReplay=t_isReplay;
		m_withTutorial=t_withTutorial;
		if(m_puzzleData.p_rows()==0){
			m_puzzleData.p_shuffle();
			if(!t_isReplay){
				m_puzzleData.p_saveState(true,true);
			}
		}
		for(int t_row=0;t_row<bb_std_lang.length(m_tiles);t_row=t_row+1){
			for(int t_col=0;t_col<bb_std_lang.length(m_tiles[t_row]);t_col=t_col+1){
				p_removeChild(m_tiles[t_row][t_col]);
			}
		}
		m_tiles=c_ArrayUtil4.m_createArray(m_puzzleData.p_rows(),m_puzzleData.p_cols());
		// The tile is the largest square that fits both dimensions, capped at 6.5% of device
		// height; for example a 600x400 area with 5 rows, 4 columns and device height 1000 gives
		// min(120,100,65)=65.
		m_tileSize=bb_math.g_Min2(p_height()/(float)m_puzzleData.p_rows(),p_width()/(float)m_puzzleData.p_cols());
		m_tileSize=bb_math.g_Min2(m_tileSize,0.065f*(float)bb_app.g_DeviceHeight());
		m_leftX=(p_width()-m_tileSize*(float)m_puzzleData.p_cols())*0.5f+m_tileSize*0.5f;
		m_topY=(p_height()-m_tileSize*(float)m_puzzleData.p_rows())*0.5f+m_tileSize*0.5f;
		for(int t_row=0;t_row<m_puzzleData.p_rows();t_row=t_row+1){
			for(int t_col2=0;t_col2<m_puzzleData.p_cols();t_col2=t_col2+1){
				if(m_puzzleData.m_grid[t_row][t_col2]!=null){
					c_GridTile t_t=(new c_GridTile().m_GridTile_new(m_tileSize,m_tileSize));
					p_addChild(t_t);
					m_tiles[t_row][t_col2]=t_t;
					t_t.p_setLetter(m_puzzleData.m_grid[t_row][t_col2]);
					t_t.p_setPosition(p_col2x(t_col2),p_row2y(t_row));
					t_t.p_visible2(false);
					// Delay grows by 20 per row up from the bottom and by 20 per column to the
					// right, so with 5 rows row 4 column 0 waits 20 and row 0 column 0 waits 100.
					// Tiles stay invisible until their delay ends, and receiveInput ignores
					// invisible tiles.
					t_t.p_animateIn((m_puzzleData.p_rows()-t_row)*20+t_col2*20);
				}
			}
		}
		if(m_withTutorial){
			if(m_tutorial==null){
				m_tutorial=(new c_TutorialLayer().m_TutorialLayer_new(p_width(),p_height(),null));
				m_tutorial.p_setPosition(p_width()*0.5f,p_height()*0.5f);
				p_addChild2(m_tutorial,1);
			}else{
				m_tutorial.p_visible2(true);
			}
			p_showHand();
		}
		bb_director.g_soundManager.p_playSound(2,-1,1.0f);
	}
	boolean m_isLocked=false;
	public final void p_setLocked(boolean t_lock){
		m_isLocked=t_lock;
	}
	/**
	 * Reveals a single hint letter, returning false when the data has no next position or no tile
	 * is at that position.
	 */
	public final boolean p_revealNextLetter(){
		c_PointInt t_pos=(new c_PointInt().m_PointInt_new());
		if(m_puzzleData.p_fillNextHintLetterPos(t_pos)==1){
			c_GridTile t_t=m_tiles[t_pos.m_y][t_pos.m_x];
			if(t_t!=null){
				t_t.p_setAsHint(true);
				m_puzzleData.p_increaseRevealCount(t_t.m_letterData.m_wordIndex);
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	public final void p_resetAllRevealedLetters(){
		m_puzzleData.p_resetAllRevealedLetters();
		for(int t_row=0;t_row<bb_std_lang.length(m_tiles);t_row=t_row+1){
			for(int t_col=0;t_col<bb_std_lang.length(m_tiles[t_row]);t_col=t_col+1){
				c_GridTile t_t=m_tiles[t_row][t_col];
				if(t_t!=null){
					t_t.p_setAsHint(false);
				}
			}
		}
	}
	public final boolean p_shuffle(){
		p_resetAllRevealedLetters();
		m_puzzleData.p_shuffle();
		// When the shuffled grid fits in the current tile array, it is padded to that size so the
		// layout and tile size stay the same; m_tiles[0] requires at least one row.
		if(m_puzzleData.p_rows()<=bb_std_lang.length(m_tiles) && m_puzzleData.p_cols()<=bb_std_lang.length(m_tiles[0])){
			m_puzzleData.p_padGridTo(bb_std_lang.length(m_tiles),bb_std_lang.length(m_tiles[0]));
		}
		p_initWith2(m_puzzleData,m_isReplay,m_withTutorial);
		return true;
	}
	/**
	 * Adding half a tile moves the cell boundaries from the centres to the edges. The cast
	 * truncates toward zero, so negative values are pushed down by one: with tileSize 80 and an
	 * offset of -50, (-10)/80 = -0.125 becomes -1 instead of 0 and is rejected as outside the
	 * grid.
	 */
	public final int p_touchX2col(float t_x){
		t_x=p_toLocal(t_x,0.0f).m_x-m_leftX;
		float t_col=(t_x+0.5f*m_tileSize)/m_tileSize;
		if(t_col>=0.0f){
			return (int)t_col;
		}else{
			return (int)(t_col-1.0f);
		}
	}
	public final int p_touchY2row(float t_y){
		t_y=p_toLocal(0.0f,t_y).m_y-m_topY;
		float t_row=(t_y+0.5f*m_tileSize)/m_tileSize;
		if(t_row>=0.0f){
			return (int)t_row;
		}else{
			return (int)(t_row-1.0f);
		}
	}
	String m_selectedString="";
	c_StringArrayList m_selectedLetters=(new c_StringArrayList().m_StringArrayList_new());
	/**
	 * The cached string is rebuilt only when its length or the first character of some selected
	 * letter differs from it, so repeated calls during a drag do not join the list each frame.
	 */
	public final String p_getHighlightedString(){
		//check size first to exit quickly if lengths dont match
		boolean t_test=m_selectedString.length()!=m_selectedLetters.p_Size();
		if(!t_test){
			for(int t_i=0;t_i<m_selectedString.length();t_i=t_i+1){
				if(m_selectedString.charAt(t_i)!=m_selectedLetters.p_GetString(t_i).charAt(0)){
					t_test=true;
					break;
				}
			}
		}
		if(t_test){
			m_selectedString=bb_std_lang.join("",m_selectedLetters.p_ToStringArray());
		}
		return m_selectedString;
	}
	int m_startCol=0;
	int m_startRow=0;
	public final void p_highlightFirstTile(c_GridTile t_t,int t_row,int t_col){
		t_t.p_setHighlighted(true);
		m_startCol=t_col;
		m_startRow=t_row;
		m_selectedLetters.p_AddString(t_t.m_letterData.m_letter);
		m_puzzleScene.p_onGridHightlightUpdate(p_getHighlightedString());
	}
	public final void p_clearAllHighlighted(){
		for(int t_row=0;t_row<bb_std_lang.length(m_tiles);t_row=t_row+1){
			for(int t_col=0;t_col<bb_std_lang.length(m_tiles[t_row]);t_col=t_col+1){
				c_GridTile t_t=m_tiles[t_row][t_col];
				if(t_t!=null){
					t_t.p_setHighlighted(false);
				}
			}
		}
	}
	/**
	 * Only targets in the start row or start column are accepted, and a gap (null tile) anywhere
	 * on the path leaves the previous selection unchanged. Letters are rebuilt in order from the
	 * start toward the target, so dragging from row 3 to row 1 reads rows 3, 2, 1. The target is
	 * added after the loop because the loop stops before it. When the target is the start tile,
	 * only that tile is selected.
	 */
	public final void p_highlightTo(int t_col,int t_row){
		if(t_col==m_startCol || t_row==m_startRow){
			if(t_col==m_startCol){
				for(int t_i=bb_math.g_Min(m_startRow,t_row);t_i<=bb_math.g_Max(m_startRow,t_row);t_i=t_i+1){
					if(m_tiles[t_i][m_startCol]==null){
						return;
					}
				}
			}else{
				for(int t_i2=bb_math.g_Min(m_startCol,t_col);t_i2<=bb_math.g_Max(m_startCol,t_col);t_i2=t_i2+1){
					if(m_tiles[m_startRow][t_i2]==null){
						return;
					}
				}
			}
			p_clearAllHighlighted();
			m_selectedLetters.p_Clear();
			if(t_col==m_startCol){
				int t_dir=bb_utilities.g_sign(t_row-m_startRow);
				for(int t_rowc=m_startRow;t_rowc!=t_row;t_rowc=t_rowc+t_dir){
					m_tiles[t_rowc][m_startCol].p_setHighlighted(true);
					m_selectedLetters.p_AddString(m_tiles[t_rowc][m_startCol].m_letterData.m_letter);
				}
				m_tiles[t_row][m_startCol].p_setHighlighted(true);
				m_selectedLetters.p_AddString(m_tiles[t_row][m_startCol].m_letterData.m_letter);
			}else{
				int t_dir2=bb_utilities.g_sign(t_col-m_startCol);
				for(int t_colc=m_startCol;t_colc!=t_col;t_colc=t_colc+t_dir2){
					m_tiles[m_startRow][t_colc].p_setHighlighted(true);
					m_selectedLetters.p_AddString(m_tiles[m_startRow][t_colc].m_letterData.m_letter);
				}
				m_tiles[m_startRow][t_col].p_setHighlighted(true);
				m_selectedLetters.p_AddString(m_tiles[m_startRow][t_col].m_letterData.m_letter);
			}
		}
	}
	/**
	 * Returns true when the touch was consumed. A new touch starts a selection, a held touch
	 * extends it, and a release with a selection evaluates it. The scene gets an update on every
	 * in-grid drag frame, even when highlightTo rejects the target.
	 */
	public final boolean p_receiveInput(){
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			//Start selecting
			int t_col=p_touchX2col(bb_input.g_TouchX(0));
			int t_row=p_touchY2row(bb_input.g_TouchY(0));
			if(t_col>=0 && t_col<m_puzzleData.p_cols()){
				if(t_row>=0 && t_row<m_puzzleData.p_rows()){
					c_GridTile t_t=m_tiles[t_row][t_col];
					if(t_t!=null && t_t.p_visible()){
						p_highlightFirstTile(t_t,t_row,t_col);
						if(m_tutorial!=null){
							m_tutorial.p_visible2(false);
						}
						return true;
					}
				}
			}
		}else{
			if(bb_input.g_TouchDown(0)!=0){
				if(m_selectedLetters.p_Size()>0){
					//Dragging
					int t_col2=p_touchX2col(bb_input.g_TouchX(0));
					int t_row2=p_touchY2row(bb_input.g_TouchY(0));
					if(t_col2>=0 && t_col2<m_puzzleData.p_cols()){
						if(t_row2>=0 && t_row2<m_puzzleData.p_rows()){
							// Staying on the start tile with only it selected changes nothing.
							if(t_col2==m_startCol && t_row2==m_startRow && m_selectedLetters.p_Size()==1){
								return true;
							}
							c_GridTile t_t2=m_tiles[t_row2][t_col2];
							if(t_t2!=null && t_t2.p_visible()){
								p_highlightTo(t_col2,t_row2);
							}
							m_puzzleScene.p_onGridHightlightUpdate(p_getHighlightedString());
						}
					}
					return true;
				}
			}else{
				if(m_selectedLetters.p_Size()>0){
					p_processSelectedTiles();
					return true;
				}
			}
		}
		return false;
	}
	public final void p_hideHand(){
		if(m_tutorial!=null){
			m_tutorial.p_hideHand();
		}
	}
	/**
	 * Removes tiles from both m_tiles and the data grid, which leaves the gaps that collapseGrid
	 * fills.
	 */
	public final void p_removeHighlighted(){
		for(int t_row=0;t_row<bb_std_lang.length(m_tiles);t_row=t_row+1){
			for(int t_col=0;t_col<bb_std_lang.length(m_tiles[t_row]);t_col=t_col+1){
				c_GridTile t_t=m_tiles[t_row][t_col];
				if(t_t!=null && t_t.m_isHighlighted){
					p_removeChild(m_tiles[t_row][t_col]);
					m_tiles[t_row][t_col]=null;
					m_puzzleData.m_grid[t_row][t_col]=null;
				}
			}
		}
	}
	public final void p_onCollapseAnimationFinished(){
		if(m_withTutorial){
			// The tutorial is kept only while fewer than 3 words are solved; once it is turned
			// off, it is not turned back on here.
			m_withTutorial=m_puzzleData.p_getSolvedCount2()<3;
		}
		if(m_withTutorial){
			p_showHand();
		}else{
			p_removeChild(m_tutorial);
			m_tutorial=null;
		}
		m_puzzleScene.p_onGridCollapseFinished();
	}
	/**
	 * Each column is scanned bottom-up, and each tile falls by the number of empty cells found
	 * below it. Move time is distance over (0.75 of height plus row times tileSize), scaled by
	 * 1000: height 600, tileSize 60, and a tile in row 2 falling 120 give 120/570*1000 ≈ 210.
	 */
	public final void p_collapseGrid(){
		m_puzzleScene.p_lockPuzzleAreas(true);
		boolean t_needsCollapse=false;
		float t_maxTime=0.0f;
		for(int t_col=0;t_col<m_puzzleData.p_cols();t_col=t_col+1){
			int t_empties=0;
			int t_row=m_puzzleData.p_rows()-1;
			while(t_row>=0){
				c_GridTile t_t=m_tiles[t_row][t_col];
				if(t_t==null){
					t_empties+=1;
				}else{
					if(t_empties>0){
						m_tiles[t_row+t_empties][t_col]=t_t;
						m_tiles[t_row][t_col]=null;
						float t_toY=p_row2y(t_row+t_empties);
						float t_fromY=t_t.p_y();
						float t_dist=t_toY-t_fromY;
						float t_full=p_height()*0.75f+((float)t_row)*m_tileSize;
						float t_time=t_dist/t_full*1000.0f;
						c_MoveToWithTweenAction t_action=(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_t.p_x(),t_toY,(int)t_time,null,10,-1));
						t_t.p_addAction(t_action);
						if(t_maxTime<t_time){
							t_maxTime=t_time;
						}
						t_needsCollapse=true;
					}
				}
				t_row=t_row-1;
			}
		}
		if(t_needsCollapse){
			// The timer lasts as long as the slowest fall, and the data grid is updated at once
			// rather than when the animation ends.
			p_addAction((new c_TimerAction().m_TimerAction_new((int)t_maxTime,0,this,false)));
			for(int t_row2=0;t_row2<bb_std_lang.length(m_tiles);t_row2=t_row2+1){
				for(int t_col2=0;t_col2<bb_std_lang.length(m_tiles[t_row2]);t_col2=t_col2+1){
					if(m_tiles[t_row2][t_col2]!=null){
						m_puzzleData.m_grid[t_row2][t_col2]=m_tiles[t_row2][t_col2].m_letterData;
					}else{
						m_puzzleData.m_grid[t_row2][t_col2]=null;
					}
				}
			}
		}else{
			// Nothing moved, so completion is reported at once and the scene is never left waiting
			// for a timer.
			p_onCollapseAnimationFinished();
		}
	}
	public final void p_processSelectedTiles(){
		String t_selectedWord=p_getHighlightedString();
		//Check if solved word
		c_WordData t_wd=m_puzzleData.p_getWordData(t_selectedWord);
		if(t_wd!=null){
			p_hideHand();
			// Tiles must be removed before collapseGrid, which looks for null cells; the solved
			// check uses the joined highlighted string.
			p_removeHighlighted();
			p_resetAllRevealedLetters();
			m_puzzleData.p_markAsSolved(t_wd);
			p_collapseGrid();
			m_puzzleScene.p_onWordSolved(t_wd);
		}else{
			//check if an extra word
			if(c_DictionaryManager.m_hasDictionary()){
				if(c_DictionaryManager.m_isValidWord(t_selectedWord)){
					m_puzzleScene.p_onExtraWord(t_selectedWord);
				}
			}else{
				// Without a dictionary, the only feedback for a wrong word is whether it repeats
				// the previous attempt.
				if(t_selectedWord.compareTo(m_previousWord)==0){
					m_puzzleScene.p_onRepeatedWord(t_selectedWord);
				}
			}
			if(m_tutorial!=null){
				m_tutorial.p_redoLastDrag();
			}
		}
		p_clearAllHighlighted();
		m_selectedLetters.p_Clear();
		m_puzzleScene.p_onGridHightlightUpdate("");
		// Stored after solved words too, so the repeat check compares against the last evaluated
		// selection of any kind.
		m_previousWord=t_selectedWord;
		if(m_tutorial!=null){
			m_tutorial.p_visible2(true);
		}
	}
	String m_previousWord="";
	public final void p_restartPuzzle(){
		m_puzzleData.p_restart();
		p_initWith2(m_puzzleData,m_isReplay,m_withTutorial);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		// Only the collapse timer has this node as its callback, so completion is reported only
		// for a TimerAction.
		c_TimerAction t_ta=bb_std_lang.as(c_TimerAction.class,t_action);
		if(t_ta!=null){
			p_onCollapseAnimationFinished();
		}
	}
}
