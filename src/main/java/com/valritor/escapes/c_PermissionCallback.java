package com.valritor.escapes;

/**
 * Told the answer to the notification permission request; once granted, the periodic bonus
 * alarm is set.
 */
class c_PermissionCallback{
	public final c_PermissionCallback m_PermissionCallback_new(){
		return this;
	}
	public final void p_onPermissionResult(boolean t_granted){
		if(t_granted){
			c_BonusManager.m_setNextPeriodicAlarm(false);
		}
	}
}
