package com.valritor.escapes;

/**
 * One puzzle of a level as the config lists it: its file id, place and token price.
 */
class c_PuzzleConfig{
	String m_id;
	int m_levelIndex;
	int m_puzzleIndex;
	int m_tokens;
	boolean m_isLocal;
	public c_PuzzleConfig(){
		m_id="";
		m_levelIndex=0;
		m_puzzleIndex=0;
		m_tokens=0;
		m_isLocal=false;
	}
	public final c_PuzzleConfig m_PuzzleConfig_new(){
		return this;
	}
}
