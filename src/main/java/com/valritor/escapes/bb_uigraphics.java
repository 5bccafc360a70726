package com.valritor.escapes;

/**
 * The two UI fonts besides bb_.g_thinFont; set at start (fonts/small.ttf and fonts/bold.ttf).
 */
class bb_uigraphics{
	static c_BitmapFont g_smallFont;
	static c_BitmapFont g_boldFont;
}
