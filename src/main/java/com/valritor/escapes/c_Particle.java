package com.valritor.escapes;

/**
 * One particle of a c_Emitter, in the emitter's local space. Speeds are per second.
 */
class c_Particle{
	float m_x;
	float m_y;
	float m_vx;
	float m_vy;
	float m_angle;
	float m_angularVelocity;
	float m_size;
	float m_growthRate;
	float m_alpha;
	float m_fadeRate;
	float m_lifespan;
	float m_age;
	public c_Particle(){
		m_x=0.0f;
		m_y=0.0f;
		m_vx=0.0f;
		m_vy=0.0f;
		m_angle=0.0f;
		m_angularVelocity=0.0f;
		m_size=0.0f;
		m_growthRate=0.0f;
		m_alpha=1.0f;
		m_fadeRate=0.0f;
		m_lifespan=0.0f;
		m_age=0.0f;
	}
	public final c_Particle m_Particle_new(){
		return this;
	}
	/**
	 * Flies, slows by t_friction (the part of the speed kept after a second), turns, grows and
	 * fades. False once it has lived its span, faded out or shrunk away.
	 */
	public final boolean p_update(float t_dt,float t_friction){
		m_age+=t_dt;
		float t_keep=(float)Math.pow((double)t_friction,(double)t_dt);
		m_vx*=t_keep;
		m_vy*=t_keep;
		m_x+=m_vx*t_dt;
		m_y+=m_vy*t_dt;
		m_angle+=m_angularVelocity*t_dt;
		m_size+=m_growthRate*t_dt;
		m_alpha+=m_fadeRate*t_dt;
		return m_age<m_lifespan && m_alpha>0.0f && m_size>0.0f;
	}
}
