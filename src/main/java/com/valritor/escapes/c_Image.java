package com.valritor.escapes;

import android.graphics.Bitmap;

/**
 * A bitmap of one or more frames laid side by side; drawn by bb_graphics. The flags are not used.
 */
class c_Image{
	static int m_DefaultFlags;
	Bitmap m_bitmap;
	int m_frames;
	public c_Image(){
		m_bitmap=null;
		m_frames=1;
	}
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_frames,int t_flags){
		m_bitmap=t_bitmap;
		m_frames=Math.max(t_frames,1);
		return this;
	}
	public final int p_Width(){
		return m_bitmap.getWidth()/m_frames;
	}
	public final int p_Height(){
		return m_bitmap.getHeight();
	}
}
