package com.valritor.escapes;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Local notifications: the permission to post them (Android 13 and later), alarms that fire
 * MonkeyGame.NotificationPublisher, and the notification that receiver builds through
 * buildAndNotify.
 */
class LocalNotificationManager{
	private static final String CHANNEL_ID="bonus";
	private static final int PERMISSION_REQUEST_CODE=1301;
	private c_PermissionCallback mCallback;

	LocalNotificationManager(){
		BBAndroidGame.AndroidGame()._activityDelegates.add(new ActivityDelegate(){
			@Override
			public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
				if(requestCode==PERMISSION_REQUEST_CODE && mCallback!=null){
					mCallback.p_onPermissionResult(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED);
				}
			}
		});
	}

	/**
	 * Called by name from MonkeyGame.NotificationPublisher with the intent that scheduleNotification
	 * put on the alarm. A tap on the notification opens the game.
	 */
	public static void buildAndNotify(Context context,Intent intent){
		NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		String title=intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE);
		Notification.Builder builder;
		if(Build.VERSION.SDK_INT>=26){
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,title,NotificationManager.IMPORTANCE_DEFAULT));
			builder=new Notification.Builder(context,CHANNEL_ID);
		}else{
			builder=new Notification.Builder(context);
		}
		Intent open=new Intent(context,MonkeyGame.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		builder.setSmallIcon(android.R.drawable.star_on)
			.setContentTitle(title)
			.setContentText(intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT))
			.setContentIntent(PendingIntent.getActivity(context,0,open,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE))
			.setAutoCancel(true);
		manager.notify(intent.getIntExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID,0),builder.build());
	}

	/**
	 * True while the permission is missing and has not been asked for; it is asked only once.
	 */
	boolean shouldAskPermission(){
		return !isPermissionGranted() && !bb_director.g_sharedPreferences.p_GetItem5("notifAsked",false);
	}

	boolean isPermissionGranted(){
		return Build.VERSION.SDK_INT<33 || BBAndroidGame.AndroidGame().GetActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)==PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * The answer reaches the callback through the activity delegate.
	 */
	void askPermission(){
		bb_director.g_sharedPreferences.p_AddPrim("notifAsked",true);
		bb_director.g_sharedPreferences.p_commit(false);
		BBAndroidGame.AndroidGame().GetActivity().requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},PERMISSION_REQUEST_CODE);
	}

	void setPermissionCallback(c_PermissionCallback callback){
		mCallback=callback;
	}

	/**
	 * Replaces any alarm of the same id.
	 */
	void scheduleNotification(int id,int delaySeconds,String title,String text){
		Activity activity=BBAndroidGame.AndroidGame().GetActivity();
		Intent intent=new Intent(activity,MonkeyGame.NotificationPublisher.class)
			.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID,id)
			.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE,title)
			.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT,text);
		PendingIntent pending=PendingIntent.getBroadcast(activity,id,intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarms=(AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		alarms.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+delaySeconds*1000L,pending);
	}
}
