/*
 * Easing function mapping elapsed time, start, change and duration to a value.
 */
package com.valritor.escapes;

interface c_Tweener
{
	float p_Do(float t_time,float t_begin,float t_change,float t_duration);
}
