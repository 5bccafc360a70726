package com.valritor.escapes;

/**
 * The game's colours (RGB 0..255) and the day/night flag (kept in prefs "nightMode" by
 * c_ColorModeButton).
 */
class c_ImageManager{
	static boolean m_isNightMode=false;
	static int[] m_COLOR_D_RED=new int[]{231,76,60};
	static int[] m_COLOR_D_GREEN=new int[]{46,204,113};
	static int[] m_COLOR_D_BLUE=new int[]{52,152,219};
	static int[] m_COLOR_D_YELLOW=new int[]{241,196,15};
	static int[] m_COLOR_D_PURPLE=new int[]{155,89,182};
	/**
	 * Index 0 coins, 1 tokens.
	 */
	static int[][] m_CURRENCY_COLOR=new int[][]{new int[]{243,156,18},new int[]{52,152,219}};
	/**
	 * Nine-slice insets of images/square_rounded.png (64x64): left, top, right, bottom.
	 */
	static int[] m_SQUARE_ROUNDED_SLICES=new int[]{16,16,16,16};
}
