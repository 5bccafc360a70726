package com.valritor.escapes;

/**
 * The active scene hears through this when levels are parsed and when a puzzle has loaded.
 */
interface c_IPuzzleManagerCallback{
	public void p_onLevelsAdded();
	public void p_onPuzzleLoaded(c_PuzzleData t_data);
}
