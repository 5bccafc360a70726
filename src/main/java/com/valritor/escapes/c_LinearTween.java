/*
 * Linear interpolation; e.g. begin 10, change 20, at half the duration gives 20.
 */
package com.valritor.escapes;

/**
 * Ease 0: constant speed.
 */
class c_LinearTween implements c_Tweener{
	public final float p_Do(float t_time,float t_begin,float t_change,float t_duration){
		return t_begin+t_change*t_time/t_duration;
	}
}
