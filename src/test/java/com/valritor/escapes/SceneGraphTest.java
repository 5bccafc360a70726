/*
 * Tests the 2D node tree apart from touch input: sizes, anchors and bounds after resizing, label
 * measuring, hit tests and coordinate conversion through rotated parents, timed actions and their
 * callbacks, and the tutorial hand's drag loop. The test class is its own action callback and
 * counts completions, so each action check can see how many finished. The activity is started
 * before each test; nodes are then stepped by direct p_update calls with elapsed milliseconds, not
 * by the looper.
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
public class SceneGraphTest implements c_IActionCallback{
	/**
	 * Float tolerance for position and size checks.
	 */
	static final float E=0.001f;
	/**
	 * Incremented by each action that finishes with this test as its callback.
	 */
	int completions;

	public void p_onActionComplete(c_Action action,c_Node2d node){
		completions++;
	}

	@Before
	public void startGame(){
		Robolectric.buildActivity(MonkeyGame.class).setup();
	}

	static c_Node2d node(float w,float h,float x,float y){
		c_Node2d n=(new c_Node2d()).m_Node2d_new();
		// Size, then position; with the default centre anchor a 40x20 node at (50,100) spans 30 to
		// 70 by 90 to 110.
		n.p_setSize(w,h,true,true);
		n.p_setPosition(x,y);
		return n;
	}

	@Test
	public void boundsAndAnchorsAfterResize(){
		c_Node2d parent=node(40,20,50,100);
		c_Node2d child=node(10,10,5,5);
		child.p_setAnchorPoint(0,0);
		parent.p_addChild(child);
		assertEquals(30,parent.p_left(),E);
		assertEquals(110,parent.p_bottom(),E);
		// The anchor (centre by default) stays put; the box and the children grow around it.
		parent.p_resizeBy2(2,true,true);
		assertEquals(10,parent.p_left(),E);
		assertEquals(80,parent.p_top(),E);
		assertEquals(10,child.p_x(),E);
		assertEquals(20,child.p_width(),E);
		// With anchor (1,1) the position becomes the right-bottom corner: right 50, bottom 100.
		parent.p_setAnchorPoint(1,1);
		assertEquals(50,parent.p_right(),E);
		assertEquals(100,parent.p_bottom(),E);
		// Without the child flags only the node changes.
		parent.p_setSize(100,40,false,false);
		assertEquals(20,child.p_width(),E);
		// 100 wide, anchored at its right edge at x 50, gives left -50; the child stays 20 wide.
		assertEquals(-50,parent.p_left(),E);
		// A label is as big as its measured text, one line high when empty.
		c_BitmapFont font=bb_uigraphics.g_boldFont;
		c_Label label=(new c_Label()).m_Label_new("",font,2,1,false,false,0,0,"");
		// Sizes are doubled here: empty text is 0 wide and two font heights high, and "Hello"
		// twice its text width.
		assertEquals(0,label.p_width(),E);
		assertEquals(font.p_GetFontHeight()*2,label.p_height(),E);
		label.p_setText2("Hello","");
		assertEquals(font.p_GetTxtWidth("Hello")*2,label.p_width(),E);
		assertTrue(label.p_width()>0);
		// Halving brings the font Y scale to 1 and the width back to the plain text width.
		label.p_resizeBy2(0.5f,true,true);
		assertEquals(1,label.p_getFontScaleY(),E);
		assertEquals(font.p_GetTxtWidth("Hello"),label.p_width(),E);
		// Wrapping: words fill lines up to the wrap width.
		float w=font.p_GetTxtWidth("one two");
		// A wrap width just over "one two" pushes "three" onto a second line, so the label is as
		// wide as the widest line and two lines high.
		c_Label text=(new c_Label()).m_Label_new("one two three",font,1,2,false,false,w+1,0,"");
		assertEquals(w,text.p_width(),E);
		assertEquals(font.p_GetFontHeight()*2,text.p_height(),E);
	}

	@Test
	public void hitTestsGoThroughParents(){
		c_Node2d root=node(200,200,10,0);
		root.p_setAnchorPoint(0,0);
		c_Node2d parent=node(40,20,50,100);
		root.p_addChild(parent);
		c_Node2d child=node(10,10,5,5);
		child.p_setAnchorPoint(0,0);
		parent.p_addChild(child);
		// The child's box on screen is 45..55 x 95..105.
		assertTrue(child.p_containsPoint(50,100));
		assertTrue(child.p_containsPoint(55,105));
		assertFalse(child.p_containsPoint(44,100));
		// containsPoint2 widens the box: 2 in the first extra argument takes in x 44, 2 in the
		// second does not.
		assertTrue(child.p_containsPoint2(44,100,2,0));
		assertFalse(child.p_containsPoint2(44,100,0,2));
		assertEquals(45,child.p_toScene(0,0).m_x,E);
		// toLocal inverts toScene: scene x 45 is local x 5 of the parent, whose left edge is at
		// 40.
		assertEquals(5,parent.p_toLocal(45,95).m_x,E);
		// Turned 90 degrees counter-clockwise about the parent's anchor (60,100): 55..65 x 105..115.
		parent.p_setAngle(90);
		assertFalse(child.p_containsPoint(50,100));
		assertTrue(child.p_containsPoint(60,110));
		c_Point p=child.p_toScene(3,7);
		c_Point back=child.p_toLocal(p.m_x,p.m_y);
		assertEquals(3,back.m_x,E);
		assertEquals(7,back.m_y,E);
	}

	@Test
	public void actionsRunToTheirEndAndCallBack(){
		c_Node2d n=node(10,10,0,0);
		// A repeating 100 ms timer: eight 30 ms updates are 240 ms, two completions, and the
		// action stays on the node.
		c_TimerAction repeating=(new c_TimerAction()).m_TimerAction_new(100,1,this,true);
		n.p_addAction(repeating);
		for(int i=0;i<8;i++){
			n.p_update(30);
		}
		assertEquals(2,completions);
		assertTrue(n.p_hasAction(repeating));
		n.p_removeAction(repeating);
		// A finished action queues its next action on the node it names.
		c_Node2d other=node(10,10,0,0);
		c_TimerAction once=(new c_TimerAction()).m_TimerAction_new(50,2,this,false);
		c_MoveToWithTweenAction move=(new c_MoveToWithTweenAction()).m_MoveToWithTweenAction_new(30,40,100,this,14,-1);
		once.p_setNextAction(move,other);
		n.p_addAction(once);
		// 60 ms passes the 50 ms timer, which leaves n and starts the move on other.
		n.p_update(60);
		assertFalse(n.p_hasAction(once));
		assertTrue(other.p_hasAction(move));
		// Five 25 ms updates cover the 100 ms move, which ends exactly at (30,40).
		for(int i=0;i<5;i++){
			other.p_update(25);
		}
		assertEquals(30,other.p_x(),E);
		assertEquals(40,other.p_y(),E);
		assertFalse(other.p_hasAction(move));
		// Two more completions, one for the timer and one for the move, make 4.
		assertEquals(4,completions);
		// Tint: the exact end colour, and a receiver that re-adds the action keeps it running.
		c_Sprite sprite=(new c_Sprite()).m_Sprite_new((new c_Image()).m_Image_new(Bitmap.createBitmap(4,4,Bitmap.Config.ARGB_8888),1,0));
		final c_TintAction tint=(new c_TintAction()).m_TintAction_new(new int[]{0,0,0},new int[]{255,128,10},0.5f,null);
		sprite.p_addAction(tint);
		sprite.p_update(250);
		// 250 ms is half of 0.5 s, so red is halfway to 255, 127.
		assertEquals(127,sprite.m__color[0]);
		sprite.p_update(300);
		assertArrayEquals(new int[]{255,128,10},sprite.m__color);
		assertFalse(sprite.p_hasAction(tint));
		// The callback re-adds tint on completion, so after 200 ms, twice its 0.1 s, it is still
		// on the sprite.
		tint.p_init8(new int[]{0,0,0},new int[]{9,9,9},0.1f,new c_IActionCallback(){
			public void p_onActionComplete(c_Action a,c_Node2d t){
				t.p_addAction(tint);
			}
		});
		sprite.p_addAction(tint);
		sprite.p_update(200);
		assertTrue(sprite.p_hasAction(tint));
		// Scale by 10 with the elastic ease ends at exactly ten times the size.
		n.p_addAction((new c_ScaleAction()).m_ScaleAction_new(10,300,this,23));
		for(int i=0;i<7;i++){
			n.p_update(50);
		}
		assertEquals(100,n.p_width(),0.01f);
		// Only the scale reports to this test, so the count goes from 4 to 5.
		assertEquals(5,completions);
	}

	@Test
	public void tutorialHandRepeatsItsDrag(){
		c_TutorialLayer layer=(new c_TutorialLayer()).m_TutorialLayer_new(400,400,null);
		c_ArrayList15 points=(new c_ArrayList15()).m_ArrayList_new();
		points.p_Add13((new c_Point()).m_Point_new2(100,100));
		points.p_Add13((new c_Point()).m_Point_new2(300,100));
		// Repeating drag from (100,100) to (300,100); the loop waits, for up to 2000 steps of 10
		// ms, until the hand has reached x 300 and come back to its start.
		layer.p_doDrag(points,true,true);
		c_Hand hand=layer.m_hand;
		float startX=hand.p_x();
		boolean reachedEnd=false;
		boolean restarted=false;
		for(int i=0;i<2000 && !restarted;i++){
			layer.p_update(10);
			reachedEnd|=Math.abs(hand.p_x()-300)<E;
			restarted=reachedEnd && Math.abs(hand.p_x()-startX)<E;
		}
		assertTrue(restarted);
		assertTrue(hand.p_visible());
		// Without repeat the layer hides the hand at the end.
		layer.p_doDrag(points,false,false);
		for(int i=0;i<2000 && hand.p_visible();i++){
			layer.p_update(10);
		}
		assertFalse(hand.p_visible());
		// It stays at the end point of the drag.
		assertEquals(300,hand.p_x(),E);
	}
}
