package com.valritor.escapes;

/**
 * Ease 14: sine ease-out, fast at first and gliding to a stop.
 */
class c_SineEaseOut implements c_Tweener{
	public final float p_Do(float t_time,float t_begin,float t_change,float t_duration){
		return t_begin+t_change*(float)Math.sin(t_time/t_duration*Math.PI*0.5);
	}
}
