package com.valritor.escapes;

import android.graphics.Bitmap;

/**
 * A bitmap drawn by bb_graphics. Every image the game loads is one frame, so the frame count and
 * the flags are not used.
 */
class c_Image{
	static int m_DefaultFlags;
	Bitmap m_bitmap;
	public c_Image(){
		m_bitmap=null;
	}
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_frames,int t_flags){
		m_bitmap=t_bitmap;
		return this;
	}
	public final int p_Width(){
		return m_bitmap.getWidth();
	}
	public final int p_Height(){
		return m_bitmap.getHeight();
	}
}
