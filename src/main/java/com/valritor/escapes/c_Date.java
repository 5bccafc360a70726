package com.valritor.escapes;

/**
 * A local date and time to the second, as bb_app.g_GetDate2 gives it.
 */
class c_Date{
	java.time.LocalDateTime m_time;
	/**
	 * From {year, month 1..12, day, hour, minute, second, ms}; the milliseconds are dropped.
	 */
	public final c_Date m_Date_new2(int[] t_d){
		m_time=java.time.LocalDateTime.of(t_d[0],t_d[1],t_d[2],t_d[3],t_d[4],t_d[5]);
		return this;
	}
	public final void p_addSeconds(int t_seconds){
		m_time=m_time.plusSeconds(t_seconds);
	}
	/**
	 * Seconds from t_from to t_to: positive when t_to is later. c_TokenCountdown passes (now, alarm)
	 * and gets the seconds left.
	 */
	public static int m_diffInSeconds(c_Date t_from,c_Date t_to){
		return (int)java.time.Duration.between(t_from.m_time,t_to.m_time).getSeconds();
	}
}
