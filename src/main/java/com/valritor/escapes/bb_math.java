/*
 * Minimum, maximum, clamp and absolute value for ints and floats, each built from ternary
 * comparisons with no library call.
 */
package com.valritor.escapes;

class bb_math{
	public static int g_Min(int t_x,int t_y){
		return t_x<t_y ? t_x : t_y;
	}
	public static int g_Max(int t_x,int t_y){
		return t_x>t_y ? t_x : t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		return t_x<t_y ? t_x : t_y;
	}
	public static float g_Max2(float t_x,float t_y){
		return t_x>t_y ? t_x : t_y;
	}
	/**
	 * The lower bound is tested first, so with crossed bounds Clamp(3,5,2) gives 5 and
	 * Clamp(9,5,2) gives 2.
	 */
	public static int g_Clamp(int t_n,int t_min,int t_max){
		return t_n<t_min ? t_min : t_n>t_max ? t_max : t_n;
	}
	public static float g_Clamp2(float t_n,float t_min,float t_max){
		return t_n<t_min ? t_min : t_n>t_max ? t_max : t_n;
	}
	public static int g_Abs(int t_x){
		return t_x<0 ? -t_x : t_x;
	}
}
