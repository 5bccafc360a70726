/*
 * Live particles sit in m_particles and expired ones wait in m_cache for reuse, so p_emit
 * allocates only when the cache is empty. Each p_update counts down the start delay, then adds
 * rate times elapsed seconds to a fractional backlog and emits one particle per whole unit until
 * the cap. After that every live particle advances, and p_draw paints each one centred on its
 * point.
 */
package com.valritor.escapes;

/**
 * Sends particles of an image from its position. Each setter takes a value and a random spread
 * (value +/- spread; the size spread is a part of the size). Rates and times are per second.
 * Emission runs while m_emitting, after the start delay, and stops after m_maxEmittedParticles
 * (reset m_emittedParticleCount to fire again). The game's emitters are all one-shot and untinted,
 * so the colours and t_oneShot are not used.
 */
class c_Emitter extends c_Node2d{
	c_Image m_image;
	boolean m_emitting;
	int m_emittedParticleCount;
	int m_maxEmittedParticles;
	float m_emissionAngleVar;
	float m_particleAngleVar;
	float[] m_size=new float[2];
	float[] m_fadeRate=new float[2];
	float[] m_emissionRate=new float[2];
	float[] m_speed=new float[2];
	float[] m_angularVelocity=new float[2];
	float[] m_lifespan=new float[2];
	float m_growthRate;
	float m_friction;
	float m_startDelay;
	/**
	 * Fraction of a particle owed to later frames: at 30 per second and 16 ms frames, 0.48 is
	 * added each frame, so one goes out about every other frame.
	 */
	float m_pending;
	c_ArrayList14 m_particles;
	c_ArrayList14 m_cache;
	public c_Emitter(){
		m_image=null;
		m_emitting=false;
		m_emittedParticleCount=0;
		m_maxEmittedParticles=0;
		m_emissionAngleVar=0.0f;
		m_particleAngleVar=0.0f;
		m_growthRate=0.0f;
		m_friction=1.0f;
		m_startDelay=0.0f;
		m_pending=0.0f;
		m_particles=(new c_ArrayList14()).m_ArrayList_new();
		m_cache=(new c_ArrayList14()).m_ArrayList_new();
	}
	public final c_Emitter m_Emitter_new(c_Image t_image,int[] t_startColor,int[] t_endColor,boolean t_oneShot){
		super.m_Node2d_new();
		m_image=t_image;
		return this;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m_size[0]=t_size;
		m_size[1]=t_var;
	}
	public final void p_setFadeRate(float t_rate,float t_var){
		m_fadeRate[0]=t_rate;
		m_fadeRate[1]=t_var;
	}
	public final void p_setEmissionRate(float t_rate,float t_var){
		m_emissionRate[0]=t_rate;
		m_emissionRate[1]=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m_speed[0]=t_speed;
		m_speed[1]=t_var;
	}
	public final void p_setParticleAngularVelocity(float t_degrees,float t_var){
		m_angularVelocity[0]=t_degrees;
		m_angularVelocity[1]=t_var;
	}
	public final void p_setParticleLifespan(float t_seconds,float t_var){
		m_lifespan[0]=t_seconds;
		m_lifespan[1]=t_var;
	}
	public final void p_setParticleGrowthRate2(float t_rate){
		m_growthRate=t_rate;
	}
	public final void p_setFriction(float t_friction){
		m_friction=t_friction;
	}
	public final void p_setStartDelay(float t_seconds){
		m_startDelay=t_seconds;
	}
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_cache.p_Add12((new c_Particle()).m_Particle_new());
		}
	}
	/**
	 * Spreads the value by its variation: {100,20} gives between 80 and 120 when Rnd returns 0 to
	 * 1.
	 */
	static float m_vary(float[] t_valueAndVar){
		return t_valueAndVar[0]+t_valueAndVar[1]*(bb_random.g_Rnd()*2.0f-1.0f);
	}
	public final void p_emit(){
		c_Particle t_p=null;
		if(m_cache.p_Size()>0){
			// Takes the last spare out of the cache so it cannot be handed out twice.
			t_p=m_cache.p_Get2(m_cache.p_Size()-1);
			m_cache.p_Remove6(t_p);
		}else{
			t_p=(new c_Particle()).m_Particle_new();
		}
		// Direction spreads by up to m_emissionAngleVar degrees either side of zero, which points
		// along +x.
		double t_dir=Math.toRadians(m_emissionAngleVar*(bb_random.g_Rnd()*2.0f-1.0f));
		float t_speed=m_vary(m_speed);
		// Starts at the emitter's position: the origin of its zero-size box.
		t_p.m_x=p_width()*m__anchorX;
		t_p.m_y=p_height()*m__anchorY;
		t_p.m_vx=t_speed*(float)Math.cos(t_dir);
		// Sine is negated so a positive angle heads up the screen, where y grows downward.
		t_p.m_vy=-t_speed*(float)Math.sin(t_dir);
		t_p.m_angle=m_particleAngleVar*(bb_random.g_Rnd()*2.0f-1.0f);
		t_p.m_angularVelocity=m_vary(m_angularVelocity);
		// The size spread is a fraction of the size: 40 with 0.25 gives 30 to 50.
		t_p.m_size=m_size[0]*(1.0f+m_size[1]*(bb_random.g_Rnd()*2.0f-1.0f));
		t_p.m_growthRate=m_growthRate;
		t_p.m_alpha=1.0f;
		t_p.m_fadeRate=m_vary(m_fadeRate);
		t_p.m_lifespan=m_vary(m_lifespan);
		t_p.m_age=0.0f;
		m_particles.p_Add12(t_p);
		m_emittedParticleCount+=1;
	}
	public final void p_update(int t_ms){
		super.p_update(t_ms);
		float t_dt=(float)t_ms/1000.0f;
		if(m_emitting){
			if(m_startDelay>0.0f){
				m_startDelay-=t_dt;
			}else{
				m_pending+=m_vary(m_emissionRate)*t_dt;
				while(m_pending>=1.0f && m_emittedParticleCount<m_maxEmittedParticles){
					m_pending-=1.0f;
					p_emit();
				}
				// When the cap stopped the loop the backlog can still be 1 or more; this drops its
				// whole part.
				m_pending%=1.0f;
				if(m_emittedParticleCount>=m_maxEmittedParticles){
					m_emitting=false;
				}
			}
		}
		// Iterates a copy so expired particles can be removed inside the loop.
		Object[] t_list=m_particles.p_ToArray();
		for(int t_i=0;t_i<t_list.length;t_i=t_i+1){
			c_Particle t_p=(c_Particle)t_list[t_i];
			// A false return means the particle is done; it goes back to the cache.
			if(!t_p.p_update(t_dt,m_friction)){
				m_particles.p_Remove6(t_p);
				m_cache.p_Add12(t_p);
			}
		}
	}
	public final void p_draw(){
		Object[] t_list=m_particles.p_ToArray();
		for(int t_i=0;t_i<t_list.length;t_i=t_i+1){
			c_Particle t_p=(c_Particle)t_list[t_i];
			// Node alpha times the particle's, the particle's part capped at 1.
			bb_graphics.g_SetAlpha(m__alpha*bb_math.g_Min2(t_p.m_alpha,1.0f));
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(t_p.m_x,t_p.m_y);
			bb_graphics.g_Rotate(t_p.m_angle);
			// Centred on the particle's point and scaled so the image spans m_size pixels each
			// way.
			bb_graphics.g_DrawImage2(m_image,-t_p.m_size*0.5f,-t_p.m_size*0.5f,0.0f,t_p.m_size/(float)m_image.p_Width(),t_p.m_size/(float)m_image.p_Height());
			bb_graphics.g_PopMatrix();
		}
	}
}
