package com.valritor.escapes;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;

import java.util.Calendar;

/**
 * The running game as the translated code sees it (bb_app.g__game): the delegate and the game's
 * life (start, suspend, resume, update, render), each step guarded so that an error ends in Die.
 * The platform parts are in BBAndroidGame.
 */
abstract class BBGame{
	c_GameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	boolean _dead;
	BBGame(){
		bb_app.g__game=this;
	}
	void SetDelegate(c_GameDelegate delegate){
		_delegate=delegate;
	}
	c_GameDelegate Delegate(){
		return _delegate;
	}
	abstract String LoadState();
	abstract void SaveState(String state);
	abstract String LoadString(String path);
	abstract void OpenUrl(String url);
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	/**
	 * Starts or stops the loop that steps UpdateGame.
	 */
	abstract void UpdateLoop(boolean run);
	/**
	 * Closes the app's window.
	 */
	abstract void Finish();
	/**
	 * Updates per second; 0 means the display's rate (60).
	 */
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
		UpdateLoop(_started && !_suspended && !_dead);
	}
	int Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	/**
	 * Year, month (1-12), day, hour, minute, second, millisecond.
	 */
	void GetDate(int[] date){
		Calendar t_c=Calendar.getInstance();
		date[0]=t_c.get(Calendar.YEAR);
		date[1]=t_c.get(Calendar.MONTH)+1;
		date[2]=t_c.get(Calendar.DAY_OF_MONTH);
		date[3]=t_c.get(Calendar.HOUR_OF_DAY);
		date[4]=t_c.get(Calendar.MINUTE);
		date[5]=t_c.get(Calendar.SECOND);
		date[6]=t_c.get(Calendar.MILLISECOND);
	}
	/**
	 * An error with an empty message (bb_app.g_EndApp) ends the app quietly; any other is logged
	 * and ends it too.
	 */
	void Die(RuntimeException ex){
		_dead=true;
		UpdateLoop(false);
		if(!"".equals(ex.getMessage())){
			Log.e("[Monkey]","Monkey Runtime Error : "+ex.getMessage(),ex);
		}
		Finish();
	}
	/**
	 * Runs a step of the game; an error in it ends in Die, and false.
	 */
	boolean Step(Runnable step){
		try{
			step.run();
			return true;
		}catch(RuntimeException ex){
			Die(ex);
			return false;
		}
	}
	/**
	 * Starts the app (its OnCreate) and, unless the activity is paused by then, the update loop.
	 */
	void StartGame(){
		if(_delegate!=null && !_dead && Step(_delegate::StartGame)){
			_started=true;
			UpdateLoop(!_suspended);
		}
	}
	void UpdateGame(){
		Step(_delegate::UpdateGame);
	}
	void RenderGame(Canvas canvas){
		if(_started && !_dead){
			Step(()->_delegate.RenderGame(canvas));
		}
	}
	/**
	 * A pause before the start only keeps the loop from starting.
	 */
	void SuspendGame(){
		if(_suspended || _dead){
			return;
		}
		_suspended=true;
		UpdateLoop(false);
		if(_started){
			Step(_delegate::SuspendGame);
		}
	}
	void ResumeGame(){
		if(!_suspended || _dead){
			return;
		}
		_suspended=false;
		if(_started && Step(_delegate::ResumeGame)){
			UpdateLoop(true);
		}
	}
	/**
	 * The back key, handed to the app and to the input as KEY_ESCAPE and KEY_CLOSE.
	 */
	void BackPressed(){
		if(_started && !_dead){
			Step(_delegate::BackPressed);
		}
	}
}
