/*
 * Prints a message and then raises it as an error. The integer check appends both values, so
 * actual 3 and expected 5 give "msg 3<5".
 */
package com.valritor.escapes;

class bb_assert{
	public static void g_AssertError(String t_message){
		bb_std_lang.print(t_message);
		bb_std_lang.error(t_message);
	}
	public static void g_AssertGreaterThanOrEqualInt(int t_actual,int t_expected,String t_message){
		if(t_actual<t_expected){
			bb_assert.g_AssertError(t_message+" "+String.valueOf(t_actual)+"<"+String.valueOf(t_expected));
		}
	}
}
