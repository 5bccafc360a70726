package com.valritor.escapes;

class bb_utilities{
	/**
	 * First character in upper case, the rest as given.
	 */
	public static String g_capitalize(String t_text){
		if(t_text.length()==0){
			return t_text;
		}
		return t_text.substring(0,1).toUpperCase()+t_text.substring(1);
	}
	/**
	 * Puts t_args[i] in place of every "{i}".
	 */
	public static String g_formatString(String t_text,String[] t_args){
		for(int t_i=0;t_i<t_args.length;t_i=t_i+1){
			t_text=t_text.replace("{"+String.valueOf(t_i)+"}",t_args[t_i]);
		}
		return t_text;
	}
	/**
	 * "m:ss", e.g. 2 and 5 give "2:05".
	 */
	public static String g_formatTime(int t_minutes,int t_seconds){
		return String.valueOf(t_minutes)+":"+(t_seconds<10 ? "0" : "")+String.valueOf(t_seconds);
	}
	public static int g_sign(int t_value){
		return Integer.signum(t_value);
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		return (float)Math.sqrt((t_x2-t_x1)*(t_x2-t_x1)+(t_y2-t_y1)*(t_y2-t_y1));
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
}
