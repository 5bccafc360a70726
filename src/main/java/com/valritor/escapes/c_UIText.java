/*
 * Holds UI strings per language. Each array is indexed by bb_director.g_uiLanguageId, as the title
 * scene does.
 */
package com.valritor.escapes;

class c_UIText
{
	public c_UIText()
	{
	}
	static String[] m_ok;
	static String[] m_close;
	static String[] m_coins;
	static String[] m_solved;
	static String[] m_nxt;
	static String[] m_of;
	static String[] m_reset;
	static String[] m_language;
	static String[] m_free;
	static String[] m_install;
	static String[] m_hint;
	static String[] m_play;
	static String[] m_level;
	static String[] m_bonus;
	static String[] m_cancel;
	static String[] m_remind;
	static String[] m_eraseWarning;
	static String[] m_success;
	static String[] m_cancelled;
	static String[] m_error;
	static String[] m_rate;
	static String[] m_rules;
	static String[] m_loading;
	static String[] m_getCoins;
	static String[] m_languageLabel;
	static String[] m_notifications;
	static String[] m_notificationExplainer;
	static String[] m_notificationTitle;
	static String[] m_notificationMessage;
	static String[] m_thankYou;
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationWithCoins;
	static String[] m_rateInvitationFree;
	static String[] m_get;
	/**
	 * Indexed first by language and then by message. The title scene's purchase handler reads
	 * entries 0, 2, 3 and 4.
	 */
	static String[][] m_iapMsg;
	static String[] m_pbPricePrefix;
	/**
	 * Two-dimensional like m_iapMsg; the shown code does not index it.
	 */
	static String[][] m_bravoText;
}
