package com.valritor.escapes;

class c_ArrayUtil2{
	/**
	 * An empty grid of t_rows rows, each t_cols cells long.
	 */
	public static c_LetterData[][] m_createArray(int t_rows,int t_cols){
		return new c_LetterData[t_rows][t_cols];
	}
}
