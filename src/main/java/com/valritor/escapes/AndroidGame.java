package com.valritor.escapes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The activity that hosts the game: it hands pause, resume and back to the game, and permission
 * results to the registered activity delegates.
 */
public class AndroidGame extends Activity{
	GameView _view;
	BBAndroidGame _game;

	/**
	 * Each draw renders one frame of the game on the view's Canvas; touches go to bb_input.
	 */
	public static class GameView extends View{
		BBAndroidGame _game;
		public GameView(Context context){
			super(context);
		}
		public GameView(Context context,AttributeSet attrs){
			super(context,attrs);
		}
		@Override
		protected void onDraw(Canvas canvas){
			if(_game!=null){
				_game.RenderGame(canvas);
			}
		}
		@Override
		public boolean onTouchEvent(MotionEvent event){
			int t_action=event.getActionMasked();
			int t_index=event.getActionIndex();
			for(int t_i=0;t_i<event.getPointerCount();t_i++){
				int t_kind=0;
				if(t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_CANCEL || t_action==MotionEvent.ACTION_POINTER_UP && t_i==t_index){
					t_kind=2;
				}else if(t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN && t_i==t_index){
					t_kind=1;
				}
				bb_input.g_TouchEvent(event.getPointerId(t_i),t_kind,event.getX(t_i),event.getY(t_i));
			}
			return true;
		}
	}

	@Override
	public void onBackPressed(){
		if(_game!=null){
			_game.BackPressed();
		}
	}
	@Override
	public void onPause(){
		super.onPause();
		if(_game!=null){
			_game.SuspendGame();
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		if(_game!=null){
			_game.ResumeGame();
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		if(_game!=null){
			for(ActivityDelegate t_delegate : _game._activityDelegates){
				t_delegate.onRequestPermissionsResult(requestCode,permissions,grantResults);
			}
		}
	}
}
