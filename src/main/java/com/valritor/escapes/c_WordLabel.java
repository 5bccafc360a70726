/*
 * Builds a pill: a bold label scaled to 70% of the given height on a rounded black nine-slice at
 * 25% alpha. The nine-slice fills the node.
 */
package com.valritor.escapes;

/**
 * A solved word on a rounded translucent background.
 */
class c_WordLabel extends c_Node2d{
	public c_WordLabel(){
	}
	public final c_WordLabel m_WordLabel_new(String t_word,float t_height){
		super.m_Node2d_new();
		c_Label t_label=new c_Label().m_Label_new(t_word,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_label.p_resizeBy2(t_height*0.7f/t_label.p_height(),true,true);
		// Padding of half the height on each side.
		p_setSize(t_label.p_width()+t_height,t_height,true,true);
		c_NineSlice t_bg=new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,false);
		t_bg.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		t_bg.p_setAlpha(0.25f,true);
		// The background matches the node's padded size and is centred, so the pill's width
		// follows the word.
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(t_bg);
		// The label sits at 53% of the height, a little below centre.
		t_label.p_setPosition(p_width()*0.5f,p_height()*0.53f);
		p_addChild(t_label);
		return this;
	}
}
