/*
 * The test class is itself the popup's dialog callback: button presses land in pressed, and shade
 * requests go to a hidden shade made before each test. Input is faked through bb_input's touch and
 * key entry points, then g_BeginUpdate, before the widgets read it. One test opens a text popup
 * and closes it by its OK button, by key 27 and by the activity's back handler. The other drives
 * an emitter through start delay, capped emission, motion, decay, death and cache reuse.
 */
package com.valritor.escapes;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest implements c_IDialogCallback{
	c_Shade shade;
	/**
	 * A value no press gives in these tests, so a missing callback shows as -99.
	 */
	int pressed=-99;

	public void p_onButtonPressed(c_Popup popup,int button){
		pressed=button;
	}

	public void p_showDialogShade(boolean show){
		shade.p_show(show);
	}

	@Before
	public void startGame(){
		Robolectric.buildActivity(MonkeyGame.class).setup();
		shade=(new c_Shade()).m_Shade_new(true);
		// Hidden at the start, so the popup's show must be what makes it visible.
		shade.p_visible2(false);
	}

	/**
	 * Sends codes 1 then 2 for finger 0 at scene coordinates; g_BeginUpdate then makes them
	 * readable for the next input check.
	 */
	static void tap(float x,float y){
		bb_input.g_TouchEvent(0,1,x,y);
		bb_input.g_TouchEvent(0,2,x,y);
		bb_input.g_BeginUpdate();
	}

	@Test
	public void popupOpensAndClosesByButtonAndBackWithItsShade(){
		c_TextPopup popup=(new c_TextPopup()).m_TextPopup_new(300,200,"Head","Some text",this,0.035f);
		popup.p_setPosition(400,300);
		popup.p_visible2(false);
		popup.p_show(true);
		assertTrue(popup.p_visible());
		assertTrue(shade.p_visible());
		// 500 ms is enough for the fade-in to reach the full shade alpha.
		shade.p_update(500);
		assertEquals(c_Shade.m_ALPHA,shade.m__alpha,0.001f);
		// A tap beside the button changes nothing.
		tap(260,210);
		assertFalse(popup.p_receiveInput());
		assertTrue(popup.p_visible());
		c_RoundedButton ok=popup.m_okButton;
		// The button's centre, taken from its local half width and height, converted to scene
		// coordinates.
		c_Point center=ok.p_toScene(ok.p_width()*0.5f,ok.p_height()*0.5f);
		tap(center.m_x,center.m_y);
		assertTrue(popup.p_receiveInput());
		assertFalse(popup.p_visible());
		assertEquals(0,pressed);
		// The shade fades out, then hides.
		shade.p_update(100);
		assertTrue(shade.p_visible());
		shade.p_update(200);
		assertFalse(shade.p_visible());
		popup.p_show(true);
		bb_input.g_KeyEvent(27);
		bb_input.g_BeginUpdate();
		assertTrue(popup.p_receiveInput());
		assertFalse(popup.p_visible());
		assertEquals(-1,pressed);
		// Android's back button reaches the popup through the activity.
		popup.p_show(true);
		// Clears earlier input, so only the back press below is pending.
		bb_input.g_BeginUpdate();
		bb_director.g_activity.p_OnBack();
		// Reset so that the -1 checked next can only come from this receiveInput call.
		pressed=-99;
		assertTrue(popup.p_receiveInput());
		assertEquals(-1,pressed);
		// False shows the popup consumed the back press.
		assertFalse(bb_director.g_activity.p_isBackPressed(true));
	}

	@Test
	public void particlesFlyTurnShrinkFadeAndDie(){
		c_Image image=(new c_Image()).m_Image_new(Bitmap.createBitmap(8,8,Bitmap.Config.ARGB_8888),1,0);
		c_Emitter e=(new c_Emitter()).m_Emitter_new(image,null,null,true);
		e.p_setParticleSize(20,0.25f);
		e.p_setFadeRate(-0.5f,0.1f);
		e.p_setEmissionRate(2000,0);
		e.m_maxEmittedParticles=20;
		e.m_emissionAngleVar=180;
		e.p_setParticleSpeed(100,1);
		e.p_setFriction(0.9f);
		e.p_setParticleAngularVelocity(10,5);
		e.p_setParticleGrowthRate2(-2);
		e.p_setParticleLifespan(2,0);
		e.p_cacheParticles(15);
		e.p_setStartDelay(0.2f);
		e.m_emitting=true;
		// With a 0.2 s start delay, nothing is emitted in the first 100 ms; after 500 ms in total
		// the cap of 20 is reached and emission stops.
		e.p_update(100);
		assertEquals(0,e.m_particles.p_Size());
		e.p_update(200);
		e.p_update(200);
		assertEquals(20,e.m_particles.p_Size());
		assertFalse(e.m_emitting);
		c_Particle p=e.m_particles.p_Get2(0);
		float size=p.m_size;
		e.p_update(500);
		assertTrue(Math.hypot(p.m_x,p.m_y)>30);
		assertTrue(p.m_angle!=0);
		// Growth of -2 per second over 0.5 s shrinks the size by exactly 1.
		assertEquals(size-1,p.m_size,0.001f);
		assertTrue(p.m_alpha<1);
		// The 2 s lifespan has ended by 2.5 s in total, and all 20 dead particles are in the
		// cache, though only 15 were cached at the start.
		for(int i=0;i<20;i++){
			e.p_update(100);
		}
		assertEquals(0,e.m_particles.p_Size());
		assertEquals(20,e.m_cache.p_Size());
		// Fired again, the emitter reuses its cached particles.
		e.m_emittedParticleCount=0;
		e.m_emitting=true;
		e.p_update(100);
		assertEquals(20,e.m_particles.p_Size());
		assertEquals(0,e.m_cache.p_Size());
	}
}
