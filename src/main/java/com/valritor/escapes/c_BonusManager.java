package com.valritor.escapes;

/**
 * Bonus amounts and the two alarms: 0 regenerates tokens while the token balance is under
 * m_MAX_REGENERATION_BALANCE, 1 gives m_PERIODIC_BONUS_COINS and posts a local notification.
 * An alarm is kept in the preferences as the date it was set ("alarm<id>", the seven fields of
 * bb_app.g_GetDate2 joined by commas, "" when off) and the seconds from then ("alarm<id>s").
 */
class c_BonusManager{
	static int m_COINS_FOR_RATING;
	static int m_COINS_FOR_SOLVED_PUZZLE;
	static int m_PERIODIC_BONUS_COINS;
	static int m_REGENERATION_BONUS_TOKENS;
	static int m_MAX_REGENERATION_BALANCE;
	/**
	 * Seconds between two rings, per alarm.
	 */
	static int[] m_ALARM_SECONDS;
	public c_BonusManager(){
	}
	public static boolean m_hasRated(){
		return bb_director.g_sharedPreferences.p_GetItem5("rated",false);
	}
	public static void m_setRated(boolean t_rated){
		bb_director.g_sharedPreferences.p_AddPrim("rated",t_rated);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static void m_setAlarm(int t_id,int[] t_setDate,int t_seconds){
		String t_text="";
		for(int t_i=0;t_i<bb_std_lang.length(t_setDate);t_i=t_i+1){
			if(t_i>0){
				t_text=t_text+",";
			}
			t_text=t_text+String.valueOf(t_setDate[t_i]);
		}
		bb_director.g_sharedPreferences.p_AddPrim4("alarm"+String.valueOf(t_id),t_text);
		bb_director.g_sharedPreferences.p_AddPrim2("alarm"+String.valueOf(t_id)+"s",t_seconds);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static int[] m_alarmSetDate(int t_id){
		String t_text=bb_director.g_sharedPreferences.p_GetItem2("alarm"+String.valueOf(t_id),"");
		if(t_text.length()==0){
			return bb_std_lang.emptyIntArray;
		}
		String[] t_fields=bb_std_lang.split(t_text,",");
		int[] t_date=new int[bb_std_lang.length(t_fields)];
		for(int t_i=0;t_i<bb_std_lang.length(t_fields);t_i=t_i+1){
			t_date[t_i]=Integer.parseInt(t_fields[t_i]);
		}
		return t_date;
	}
	/**
	 * The date the alarm rings, or null when it is off. Alarm 0 is switched on here when tokens
	 * are under the maximum, and off when they are not.
	 */
	public static c_Date m_getBonusAlarm(int t_id){
		if(t_id==0){
			if(bb_.g_currencyManager.p_getBalance(1)>=m_MAX_REGENERATION_BALANCE){
				m_setAlarm(0,bb_std_lang.emptyIntArray,0);
				return null;
			}
			if(bb_std_lang.length(m_alarmSetDate(0))==0){
				m_setAlarm(0,bb_app.g_GetDate2(),m_ALARM_SECONDS[0]);
			}
		}
		int[] t_setDate=m_alarmSetDate(t_id);
		if(bb_std_lang.length(t_setDate)==0){
			return null;
		}
		c_Date t_alarm=(new c_Date()).m_Date_new2(t_setDate);
		t_alarm.p_addSeconds(bb_director.g_sharedPreferences.p_GetItem3("alarm"+String.valueOf(t_id)+"s",0));
		return t_alarm;
	}
	/**
	 * Grants what a rung alarm owes and sets its next ring; false when nothing was due.
	 */
	public static boolean m_processBonusAlarm(int t_id){
		c_Date t_alarm=m_getBonusAlarm(t_id);
		if(t_alarm==null){
			return false;
		}
		int t_late=c_Date.m_diffInSeconds(t_alarm,(new c_Date()).m_Date_new2(bb_app.g_GetDate2()));
		if(t_late<0){
			return false;
		}
		if(t_id==0){
			// One grant per interval gone by, up to the maximum. The next ring keeps the step.
			int t_rings=1+t_late/m_ALARM_SECONDS[0];
			int t_room=m_MAX_REGENERATION_BALANCE-bb_.g_currencyManager.p_getBalance(1);
			bb_.g_currencyManager.p_addToBalance(1,bb_math.g_Min(t_rings*m_REGENERATION_BONUS_TOKENS,t_room));
			m_setAlarm(0,m_alarmSetDate(0),bb_director.g_sharedPreferences.p_GetItem3("alarm0s",0)+t_rings*m_ALARM_SECONDS[0]);
		}else{
			bb_.g_currencyManager.p_addToBalance(0,m_PERIODIC_BONUS_COINS);
			m_setNextPeriodicAlarm(true);
		}
		return true;
	}
	/**
	 * Sets alarm 1 a period from now and schedules its notification. Without t_reset a pending
	 * alarm is kept.
	 */
	public static void m_setNextPeriodicAlarm(boolean t_reset){
		if(!t_reset && m_getBonusAlarm(1)!=null){
			return;
		}
		m_setAlarm(1,bb_app.g_GetDate2(),m_ALARM_SECONDS[1]);
		bb_.g_localNotifications.scheduleNotification(1,m_ALARM_SECONDS[1],c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId],c_UIText.m_notificationMessage[bb_director.g_uiLanguageId]);
	}
}
