/*
 * Wraps the audio device stored by g_SetAudioDevice, which must run before any other call here.
 * Most wrappers just return 0. g_LoadSound returns null when the device cannot load the sample,
 * and g_PlaySound skips a null sound or a sound without a sample.
 */
package com.valritor.escapes;

class bb_audio{
	static gxtkAudio g_device;
	public static int g_SetAudioDevice(gxtkAudio t_dev){
		bb_audio.g_device=t_dev;
		return 0;
	}
	public static int g_StopMusic(){
		bb_audio.g_device.StopMusic();
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		bb_audio.g_device.SetMusicVolume(t_volume);
		return 0;
	}
	public static int g_MusicState(){
		return bb_audio.g_device.MusicState();
	}
	public static int g_PauseMusic(){
		bb_audio.g_device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		bb_audio.g_device.ResumeMusic();
		return 0;
	}
	public static c_Sound g_LoadSound(String t_path){
		// Relative paths are mapped into the data location before the device loads them.
		gxtkSample t_sample=bb_audio.g_device.LoadSample(bb_data.g_FixDataPath(t_path));
		if(t_sample!=null){
			return (new c_Sound()).m_Sound_new(t_sample);
		}
		return null;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		bb_audio.g_device.SetRate(t_channel,t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		bb_audio.g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null && t_sound.m_sample!=null){
			bb_audio.g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
}
