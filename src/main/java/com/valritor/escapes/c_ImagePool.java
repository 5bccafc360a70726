package com.valritor.escapes;

/**
 * Loads each image once and hands out the same c_Image for the same path.
 */
class c_ImagePool{
	java.util.HashMap<String,c_Image> m_cache;
	public c_ImagePool(){
		m_cache=new java.util.HashMap<String,c_Image>();
	}
	public final c_ImagePool m_ImagePool_new(){
		return this;
	}
	/**
	 * t_tag is not used; frames and flags go to the first load.
	 */
	public final c_Image p_getCached(String t_path,String t_tag,int t_frames,int t_flags){
		c_Image t_image=m_cache.get(t_path);
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_path,t_frames,t_flags);
			m_cache.put(t_path,t_image);
		}
		return t_image;
	}
}
