package com.valritor.escapes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The game on Android: files come from the app's assets (monkey://data/x is asset monkey/x),
 * state from SharedPreferences, and a Handler on the main looper steps the updates, each followed
 * by a redraw of the game view.
 */
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	AndroidGame _activity;
	AndroidGame.GameView _view;
	List<ActivityDelegate> _activityDelegates=new ArrayList<ActivityDelegate>();
	Handler _handler=new Handler(Looper.getMainLooper());
	Runnable _tick=()->{
		UpdateGame();
		UpdateLoop(_started && !_suspended && !_dead);
		_view.invalidate();
	};
	BBAndroidGame(AndroidGame activity,AndroidGame.GameView view){
		_androidGame=this;
		_activity=activity;
		_view=view;
		view._game=this;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	Activity GetActivity(){
		return _activity;
	}
	View GetGameView(){
		return _view;
	}
	static String PathToAssetPath(String path){
		return path.startsWith("monkey://data/") ? "monkey/"+path.substring(14) : path;
	}
	InputStream OpenInputStream(String path) throws IOException{
		return _activity.getAssets().open(PathToAssetPath(path));
	}
	/**
	 * The file's text read as UTF-8, or "" when it is missing.
	 */
	String LoadString(String path){
		try(InputStream t_in=OpenInputStream(path)){
			java.io.ByteArrayOutputStream t_out=new java.io.ByteArrayOutputStream();
			byte[] t_buf=new byte[8192];
			for(int t_n;(t_n=t_in.read(t_buf))>0;){
				t_out.write(t_buf,0,t_n);
			}
			return new String(t_out.toByteArray(),StandardCharsets.UTF_8);
		}catch(IOException ex){
			return "";
		}
	}
	SharedPreferences Preferences(){
		return _activity.getSharedPreferences("monkeystate",Activity.MODE_PRIVATE);
	}
	String LoadState(){
		return Preferences().getString(".monkeystate","");
	}
	void SaveState(String state){
		Preferences().edit().putString(".monkeystate",state).commit();
	}
	void OpenUrl(String url){
		_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}
	DisplayMetrics Metrics(){
		return _activity.getResources().getDisplayMetrics();
	}
	/**
	 * The view's size once it is laid out, the display's before.
	 */
	int GetDeviceWidth(){
		return _view.getWidth()>0 ? _view.getWidth() : Metrics().widthPixels;
	}
	int GetDeviceHeight(){
		return _view.getHeight()>0 ? _view.getHeight() : Metrics().heightPixels;
	}
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{GetDesktopMode()};
	}
	BBDisplayMode GetDesktopMode(){
		return new BBDisplayMode(Metrics().widthPixels,Metrics().heightPixels);
	}
	/**
	 * The game starts once the view is attached and laid out, so that OnCreate sees its size.
	 */
	void Run(){
		_view.post(this::StartGame);
	}
	void UpdateLoop(boolean run){
		_handler.removeCallbacks(_tick);
		if(run){
			_handler.postDelayed(_tick,1000/(_updateRate>0 ? _updateRate : 60));
		}
	}
	void Finish(){
		_activity.finish();
	}
}
