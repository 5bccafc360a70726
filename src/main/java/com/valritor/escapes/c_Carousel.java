/*
 * Tiles sit side by side on one strip node, and page p shows when the strip's x is -width*p.
 * p_receiveInput keeps touch state across frames: a hit inside starts tracking, each frame the
 * touch is down moves the drag, and the first frame it is up settles the page or reports a tap.
 */
package com.valritor.escapes;

/**
 * Pages of equal size side by side on a strip. A horizontal drag past the scroll threshold pages
 * by one; a touch released without one is a tap on the current page.
 */
class c_Carousel extends c_Node2d implements c_IUserInputReceiver{
	c_ICarouselCallback m_callback;
	c_Node2d m_strip;
	c_Node2d[] m_tiles;
	int m_page;
	boolean m_isTracking;
	boolean m_isScrolling;
	float m_touchStartX;
	float m_stripStartX;
	float m_touchX;
	float m_touchY;
	public c_Carousel(){
		m_callback=null;
		m_strip=null;
		m_tiles=new c_Node2d[0];
		m_page=0;
		m_isTracking=false;
		m_isScrolling=false;
		m_touchStartX=0.0f;
		m_stripStartX=0.0f;
		m_touchX=0.0f;
		m_touchY=0.0f;
	}
	/**
	 * The tiles are empty nodes of the carousel's size, for the caller to fill.
	 */
	public final c_Carousel m_Carousel_new(float t_width,float t_height,int t_count,c_ICarouselCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_callback=t_callback;
		m_strip=new c_Node2d().m_Node2d_new();
		m_strip.p_setSize(t_width*(float)t_count,t_height,true,true);
		m_strip.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_strip);
		m_tiles=new c_Node2d[t_count];
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_tiles[t_i]=new c_Node2d().m_Node2d_new();
			m_tiles[t_i].p_setSize(t_width,t_height,true,true);
			m_tiles[t_i].p_setAnchorPoint(0.0f,0.0f);
			m_tiles[t_i].p_setPosition(t_width*(float)t_i,0.0f);
			m_strip.p_addChild(m_tiles[t_i]);
		}
		return this;
	}
	public final void p_showPage(int t_page,boolean t_animate){
		m_page=t_page;
		m_strip.p_removeAllActions();
		if(t_animate){
			m_strip.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(-p_width()*(float)t_page,0.0f,250,null,10,-1));
		}else{
			m_strip.p_setPosition(-p_width()*(float)t_page,0.0f);
		}
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			// Only a hit inside the carousel is tracked; returning false leaves an outside hit for
			// other receivers.
			m_isTracking=p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
			m_isScrolling=false;
			m_touchStartX=bb_input.g_TouchX(0);
			m_touchX=m_touchStartX;
			m_touchY=bb_input.g_TouchY(0);
			return m_isTracking;
		}
		if(!m_isTracking){
			return false;
		}
		// The offset is measured from the last recorded touch, so on release it still holds the
		// final drag.
		float t_dx=m_touchX-m_touchStartX;
		if(bb_input.g_TouchDown(0)!=0){
			m_touchX=bb_input.g_TouchX(0);
			m_touchY=bb_input.g_TouchY(0);
			t_dx=m_touchX-m_touchStartX;
			if(!m_isScrolling && Math.abs(t_dx)>bb_director.g_scrollThreshold){
				m_isScrolling=true;
				m_strip.p_removeAllActions();
				// Subtracting the offset keeps the strip still as the drag begins: strip at -320
				// with dx 12 gives a start of -332, and -332+12 is -320 again.
				m_stripStartX=m_strip.p_x()-t_dx;
			}
			if(m_isScrolling){
				m_strip.p_setPosition(m_stripStartX+t_dx,0.0f);
			}
			return true;
		}
		// Released.
		m_isTracking=false;
		if(m_isScrolling){
			// A drag left turns to the next page and a drag right to the previous; at either end,
			// or with no offset, the strip springs back to the current page.
			if(t_dx<0.0f && m_page<m_tiles.length-1){
				p_showPage(m_page+1,true);
			}else{
				if(t_dx>0.0f && m_page>0){
					p_showPage(m_page-1,true);
				}else{
					p_showPage(m_page,true);
				}
			}
		}else{
			// A release without scrolling is a tap on the current page, at the last touch point.
			m_callback.p_onCarouselTileTap(m_page,m_tiles[m_page],m_touchX,m_touchY);
		}
		return true;
	}
}
