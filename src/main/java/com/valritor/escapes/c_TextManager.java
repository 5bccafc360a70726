/*
 * Holds static string tables for UI code. ThemeArea reads m_revealTheme at
 * bb_director.g_uiLanguageId, so that table needs an entry for every language id in use. None of
 * the tables is filled here, so each stays null until it is assigned.
 */
package com.valritor.escapes;

class c_TextManager extends c_UIText{
	static String[] m_noMovesHeader;
	static String[] m_noMovesMessage;
	static String[] m_start;
	static String[] m_stop;
	static String[] m_notificationTitle;
	static String[] m_helpText;
	static String[] m_tokens;
	static String[] m_getTokens;
	static String[] m_watchVideo;
	static String[] m_collect;
	static String[] m_availableIn;
	static String[] m_youSolved;
	static String[] m_extraWord;
	static String[] m_revealTheme;
	static String[][] m_hbBigText;
	static String[][] m_pbBigText;
	static String[][] m_pricePointInfo;
	public c_TextManager() {
	}
}
