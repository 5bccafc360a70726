package com.valritor.escapes;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Samples play on SoundPool; channels 0..31 remember their stream, volume and rate. No music
 * ships, so music is only its state (0 stopped, 1 playing, 2 paused) and volume.
 */
class gxtkAudio{
	SoundPool _pool;
	int[] _streams=new int[32];
	float[] _volumes=new float[32];
	float[] _rates=new float[32];
	int _musicState;
	float _musicVolume=1;
	gxtkAudio(){
		_pool=new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
		java.util.Arrays.fill(_volumes,1);
		java.util.Arrays.fill(_rates,1);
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
	 * flags&1 loops. A new sound on a channel stops the one it played before.
	 */
	int PlaySample(gxtkSample sample,int channel,int flags){
		int loop=(flags&1)!=0 ? -1 : 0;
		if(_streams[channel]!=0){
			_pool.stop(_streams[channel]);
		}
		_streams[channel]=_pool.play(sample.sound,_volumes[channel],_volumes[channel],0,loop,_rates[channel]);
		return 0;
	}
	int SetVolume(int channel,float volume){
		_volumes[channel]=volume;
		if(_streams[channel]!=0){
			_pool.setVolume(_streams[channel],volume,volume);
		}
		return 0;
	}
	int SetRate(int channel,float rate){
		_rates[channel]=rate;
		if(_streams[channel]!=0){
			_pool.setRate(_streams[channel],rate);
		}
		return 0;
	}
	int MusicState(){
		return _musicState;
	}
	int StopMusic(){
		_musicState=0;
		return 0;
	}
	int PauseMusic(){
		if(_musicState==1){
			_musicState=2;
		}
		return 0;
	}
	int ResumeMusic(){
		if(_musicState==2){
			_musicState=1;
		}
		return 0;
	}
	int SetMusicVolume(float volume){
		_musicVolume=volume;
		return 0;
	}
}
