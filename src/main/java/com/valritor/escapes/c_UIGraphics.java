/*
 * Holds shared grey-scale colors and the safe-area insets. The insets are fetched on first use:
 * the top inset is index 0, the bottom is index 1, and the safe height is the device height minus
 * both.
 */
package com.valritor.escapes;

class c_UIGraphics
{
	public c_UIGraphics()
	{
	}
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_BLACK;
	static int[] m_COLOR_GREY_248;
	static int[] m_COLOR_GREY_224;
	static int[] m_COLOR_GREY_192;
	static int[] m_COLOR_GREY_160;
	static int[] m_COLOR_GREY_128;
	static int[] m_COLOR_GREY_96;
	static int[] m_COLOR_GREY_64;
	static int[] m_COLOR_GREY_56;
	static int[] m_COLOR_GREY_48;
	static float[] m_SAFE_MARGINS;
	public static void m_initSafeMargins()
	{
		m_SAFE_MARGINS=nuts.getSafeAreaInsets();
	}
	public static float m_SAFE_BOTTOM()
	{
		// An empty array means the insets were never fetched, so this loads them before indexing.
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[1];
	}
	public static float m_SAFE_TOP()
	{
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[0];
	}
	public static float m_SAFE_HEIGHT()
	{
		return (float)bb_app.g_DeviceHeight() - m_SAFE_TOP() - m_SAFE_BOTTOM();
	}
}
