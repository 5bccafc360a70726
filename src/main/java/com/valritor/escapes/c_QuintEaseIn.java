package com.valritor.escapes;

/**
 * Ease 10: quintic ease-in, starting slow and speeding up (falling tiles).
 */
class c_QuintEaseIn implements c_Tweener{
	public final float p_Do(float t_time,float t_begin,float t_change,float t_duration){
		float t_t=t_time/t_duration;
		return t_begin+t_change*t_t*t_t*t_t*t_t*t_t;
	}
}
