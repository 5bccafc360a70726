/*
 * Robolectric tests of the runtime layer under the game: activity start and drawing, touch state
 * per update, back and error handling, state, file, image and sound loading, and the string
 * helpers split and slice. start builds the MonkeyGame activity and runs two updates, updates
 * advances the main looper in 16 ms frames, touch feeds MotionEvents to the activity's view, and
 * errorLogged scans the log for the runtime error message.
 */
package com.valritor.escapes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest{
	static MonkeyGame start(){
		MonkeyGame a=Robolectric.buildActivity(MonkeyGame.class).setup().get();
		updates(2);
		return a;
	}
	/** Updates run every 16 ms at 60 Hz, so this runs exactly n of them. */
	static void updates(int n){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L*n));
	}
	static void touch(MonkeyGame a,int action,float x,float y){
		MotionEvent e=MotionEvent.obtain(0,0,action,x,y,0);
		a._view.dispatchTouchEvent(e);
		// Recycled after dispatch, since MotionEvent objects come from a shared pool.
		e.recycle();
	}
	static boolean errorLogged(){
		for(ShadowLog.LogItem i : ShadowLog.getLogsForTag("[Monkey]")){
			// Only entries under the [Monkey] tag containing Runtime Error count.
			if(i.msg.contains("Runtime Error")) return true;
		}
		return false;
	}

	@Test
	public void startsTheAppAndRendersOnTheViewCanvas(){
		MonkeyGame a=start();
		assertTrue(a._game instanceof BBMonkeyGame);
		assertSame(a._game,BBAndroidGame.AndroidGame());
		assertTrue(bb_app.g__app instanceof c_MainActivity);
		assertSame(bb_app.g__delegate,a._game.Delegate());
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
		assertEquals(a._view.getHeight(),bb_app.g_DeviceHeight());
		Bitmap b=Bitmap.createBitmap(a._view.getWidth(),a._view.getHeight(),Bitmap.Config.ARGB_8888);
		a._view.draw(new Canvas(b));
		// The centre pixel is fully opaque, so drawing the view painted something there.
		assertEquals(255,Color.alpha(b.getPixel(b.getWidth()/2,b.getHeight()/2)));
		assertFalse(a.isFinishing());
	}

	@Test
	public void aTouchIsHitForOneUpdateAndDownWhileHeld(){
		MonkeyGame a=start();
		// Down and up before a single update: that update reports one hit, no hold, and the
		// event's position.
		touch(a,MotionEvent.ACTION_DOWN,5,7);
		touch(a,MotionEvent.ACTION_UP,5,7);
		updates(1);
		assertEquals(1,bb_input.g_TouchHit(0));
		assertEquals(0,bb_input.g_TouchDown(0));
		assertEquals(5f,bb_input.g_TouchX(0),0);
		assertEquals(7f,bb_input.g_TouchY(0),0);
		updates(1);
		assertEquals(0,bb_input.g_TouchHit(0));
		// A touch still held reports down but no new hit on later updates.
		touch(a,MotionEvent.ACTION_DOWN,9,9);
		updates(2);
		assertEquals(0,bb_input.g_TouchHit(0));
		assertEquals(1,bb_input.g_TouchDown(0));
		assertEquals(0,bb_input.g_JoyHit(6,0));
	}

	@Test
	public void backOnTheTitleEndsTheAppWithoutAnError(){
		MonkeyGame a=start();
		a.onBackPressed();
		updates(1);
		assertTrue(a.isFinishing());
		assertFalse(errorLogged());
	}

	@Test
	public void anErrorInAnUpdateIsLoggedAndEndsTheApp(){
		MonkeyGame a=start();
		// The source raises an error when the next update polls it; the error is logged and the
		// activity finishes.
		bb_asyncevent.g_AddAsyncEventSource(()->bb_std_lang.error("boom"));
		updates(1);
		assertTrue(a.isFinishing());
		assertTrue(errorLogged());
	}

	@Test
	public void stateImagesAndTextLoadAndASoundPlays(){
		start();
		// Saved state round-trips non-ASCII text unchanged.
		bb_app.g_SaveState("{\"k\":\"Ж\"}");
		assertEquals("{\"k\":\"Ж\"}",bb_app.g_LoadState());
		assertFalse(bb_app.g_LoadString("puzzles/config.txt").isEmpty());
		// Missing files give an empty string or a null image rather than throwing.
		assertEquals("",bb_app.g_LoadString("no/such.txt"));
		assertTrue(bb_graphics.g_LoadImage("images/globe.png",1,0).p_Width()>0);
		assertNull(bb_graphics.g_LoadImage("no/such.png",1,0));
		bb_audio.g_PlaySound(bb_audio.g_LoadSound("sounds/0.wav"),3,0);
		// Stream slot 3 holds a non-zero id once the sound plays on channel 3.
		assertNotEquals(0,bb_audio.g_device._streams[3]);
	}

	@Test
	public void splitAndSliceFollowMonkey(){
		// split keeps empty fields, a trailing one included, gives one empty string for empty
		// input, takes multi-character separators, and with an empty separator splits into
		// characters.
		assertArrayEquals(new String[]{""},bb_std_lang.split("",","));
		assertArrayEquals(new String[]{"a","","b",""},bb_std_lang.split("a,,b,",","));
		assertArrayEquals(new String[]{"a","b"},bb_std_lang.split("a<>b","<>"));
		assertArrayEquals(new String[]{"a","b"},bb_std_lang.split("ab",""));
		// slice counts negative indices from the end, clamps out-of-range ones and returns empty
		// when the end is not after the start: (1,-1) on "hello" is 1 to 4, "ell".
		assertEquals("ell",bb_std_lang.slice("hello",1,-1));
		assertEquals("lo",bb_std_lang.slice("hello",-2));
		assertEquals("hello",bb_std_lang.slice("hello",-9,99));
		assertEquals("",bb_std_lang.slice("hello",3,2));
		assertEquals("",bb_std_lang.slice("hello",7));
		// length of a null array is 0; fromChars builds a string from character codes.
		assertEquals(0,bb_std_lang.length((int[])null));
		assertEquals("Жa",bb_std_lang.fromChars(new int[]{0x416,'a'}));
	}
}
