/*
 * Plain record set once by m_LetterData_new, linking a cell's letter text to the word and letter
 * position it came from.
 */
package com.valritor.escapes;

/**
 * One grid cell: letter m_letterIndex of word m_wordIndex.
 */
class c_LetterData{
	int m_wordIndex;
	int m_letterIndex;
	String m_letter;
	public c_LetterData(){
		m_wordIndex=0;
		m_letterIndex=0;
		m_letter="";
	}
	public final c_LetterData m_LetterData_new(int t_wordIndex,int t_letterIndex,String t_letter){
		m_wordIndex=t_wordIndex;
		m_letterIndex=t_letterIndex;
		m_letter=t_letter;
		return this;
	}
}
