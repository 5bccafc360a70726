package com.valritor.escapes;

/**
 * What the grid tells the puzzle scene.
 */
interface c_IPuzzleScene{
	public void p_lockPuzzleAreas(boolean t_isLocked);
	public void p_onWordSolved(c_WordData t_wd);
	public void p_onGridCollapseFinished();
	public void p_onGridHightlightUpdate(String t_s);
	public void p_onExtraWord(String t_s);
	public void p_onRepeatedWord(String t_s);
}
