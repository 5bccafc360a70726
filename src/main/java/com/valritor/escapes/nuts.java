package com.valritor.escapes;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

class nuts{
	/**
	 * {top,bottom} of the display cutout's safe area in pixels; 0 where there is none, or while
	 * the window has no insets yet.
	 */
	static float[] getSafeAreaInsets(){
		float[] t_insets=new float[2];
		if(Build.VERSION.SDK_INT>=28){
			WindowInsets t_wi=BBAndroidGame.AndroidGame().GetActivity().getWindow().getDecorView().getRootWindowInsets();
			DisplayCutout t_cut=t_wi!=null ? t_wi.getDisplayCutout() : null;
			if(t_cut!=null){
				t_insets[0]=t_cut.getSafeInsetTop();
				t_insets[1]=t_cut.getSafeInsetBottom();
			}
		}
		return t_insets;
	}
}
