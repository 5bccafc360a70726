package com.valritor.escapes;

/**
 * Which UI languages are on, indexed by language id (en, de, ru); non-zero means active.
 */
class c_Config{
	public c_Config(){
	}
	static int[] m_langActive;
}
