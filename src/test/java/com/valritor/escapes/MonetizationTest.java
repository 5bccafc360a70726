/*
 * Robolectric tests of the game's paid and rewarded features: a cancelled purchase, the rating
 * prompt and in-house ad shown on puzzle exits, the title ad area, the interstitial countdown,
 * rewarded video tokens and the permission-gated bonus notification. Each test starts a fresh
 * MonkeyGame activity, then drives the game through its static managers and scenes, feeding
 * touches straight to the input layer and advancing the paused main looper so updates run. Store
 * launches are read back from the activity's shadow as started intents, and coin balances are
 * compared before and after each action.
 */
package com.valritor.escapes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MonetizationTest{
	/**
	 * Prefix of the store page address; tests append a package or app id and compare the result
	 * with the data of the started intent.
	 */
	static final String STORE="https://play.google.com/store/apps/details?id=";
	/**
	 * Kept so tests can reach the activity and drive its lifecycle, as the notification test does
	 * with pause and resume.
	 */
	ActivityController<MonkeyGame> game;
	Application app=RuntimeEnvironment.getApplication();

	@Before
	public void start(){
		// setup() runs create, start and resume; 100 ms of looper time then lets the first posted
		// updates happen before the test writes preferences.
		game=Robolectric.buildActivity(MonkeyGame.class).setup();
		run(100);
		// Not a first start, so no tutorial popup.
		bb_director.g_sharedPreferences.p_AddPrim("tut0",true);
	}
	static void run(int ms){
		// Advances the paused main looper by ms of virtual time, running every task due in that
		// span, which is how the game's update loop is stepped here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	/** A tap on the node's centre, seen by the next update. */
	static void tap(c_Node2d n){
		// Converts the node's local centre to scene coordinates, so the touch lands on it whatever
		// its parents' offsets or rotation.
		c_Point c=n.p_toScene(n.p_width()*0.5f,n.p_height()*0.5f);
		// Two input events for finger 0 at the same point go directly to the input layer, not
		// through the view; the 50 ms run lets the next update see them.
		bb_input.g_TouchEvent(0,1,c.m_x,c.m_y);
		bb_input.g_TouchEvent(0,2,c.m_x,c.m_y);
		run(50);
	}
	String opened(){
		// Pops the next not yet read started intent from the shadow and returns its data URI; if
		// nothing was started the call fails.
		return shadowOf(game.get()).getNextStartedActivity().getDataString();
	}
	static int coins(){
		// Balance of currency 0, the coins; currency 1 holds the tokens the video and countdown
		// tests use.
		return bb_.g_currencyManager.p_getBalance(0);
	}
	static c_PuzzleScene puzzle(){
		// Takes entry 0 of level config 0, builds its scene from the matching text file under
		// puzzles/ and makes it active, so tests can reach its dialogs directly.
		c_PuzzleConfig cfg=bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(0);
		c_PuzzleScene s=(new c_PuzzleScene()).m_PuzzleScene_new((new c_PuzzleData()).m_PuzzleData_new(cfg,"puzzles/"+cfg.m_id+".txt"));
		bb_director.g_replaceScene(s,true,true);
		return s;
	}
	void grant(){
		// Grants POST_NOTIFICATIONS through the application's shadow; most tests call it before
		// opening a puzzle, the notification test only after the request.
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
	}

	@Test
	public void coinsAskedForEndInTheCancelledPopup(){
		grant();
		c_PuzzleScene s=puzzle();
		int before=coins();
		s.m_purchaseDialog.p_show(true);
		// The first button asks for coins; the request ends in the message popup headed by the
		// cancelled text, with the balance and the hadIAP flag unchanged.
		tap(s.m_purchaseDialog.m_buttons[0]);
		run(100);
		assertTrue(s.m_msgPopup.p_visible());
		assertEquals(c_UIText.m_cancelled[0],s.m_msgPopup.m_headerLabel.p_getText());
		assertEquals(before,coins());
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false));
	}

	@Test
	public void rateDialogOnTheEighthExitOpensTheStoreAndPaysOnce(){
		grant();
		c_PuzzleScene s=puzzle();
		// The first seven exits return false; only the eighth shows the rating dialog.
		for(int i=0;i<7;i++){
			assertFalse(s.p_showAdOnExit());
		}
		assertTrue(s.p_showAdOnExit());
		int before=coins();
		// Its first button opens the store page of the game's own package, adds COINS_FOR_RATING
		// once and leaves for the level scene.
		tap(s.m_rateUsDialog.m_buttons[0]);
		assertEquals(STORE+"com.valritor.escapes",opened());
		assertEquals(before+c_BonusManager.m_COINS_FOR_RATING,coins());
		assertTrue(bb_director.g_activeScene instanceof c_LevelScene);
		// Five exits later the in-house ad comes instead of the rating.
		s=puzzle();
		// After the rating, four more exits on a new scene return false and the fifth shows the
		// in-house ad, with no rating dialog ever built.
		for(int i=0;i<4;i++){
			assertFalse(s.p_showAdOnExit());
		}
		assertTrue(s.p_showAdOnExit());
		assertNull(s.m_rateUsDialog);
		assertTrue(s.m_adDialog.p_visible());
	}

	@Test
	public void adDialogOpensTheAdvertisedAppAndIsLeftOutAfterwards(){
		grant();
		// Marking the game rated rules out the rating dialog, and with PEACD at 1 the very first
		// exit already returns true.
		c_BonusManager.m_setRated(true);
		bb_director.g_sharedPreferences.p_AddPrim2("PEACD",1);
		c_PuzzleScene s=puzzle();
		assertTrue(s.p_showAdOnExit());
		// The advertised app id and its coin reward, captured before the click to check the store
		// address and the new balance.
		String app=bb_.g_adManager.p_appId();
		int before=coins();
		int bonus=bb_.g_adManager.p_adCoins();
		tap(s.m_adDialog.m_buttons[0]);
		assertEquals(STORE+app,opened());
		assertEquals(before+bonus,coins());
		// The clicked ad and, once snoozed, the next one are not offered again for a while.
		assertTrue(bb_.g_adManager.p_chooseNextAd());
		String snoozed=bb_.g_adManager.p_appId();
		bb_.g_adManager.p_snoozeAd();
		// Three further choices all skip both the clicked app and the snoozed one.
		for(int i=0;i<3;i++){
			assertTrue(bb_.g_adManager.p_chooseNextAd());
			assertNotEquals(app,bb_.g_adManager.p_appId());
			assertNotEquals(snoozed,bb_.g_adManager.p_appId());
		}
	}

	@Test
	public void titleAdAreaOpensTheAdvertisedApp() throws Exception{
		c_ProgressManager.m_unlockLevel(1);
		c_TitleScene t=(new c_TitleScene()).m_TitleScene_new();
		bb_director.g_replaceScene(t,true,true);
		// The image loads on its own thread.
		for(int i=0;i<100 && !t.m_adArea.p_init();i++){
			Thread.sleep(10);
			run(20);
		}
		tap(t.m_adArea);
		assertEquals(STORE+bb_.g_adManager.p_appId(),opened());
	}

	@Test
	public void interstitialEveryFewStartsUntilAPurchase(){
		// Built with the constructor that takes no puzzle data.
		c_PuzzleScene s=(new c_PuzzleScene()).m_PuzzleScene_new2();
		// Countdown 2, 1, then 0 loads the ad, which shows on the next start; after a show the
		// countdown is 3, 2, 1, 0 and the load again.
		boolean[] shown={false,false,false,true,false,false,false,false,true};
		for(boolean b : shown){
			assertEquals(b,s.p_showInterstitial());
			// 100 ms after each start gives the network ad manager time to load before the next
			// call.
			run(100);
		}
		// After the ninth start no interstitial is left ready.
		assertFalse(bb_networkadmanager.g_networkAdManager.isInterstitialReady());
		// Once hadIAP is set no start shows an interstitial, and NACD stays at 3, the value it
		// took after the last show.
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		for(int i=0;i<5;i++){
			assertFalse(s.p_showInterstitial());
		}
		assertEquals(3,bb_director.g_sharedPreferences.p_GetItem3("NACD",0));
	}

	@Test
	public void rewardedVideoGivesTokens(){
		c_LevelScene l=(new c_LevelScene()).m_LevelScene_new();
		bb_director.g_replaceScene(l,true,true);
		int before=bb_.g_currencyManager.p_getBalance(1);
		// Opens the purchase dialog for currency 1; the video tap plus 500 ms lets the reward
		// arrive, adding one token and closing the dialog.
		l.p_showPurchaseDialog(1);
		c_PurchaseDialog d=l.m_purchaseDialog;
		tap(d.m_videoButton);
		run(500);
		assertEquals(before+1,bb_.g_currencyManager.p_getBalance(1));
		assertFalse(d.p_visible());
	}

	@Test
	public void grantedPermissionSchedulesTheBonusNotificationAndPaysOnResume(){
		bb_director.g_sharedPreferences.p_AddPrim2("NACD",5);
		c_PuzzleScene s=puzzle();
		// With the permission not yet granted, opening a puzzle shows the notification permission
		// popup.
		assertTrue(s.m_notificationPermissionPopup.p_visible());
		tap(s.m_notificationPermissionPopup.m_okButton);
		run(400);
		// The OK tap makes the activity request POST_NOTIFICATIONS; the test grants it and
		// delivers the result itself, because Robolectric only records the request and does not
		// call onRequestPermissionsResult.
		assertEquals(Manifest.permission.POST_NOTIFICATIONS,shadowOf(game.get()).getLastRequestedPermission().requestedPermissions[0]);
		grant();
		game.get().onRequestPermissionsResult(shadowOf(game.get()).getLastRequestedPermission().requestCode,
			new String[]{Manifest.permission.POST_NOTIFICATIONS},new int[]{PackageManager.PERMISSION_GRANTED});
		AlarmManager alarms=(AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm=shadowOf(alarms).peekNextScheduledAlarm();
		// The next alarm must be due ALARM_SECONDS[1] seconds from now, within 5000 ms for the
		// time the test itself takes.
		assertEquals(c_BonusManager.m_ALARM_SECONDS[1]*1000L,alarm.getTriggerAtMs()-System.currentTimeMillis(),5000L);
		// The alarm rings: MonkeyGame.NotificationPublisher posts the notification.
		shadowOf(alarms).fireAlarm(alarm);
		run(100);
		Notification n=shadowOf((NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals(c_TextManager.m_notificationTitle[0],n.extras.getString(Notification.EXTRA_TITLE));
		// Back in the game once the period is over: the bonus popup and its coins.
		bb_director.g_sharedPreferences.p_AddPrim2("alarm1s",0);
		int before=coins();
		game.pause().resume();
		run(100);
		assertTrue(s.m_bonusPopup.p_visible());
		assertEquals(before+c_BonusManager.m_PERIODIC_BONUS_COINS,coins());
	}
}
