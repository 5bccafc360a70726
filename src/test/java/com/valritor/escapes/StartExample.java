/*
 * Runs the game activity under Robolectric on a 360x640 dp xhdpi screen by advancing the main
 * looper in 16 ms frames. It replays each tap from the system properties as a down and up pair on
 * the game view, then prints the static active scene and the text of its visible labels. It also
 * renders the decor view into a bitmap.
 */
package com.valritor.escapes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: mvn -q test -Dtest=StartExample -Dseconds=5 -Dtaps="x1,y1;x2,y2"
 * Runs the game for the given seconds, then each tap (screen pixels) with 1.5 s after it, prints the
 * active scene and the visible labels, and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w360dp-h640dp-xhdpi")
public class StartExample{
	/**
	 * Steps in whole 16 ms frames, so time is rounded up: run(100) idles 7 frames, 112 ms, and the
	 * default 5 s takes 313 frames.
	 */
	static void run(long ms){
		for(long t=0;t<ms;t+=16){
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	static void touch(View view,int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		// Down time and event time are both now; x and y are pixels relative to the view; meta
		// state 0.
		MotionEvent e=MotionEvent.obtain(now,now,action,x,y,0);
		view.dispatchTouchEvent(e);
		// The event goes back to the pool after dispatch and must not be touched afterwards.
		e.recycle();
	}

	static void printLabels(c_Node2d node){
		// An invisible node hides its whole subtree, since the return also skips its children;
		// labels print depth first, parents before children.
		if(!node.p_visible()) return;
		if(node instanceof c_Label) System.out.println("label: "+((c_Label)node).p_getText());
		for(int i=0;i<node.m_children.p_Size();i++) printLabels(node.m_children.p_Get2(i));
	}

	@Test
	public void start() throws Exception{
		MonkeyGame activity=Robolectric.buildActivity(MonkeyGame.class).setup().get();
		View view=activity.findViewById(R.id.gameView);
		run(Long.parseLong(System.getProperty("seconds","5"))*1000);
		for(String tap : System.getProperty("taps","").split(";")){
			// An empty property splits to one empty string, and a trailing ";" leaves a blank
			// entry; both are skipped here.
			if(tap.isBlank()) continue;
			String[] xy=tap.split(",");
			// A tap without a comma throws ArrayIndexOutOfBoundsException, and a non-number throws
			// NumberFormatException.
			float x=Float.parseFloat(xy[0].trim()),y=Float.parseFloat(xy[1].trim());
			touch(view,MotionEvent.ACTION_DOWN,x,y);
			run(100);
			touch(view,MotionEvent.ACTION_UP,x,y);
			run(1500);
		}
		System.out.println("screen: "+view.getWidth()+"x"+view.getHeight());
		System.out.println("scene: "+bb_director.g_activeScene.getClass().getSimpleName());
		printLabels(bb_director.g_activeScene);
		View decor=activity.getWindow().getDecorView();
		Bitmap bitmap=Bitmap.createBitmap(decor.getWidth(),decor.getHeight(),Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist, or this throws FileNotFoundException.
		try(FileOutputStream out=new FileOutputStream("target/screen.png")){
			bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
		}
	}
}
