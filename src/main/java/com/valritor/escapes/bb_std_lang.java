package com.valritor.escapes;

import android.util.Log;

/**
 * The language helpers that translated code calls: strings, arrays and errors with Monkey's rules.
 */
class bb_std_lang{
	static final int[] emptyIntArray=new int[0];
	public static void print(String t_s){
		Log.i("[Monkey]",t_s);
	}
	/**
	 * The message reaches BBGame.Die; an empty one ends the app quietly (bb_app.g_EndApp).
	 */
	public static void error(String t_err){
		throw new RuntimeException(t_err);
	}
	public static int length(Object[] t_a){
		return t_a!=null ? t_a.length : 0;
	}
	public static int length(int[] t_a){
		return t_a!=null ? t_a.length : 0;
	}
	public static int length(float[] t_a){
		return t_a!=null ? t_a.length : 0;
	}
	public static String slice(String t_s,int t_from){
		return slice(t_s,t_from,Integer.MAX_VALUE);
	}
	/**
	 * Negative indices count from the end; both ends are clamped, and an empty range gives "".
	 */
	public static String slice(String t_s,int t_from,int t_term){
		int t_len=t_s.length();
		if(t_from<0){
			t_from=Math.max(t_from+t_len,0);
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term+=t_len;
		}else if(t_term>t_len){
			t_term=t_len;
		}
		return t_term>t_from ? t_s.substring(t_from,t_term) : "";
	}
	/**
	 * Every separator splits, so "" gives one empty element and "a," gives "a" and "". An empty
	 * separator splits into single characters.
	 */
	public static String[] split(String t_s,String t_sep){
		if(t_sep.length()==0){
			String[] t_bits=new String[t_s.length()];
			for(int t_i=0;t_i<t_bits.length;t_i++){
				t_bits[t_i]=String.valueOf(t_s.charAt(t_i));
			}
			return t_bits;
		}
		java.util.ArrayList<String> t_bits=new java.util.ArrayList<String>();
		int t_i=0;
		for(int t_j;(t_j=t_s.indexOf(t_sep,t_i))!=-1;t_i=t_j+t_sep.length()){
			t_bits.add(t_s.substring(t_i,t_j));
		}
		t_bits.add(t_s.substring(t_i));
		return t_bits.toArray(new String[0]);
	}
	public static String join(String t_sep,String[] t_bits){
		return String.join(t_sep,t_bits);
	}
	public static String fromChars(int[] t_chars){
		return new String(t_chars,0,t_chars.length);
	}
	public static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	/**
	 * A new array of t_len elements of t_class holding the old ones; new slots are null.
	 */
	public static Object[] resize(Object[] t_arr,int t_len,Class<?> t_class){
		Object[] t_new=(Object[])java.lang.reflect.Array.newInstance(t_class,t_len);
		System.arraycopy(t_arr,0,t_new,0,Math.min(t_len,t_arr.length));
		return t_new;
	}
}
