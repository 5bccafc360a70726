package com.valritor.escapes;

class bb_manager_text{
	/**
	 * Label heights that callers ask for are multiplied by this; the fonts' line height already
	 * holds the ascent and descent, so it is 1.
	 */
	static float g_FONT_HEIGHT_MULTIPLIER=1.0f;
}
