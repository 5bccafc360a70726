package com.valritor.escapes;

/**
 * Monkey's linear congruential generator: the same seed gives the same sequence.
 */
class bb_random{
	static int g_Seed=1234;
	/**
	 * In [0,1).
	 */
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>8)&0xffffff)/16777216.0f;
	}
	/**
	 * In [0,t_range).
	 */
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
