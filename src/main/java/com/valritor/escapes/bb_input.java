package com.valritor.escapes;

import java.util.Arrays;

/**
 * Touch and key state. Events arrive between updates; each update (g_BeginUpdate) takes the hits
 * queued since the previous one, so a hit is seen by exactly one update.
 */
class bb_input{
	static final int KEY_ESCAPE=27;
	static final int KEY_CLOSE=416;
	static int[] g__touchDown=new int[32];
	static int[] g__touchHits=new int[32];
	static int[] g__touchQueue=new int[32];
	static float[] g__touchX=new float[32];
	static float[] g__touchY=new float[32];
	static int[] g__keyHits=new int[512];
	static int[] g__keyQueue=new int[512];
	public static void g_Reset(){
		Arrays.fill(g__touchDown,0);
		Arrays.fill(g__touchQueue,0);
		Arrays.fill(g__keyQueue,0);
		g_BeginUpdate();
	}
	public static void g_BeginUpdate(){
		System.arraycopy(g__touchQueue,0,g__touchHits,0,32);
		System.arraycopy(g__keyQueue,0,g__keyHits,0,512);
		Arrays.fill(g__touchQueue,0);
		Arrays.fill(g__keyQueue,0);
	}
	/**
	 * t_action: 1 press, 2 release, 0 move. Pointer ids past 31 are ignored.
	 */
	public static void g_TouchEvent(int t_id,int t_action,float t_x,float t_y){
		if(t_id>=32){
			return;
		}
		g__touchX[t_id]=t_x;
		g__touchY[t_id]=t_y;
		if(t_action==1){
			g__touchDown[t_id]=1;
			g__touchQueue[t_id]+=1;
		}else if(t_action==2){
			g__touchDown[t_id]=0;
		}
	}
	public static void g_KeyEvent(int t_key){
		g__keyQueue[t_key]+=1;
	}
	public static int g_TouchHit(int t_i){
		return g__touchHits[t_i];
	}
	public static int g_TouchDown(int t_i){
		return g__touchDown[t_i];
	}
	public static float g_TouchX(int t_i){
		return g__touchX[t_i];
	}
	public static float g_TouchY(int t_i){
		return g__touchY[t_i];
	}
	public static int g_KeyHit(int t_key){
		return g__keyHits[t_key];
	}
	/**
	 * No gamepad is read.
	 */
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
}
