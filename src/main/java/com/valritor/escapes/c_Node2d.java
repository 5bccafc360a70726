package com.valritor.escapes;

/**
 * Scene-graph node. The position is where the anchor point (0..1 of the size, default the centre)
 * sits in the parent's local space, whose origin is the parent's top-left corner. Children are kept
 * sorted by depth, lowest first, so higher depths draw on top. Sizes are real sizes: resizing
 * with the child flags scales the children's sizes and positions too; there is no scale transform.
 */
class c_Node2d{
	float m__x;
	float m__y;
	float m__width;
	float m__height;
	float m__anchorX;
	float m__anchorY;
	float m__angle;
	boolean m__visible;
	boolean m__hasColor;
	int[] m__color;
	float m__alpha;
	int m__depth;
	c_Node2d m__parent;
	c_ArrayList4 m_children;
	c_ArrayList5 m__actions;
	public c_Node2d(){
		m__x=0.0f;
		m__y=0.0f;
		m__width=0.0f;
		m__height=0.0f;
		m__anchorX=0.5f;
		m__anchorY=0.5f;
		m__angle=0.0f;
		m__visible=true;
		m__hasColor=false;
		m__color=new int[]{255,255,255};
		m__alpha=1.0f;
		m__depth=0;
		m__parent=null;
		m_children=(new c_ArrayList4()).m_ArrayList_new();
		m__actions=(new c_ArrayList5()).m_ArrayList_new();
	}
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public float p_x(){
		return m__x;
	}
	public float p_y(){
		return m__y;
	}
	public float p_width(){
		return m__width;
	}
	public float p_height(){
		return m__height;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	/**
	 * Keeps the position, so the box moves around it.
	 */
	public void p_setAnchorPoint(float t_ax,float t_ay){
		m__anchorX=t_ax;
		m__anchorY=t_ay;
	}
	public final float p_left(){
		return m__x-m__anchorX*p_width();
	}
	public final float p_right(){
		return p_left()+p_width();
	}
	public final float p_top(){
		return m__y-m__anchorY*p_height();
	}
	public final float p_bottom(){
		return p_top()+p_height();
	}
	public final float p_centerX(){
		return p_left()+p_width()*0.5f;
	}
	public final float p_centerY(){
		return p_top()+p_height()*0.5f;
	}
	/**
	 * Multiplies the width by t_fx and the height by t_fy. t_resizeChildren resizes every child by
	 * the same factors (and so on down); t_moveChildren scales their positions.
	 */
	public void p_resizeBy(float t_fx,float t_fy,boolean t_resizeChildren,boolean t_moveChildren){
		m__width*=t_fx;
		m__height*=t_fy;
		if(t_resizeChildren || t_moveChildren){
			Object[] t_kids=m_children.p_ToArray();
			for(int t_i=0;t_i<t_kids.length;t_i=t_i+1){
				c_Node2d t_child=(c_Node2d)t_kids[t_i];
				if(t_resizeChildren){
					t_child.p_resizeBy(t_fx,t_fy,true,true);
				}
				if(t_moveChildren){
					t_child.m__x*=t_fx;
					t_child.m__y*=t_fy;
				}
			}
		}
	}
	public final void p_resizeBy2(float t_f,boolean t_resizeChildren,boolean t_moveChildren){
		p_resizeBy(t_f,t_f,t_resizeChildren,t_moveChildren);
	}
	/**
	 * The child flags are as in p_resizeBy, with the factors new/old size. A zero side gives factor
	 * 1 on that axis, so a node grown from nothing leaves its children as they are.
	 */
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		float t_fx=1.0f;
		float t_fy=1.0f;
		if(m__width!=0.0f){
			t_fx=t_w/m__width;
		}
		if(m__height!=0.0f){
			t_fy=t_h/m__height;
		}
		p_resizeBy(t_fx,t_fy,t_resizeChildren,t_moveChildren);
		m__width=t_w;
		m__height=t_h;
	}
	/**
	 * Degrees, counter-clockwise on screen, around the anchor point.
	 */
	public final void p_setAngle(float t_angle){
		m__angle=t_angle;
	}
	public final float p_angle(){
		return m__angle;
	}
	public boolean p_visible(){
		return m__visible;
	}
	public void p_visible2(boolean t_visible){
		m__visible=t_visible;
	}
	public void p_setColor(int t_r,int t_g,int t_b){
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		m__hasColor=true;
	}
	public void p_setColor2(int[] t_color){
		p_setColor(t_color[0],t_color[1],t_color[2]);
	}
	/**
	 * Back to no tint: drawn white.
	 */
	public void p_clearColor(){
		m__hasColor=false;
	}
	/**
	 * t_propagate sets the same alpha on all descendants; alpha is not inherited when drawing.
	 */
	public void p_setAlpha(float t_alpha,boolean t_propagate){
		m__alpha=t_alpha;
		if(t_propagate){
			Object[] t_kids=m_children.p_ToArray();
			for(int t_i=0;t_i<t_kids.length;t_i=t_i+1){
				((c_Node2d)t_kids[t_i]).p_setAlpha(t_alpha,true);
			}
		}
	}
	public final void p_addChild(c_Node2d t_child){
		p_addChild2(t_child,0);
	}
	/**
	 * Inserted after every child of the same or lower depth.
	 */
	public final void p_addChild2(c_Node2d t_child,int t_depth){
		if(t_child.m__parent!=null){
			t_child.m__parent.p_removeChild(t_child);
		}
		t_child.m__depth=t_depth;
		t_child.m__parent=this;
		int t_i=m_children.p_Size();
		while(t_i>0 && m_children.p_Get2(t_i-1).m__depth>t_depth){
			t_i-=1;
		}
		m_children.p_Insert(t_i,t_child);
	}
	/**
	 * Does nothing for null or a node that is not a child.
	 */
	public final void p_removeChild(c_Node2d t_child){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			if(m_children.p_Get2(t_i)==t_child){
				m_children.p_RemoveAt(t_i);
				t_child.m__parent=null;
				return;
			}
		}
	}
	public final c_Node2d p_parent2(){
		return m__parent;
	}
	/**
	 * Adding an action that is already running restarts it instead of adding it twice.
	 */
	public final void p_addAction(c_Action t_action){
		if(!m__actions.p_Contains6(t_action)){
			m__actions.p_Add3(t_action);
		}
		t_action.m__activations+=1;
		t_action.p_onActivated(this);
	}
	public final void p_removeAction(c_Action t_action){
		m__actions.p_Remove4(t_action);
	}
	public final void p_removeAllActions(){
		m__actions.p_Clear();
	}
	public final boolean p_hasAction(c_Action t_action){
		return m__actions.p_Contains6(t_action);
	}
	/**
	 * Steps each action by the elapsed milliseconds, then updates the children, visible or not.
	 * An action is dropped when it reports done, unless its completion re-added it.
	 */
	public void p_update(int t_ms){
		Object[] t_list=m__actions.p_ToArray();
		for(int t_i=0;t_i<t_list.length;t_i=t_i+1){
			c_Action t_action=(c_Action)t_list[t_i];
			if(!m__actions.p_Contains6(t_action)){
				continue;
			}
			t_action.p_doStep(this,t_ms);
			int t_activations=t_action.m__activations;
			if(t_action.p_isDone(this,t_ms) && t_action.m__activations==t_activations){
				m__actions.p_Remove4(t_action);
			}
		}
		Object[] t_kids=m_children.p_ToArray();
		for(int t_i=0;t_i<t_kids.length;t_i=t_i+1){
			c_Node2d t_child=(c_Node2d)t_kids[t_i];
			if(t_child.m__parent==this){
				t_child.p_update(t_ms);
			}
		}
	}
	/**
	 * Maps a point from the root's parent space (the screen for a scene) into this node's local
	 * space.
	 */
	public final c_Point p_toLocal(float t_x,float t_y){
		if(m__parent!=null){
			c_Point t_p=m__parent.p_toLocal(t_x,t_y);
			t_x=t_p.m_x;
			t_y=t_p.m_y;
		}
		float t_dx=t_x-m__x;
		float t_dy=t_y-m__y;
		double t_rad=Math.toRadians(m__angle);
		float t_c=(float)Math.cos(t_rad);
		float t_s=(float)Math.sin(t_rad);
		return (new c_Point()).m_Point_new2(t_dx*t_c-t_dy*t_s+m__anchorX*p_width(),t_dx*t_s+t_dy*t_c+m__anchorY*p_height());
	}
	public final c_Point p_toScene(float t_x,float t_y){
		float t_dx=t_x-m__anchorX*p_width();
		float t_dy=t_y-m__anchorY*p_height();
		double t_rad=Math.toRadians(m__angle);
		float t_c=(float)Math.cos(t_rad);
		float t_s=(float)Math.sin(t_rad);
		float t_px=m__x+t_dx*t_c+t_dy*t_s;
		float t_py=m__y-t_dx*t_s+t_dy*t_c;
		if(m__parent!=null){
			return m__parent.p_toScene(t_px,t_py);
		}
		return (new c_Point()).m_Point_new2(t_px,t_py);
	}
	/**
	 * Scene coordinates; the box edges count as inside.
	 */
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,0.0f,0.0f);
	}
	/**
	 * As p_containsPoint, with the box grown by t_padX on the left and right and t_padY on the top
	 * and bottom.
	 */
	public final boolean p_containsPoint2(float t_x,float t_y,float t_padX,float t_padY){
		c_Point t_p=p_toLocal(t_x,t_y);
		return t_p.m_x>=-t_padX && t_p.m_x<=p_width()+t_padX && t_p.m_y>=-t_padY && t_p.m_y<=p_height()+t_padY;
	}
	/**
	 * Draws this node in its local space (0,0 to width,height) with its colour and alpha already
	 * set. Plain nodes draw nothing.
	 */
	public void p_draw(){
	}
	public void p_render(){
		if(!m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m__x,m__y);
		if(m__angle!=0.0f){
			bb_graphics.g_Rotate(m__angle);
		}
		bb_graphics.g_Translate(-m__anchorX*p_width(),-m__anchorY*p_height());
		if(m__hasColor){
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}else{
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_SetAlpha(m__alpha);
		p_draw();
		Object[] t_kids=m_children.p_ToArray();
		for(int t_i=0;t_i<t_kids.length;t_i=t_i+1){
			((c_Node2d)t_kids[t_i]).p_render();
		}
		bb_graphics.g_PopMatrix();
	}
}
