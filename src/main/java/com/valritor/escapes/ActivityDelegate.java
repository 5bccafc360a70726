package com.valritor.escapes;

import android.os.Bundle;

/**
 * Activity events handed on to code that registers itself in BBAndroidGame._activityDelegates.
 */
class ActivityDelegate{
	public void onCreate(Bundle savedInstanceState){
	}
	public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
	}
}
