/*
 * Sets up the activity, advances the main looper 60 frames of 16 ms (960 ms), and expects the
 * global active scene to be the title scene by then.
 */
package com.valritor.escapes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest{
	@Test
	public void gameStartsOnTheTitleScene(){
		Robolectric.buildActivity(MonkeyGame.class).setup();
		for(int i=0;i<60;i++) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
	}
}
