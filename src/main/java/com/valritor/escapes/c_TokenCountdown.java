/*
 * Shows a coin marked with the regeneration token bonus next to a countdown to bonus alarm 0.
 * p_init turns the alarm into minutes and seconds and a millisecond deadline, then starts a timer
 * with an interval of 250. Each tick, p_onActionComplete refreshes the label. Once the deadline
 * passes, it processes the alarm, updates the parent header's token counter and calls p_init again
 * for the next alarm. With no alarm the widget hides itself and drops its timer.
 */
package com.valritor.escapes;

class c_TokenCountdown extends c_Node2d implements c_IActionCallback
{
	public c_TokenCountdown()
	{
	}
	c_Label m_counter;
	c_Sprite m_coin;
	int m_countToMs;
	c_TimerAction m_timer;
	public final c_TokenCountdown m_TokenCountdown_new(float t_height)
	{
		super.m_Node2d_new();
		m_counter = null;
		m_coin = null;
		m_countToMs = 0;
		m_timer = null;
		// The width starts at 1, and p_setRemainingTime recomputes it from the coin and the label.
		p_setSize(1.0f,t_height,true,true);
		m_coin = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_resizeBy2(t_height * 0.8f / m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(0.0f,0.5f);
		m_coin.p_setPosition(0.0f,t_height * 0.5f);
		m_coin.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[1]);
		p_addChild(m_coin);
		c_Label t_plus = new c_Label().m_Label_new("+"+String.valueOf(c_BonusManager.m_REGENERATION_BONUS_TOKENS),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		float t_widthScale = 0.80f;
		float t_heightScale = 0.80f;
		// The "+N" label is scaled so it fills at most 80% of the coin in both directions, and the
		// smaller ratio wins.
		float t_fitScale = bb_math.g_Min2(m_coin.p_width() * t_widthScale / t_plus.p_width(),m_coin.p_height() * t_heightScale / t_plus.p_height());
		t_plus.p_resizeBy2(t_fitScale,true,true);
		t_plus.p_setPosition(m_coin.p_width() * 0.5f,m_coin.p_height() * 0.54f);
		m_coin.p_addChild(t_plus);
		m_counter = new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_counter.p_resizeBy2(t_height * 0.8f / m_counter.p_height(),true,true);
		m_counter.p_setAnchorPoint(0.0f,0.5f);
		m_counter.p_setPosition(m_coin.p_width() * 1.1f,t_height * 0.54f);
		if(c_ImageManager.m_isNightMode){
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		p_addChild(m_counter);
		// Setting zero time here fills the label, so the widget's width is valid before p_init
		// runs.
		p_setRemainingTime(0,0);
		return this;
	}
	public final c_TokenCountdown m_TokenCountdown_new2()
	{
		super.m_Node2d_new();
		m_counter = null;
		m_coin = null;
		m_countToMs = 0;
		m_timer = null;
		return this;
	}
	public final void p_init()
	{
		c_Date t_alarm=c_BonusManager.m_getBonusAlarm(0);
		if(t_alarm!=null){
			c_Date t_now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
			// For example, a difference of 125 seconds shows 2 minutes 5 seconds and sets the
			// deadline 125000 ms after now.
			int t_diff=c_Date.m_diffInSeconds(t_now,t_alarm);
			int t_minutes=t_diff / 60;
			int t_seconds=t_diff % 60;
			p_setRemainingTime(t_minutes,t_seconds);
			m_countToMs=bb_app.g_Millisecs()+t_diff*1000;
			p_activateTimer();
		}else{
			p_visible2(false);
			// m_timer may still be null here if the timer was never activated.
			p_removeAction(m_timer);
		}
	}
	public final void p_setRemainingTime(int t_minutes,int t_seconds)
	{
		m_counter.p_setText2(bb_utilities.g_formatTime(t_minutes,t_seconds),"");
		// Only the width changes: 1.02 coin widths plus the label's width. The height is kept.
		p_setSize(m_coin.p_width() * 1.02f + m_counter.p_width(),p_height(),false,false);
	}
	public final void p_activateTimer()
	{
		int t_interval=250;
		// An existing timer is re-initialised rather than replaced, and it is added only if it is
		// not already attached, so ticks never double up.
		if(m_timer!=null){
			m_timer.p_init4(t_interval,0,this,true);
		}else{
			m_timer=new c_TimerAction().m_TimerAction_new(t_interval,0,this,true);
		}
		if(!p_hasAction(m_timer)){
			p_addAction(m_timer);
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_parent)
	{
		int t_diff=m_countToMs-bb_app.g_Millisecs();
		if(t_diff<=0){
			if(c_BonusManager.m_processBonusAlarm(0)){
				// This cast assumes the parent is a c_HeaderArea.
				bb_std_lang.as(c_HeaderArea.class,p_parent2()).m_tokenCounter.p_value(bb_.g_currencyManager.p_getBalance(1));
			}
			p_init();
			return;
		}
		// Integer division drops the milliseconds: 61500 ms left gives 61 s, shown as 1 minute 1
		// second.
		int t_time=t_diff / 1000;
		p_setRemainingTime(t_time / 60,t_time % 60);
	}
}
