package com.valritor.escapes;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Samples play once on SoundPool at their normal rate; channels 0..31 remember their stream and
 * the volume for their next sound. The game loops no sound, sets no rate and plays no music (none
 * ships), so those calls do nothing and the music state stays 0 (stopped).
 */
class gxtkAudio{
	SoundPool _pool;
	int[] _streams=new int[32];
	float[] _volumes=new float[32];
	gxtkAudio(){
		_pool=new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
		java.util.Arrays.fill(_volumes,1);
	}
	/**
	 * Null when the asset is missing.
	 */
	gxtkSample LoadSample(String path){
		try{
			AssetFileDescriptor fd=BBAndroidGame.AndroidGame().GetActivity().getAssets().openFd(BBAndroidGame.PathToAssetPath(path));
			gxtkSample sample=new gxtkSample(_pool.load(fd,1));
			fd.close();
			return sample;
		}catch(java.io.IOException ex){
			return null;
		}
	}
	/**
	 * A new sound on a channel stops the one it played before.
	 */
	int PlaySample(gxtkSample sample,int channel,int flags){
		if(_streams[channel]!=0){
			_pool.stop(_streams[channel]);
		}
		_streams[channel]=_pool.play(sample.sound,_volumes[channel],_volumes[channel],0,0,1);
		return 0;
	}
	int SetVolume(int channel,float volume){
		_volumes[channel]=volume;
		return 0;
	}
	int SetRate(int channel,float rate){
		return 0;
	}
	int MusicState(){
		return 0;
	}
	int StopMusic(){
		return 0;
	}
	int PauseMusic(){
		return 0;
	}
	int ResumeMusic(){
		return 0;
	}
	int SetMusicVolume(float volume){
		return 0;
	}
}
