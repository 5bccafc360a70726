package com.valritor.escapes;

/**
 * A sound loaded into gxtkAudio's SoundPool.
 */
class gxtkSample{
	int sound;
	gxtkSample(int sound){
		this.sound=sound;
	}
}
