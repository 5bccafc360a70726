package com.valritor.escapes;

/**
 * An image stretched over the node's box, tinted by the node's colour. Starts at the image's size.
 */
class c_Sprite extends c_Node2d{
	c_Image m_image;
	public c_Sprite(){
		m_image=null;
	}
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		m_image=t_image;
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),true,true);
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	public void p_draw(){
		if(m_image!=null){
			bb_graphics.g_DrawImage2(m_image,0.0f,0.0f,0.0f,p_width()/(float)m_image.p_Width(),p_height()/(float)m_image.p_Height());
		}
	}
}
