package com.valritor.escapes;

/**
 * A word of a puzzle; m_id is its index in the puzzle's word list. The puzzle id that
 * c_PuzzleData passes is not kept: nothing reads it.
 */
class c_WordData{
	int m_id;
	String m_word;
	boolean m_isSolved;
	int m_revealedLetterCount;
	public c_WordData(){
		m_id=0;
		m_word="";
		m_isSolved=false;
		m_revealedLetterCount=0;
	}
	public final c_WordData m_WordData_new(int t_id,String t_puzzleId,String t_word){
		m_id=t_id;
		m_word=t_word;
		return this;
	}
	public final void p_clearSolvedStatus(){
		m_isSolved=false;
		m_revealedLetterCount=0;
	}
}
