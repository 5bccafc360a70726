/*
 * Adds a chainable empty constructor and an m_Strdup that returns its argument unchanged.
 */
package com.valritor.escapes;

class c_Thread extends BBThread{
	public c_Thread() {
	}
	public final c_Thread m_Thread_new() {
		return this;
	}
	public static String m_Strdup(String t_s) {
		return t_s;
	}
}
