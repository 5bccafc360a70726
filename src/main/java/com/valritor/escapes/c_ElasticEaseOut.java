package com.valritor.escapes;

/**
 * Ease 23: elastic ease-out, overshooting and settling with a fading wobble (period 0.3 of the
 * duration).
 */
class c_ElasticEaseOut implements c_Tweener{
	public final float p_Do(float t_time,float t_begin,float t_change,float t_duration){
		float t_t=t_time/t_duration;
		if(t_t<=0.0f){
			return t_begin;
		}
		if(t_t>=1.0f){
			return t_begin+t_change;
		}
		return t_begin+t_change*(1.0f+(float)(Math.pow(2.0,-10.0*t_t)*Math.sin((t_t-0.075)*2.0*Math.PI/0.3)));
	}
}
