/*
 * Android activity that starts the game: it inflates the layout, finds the game view, hides the
 * system bars, builds BBMonkeyGame on that view, runs the program's init and main, and then starts
 * the loop. A nested broadcast receiver passes scheduled notification intents to a notification
 * manager class that it looks up by name at run time. Full screen is set again each time the
 * activity resumes.
 */
package com.valritor.escapes;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class MonkeyGame extends AndroidGame{

	/**
	 * Has both constructors so the layout inflater can build the view from R.layout.main with its
	 * XML attributes.
	 */
	public static class GameView extends AndroidGame.GameView {
		public GameView( Context context ){
			super( context );
		}
		
		public GameView( Context context, AttributeSet attrs ){
			super( context,attrs );
		}
	}
	
	/**
	 * The receiver named in the manifest fragment in MonkeyConfig; the string keys below name the
	 * intent extras of a notification.
	 */
	public static class NotificationPublisher extends BroadcastReceiver {
	    public static String NOTIFICATION = "nuts_notification";
	    public static String NOTIFICATION_ID = "nuts_notification_id";
	    public static String NOTIFICATION_TITLE = "nuts_notification_title";
	    public static String NOTIFICATION_TEXT = "nuts_notification_text";
	    public static String USE_SEPARATE_SMALL_ICON = "nuts_notification_has_small_icon";

	    @Override
	    public void onReceive(Context context, Intent intent) {
			try {
				// For example, "com.valritor.escapes.MonkeyGame" gives the class name
				// "com.valritor.escapes.LocalNotificationManager".
				final String ARG_CLASS_NAME = MonkeyGame.class.getCanonicalName();
				String packageStr = ARG_CLASS_NAME.substring(0, ARG_CLASS_NAME.lastIndexOf("."));
				String fullNotificationManagerClassName = packageStr + ".LocalNotificationManager";  

				// buildAndNotify must be a public static method taking (Context, Intent), since it
				// is found by that signature and invoked with a null target.
				Class classManager = Class.forName(fullNotificationManagerClassName);				
				Method buildAndNotifyFunc = classManager.getMethod("buildAndNotify", new Class[]{Context.class, Intent.class});
				buildAndNotifyFunc.invoke(null, new Object[]{context,  intent});
			} 
			catch (Exception ex) {
				Log.d("[MONKEY]", "Failed to invoke LocalNotificationManager.buildAndNotify through reflection");
				Log.d("[MONKEY]", String.valueOf(ex.getMessage()));
			}	    	
	    }
	}
	
	@SuppressLint({ "Override", "InlinedApi", "NewApi" })
	public void onCreate( Bundle savedInstanceState ){
		
		super.onCreate( savedInstanceState );

		setContentView(R.layout.main );

		// The cutout mode field exists only from API 28, so older devices skip this block.
		if (Build.VERSION.SDK_INT >= 28) {  
			  
			// Go into the notch area
		    WindowManager.LayoutParams lp = getWindow().getAttributes();  
		    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		    
		}
		
		// Must run after setContentView, because the view only exists once the layout has been
		// inflated.
		_view=(GameView)findViewById( R.id.gameView );
		
        setFullScreen();
        _game=new BBMonkeyGame( this,_view );
        try{
        	// Init runs before main, and the activity delegates get onCreate only after main has
        	// run.
        	bb_.bbInit();
        	bb_.bbMain();
			for(ActivityDelegate delegate : _game._activityDelegates){
				delegate.onCreate(savedInstanceState);
			}
        }catch( RuntimeException e ){
        	_game.Die( e );
        	finish();
        }
	    if( _game.Delegate()==null ) finish();
		_game.Run();
	}

    @Override
    public void onResume() {
        // The bar-hiding flags are applied again on every resume, as well as once in onCreate.
        super.onResume();
        setFullScreen();
    }

    // This snippet hides the system bars.
    private void setFullScreen() {
        // Set the sticky immersive flag.
        // Keep the layout stable so that the content
        // doesn't resize when the system bars hide and show.
        _view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Navigation
                        // bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Status bar
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
