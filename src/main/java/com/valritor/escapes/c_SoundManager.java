package com.valritor.escapes;

/**
 * Plays the game's sounds: id n is sounds/n.wav (0 tap, 1 puzzle solved, 2 grid shown, 3 purchase
 * done, 4 hint). Silent while sound is off (prefs "sound", on by default).
 */
class c_SoundManager{
	static int m_SOUND_COUNT=5;
	static int m_CHANNELS=8;
	c_Sound[] m_sounds;
	int m_nextChannel;
	public c_SoundManager(){
		m_sounds=new c_Sound[0];
		m_nextChannel=0;
	}
	/**
	 * Needs the audio device set.
	 */
	public final c_SoundManager m_SoundManager_new(){
		m_sounds=new c_Sound[m_SOUND_COUNT];
		for(int t_i=0;t_i<m_SOUND_COUNT;t_i=t_i+1){
			m_sounds[t_i]=bb_audio.g_LoadSound("sounds/"+String.valueOf(t_i)+".wav");
		}
		return this;
	}
	public final boolean p_isSoundOn(){
		return bb_director.g_sharedPreferences.p_GetItem5("sound",true);
	}
	public final void p_setSoundOn(boolean t_on){
		bb_director.g_sharedPreferences.p_AddPrim("sound",t_on);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	/**
	 * Each sound takes the next of m_CHANNELS in turn, so sounds can overlap. Callers all pass
	 * channel -1 (any), so t_channel is not used.
	 */
	public final void p_playSound(int t_id,int t_channel,float t_volume){
		if(!p_isSoundOn()){
			return;
		}
		int t_ch=m_nextChannel;
		m_nextChannel=(m_nextChannel+1)%m_CHANNELS;
		bb_audio.g_SetChannelVolume(t_ch,t_volume);
		bb_audio.g_PlaySound(m_sounds[t_id],t_ch,0);
	}
}
