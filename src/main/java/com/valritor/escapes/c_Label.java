package com.valritor.escapes;

/**
 * Text in a font at a scale (font pixels to node pixels). The node's size is the measured text:
 * widest line by line count times the font height, one line high when empty. With a wrap width
 * above 0, words wrap onto lines no wider than it (a longer word keeps its own line); "\n" always
 * breaks. Alignment of the lines within the box: 2 centre, 3 right, any other left.
 */
class c_Label extends c_Node2d{
	String m_text;
	c_BitmapFont m_font;
	float m_fontScaleX;
	float m_fontScaleY;
	int m_align;
	float m_wrapWidth;
	String[] m_lines;
	public c_Label(){
		m_text="";
		m_font=null;
		m_fontScaleX=1.0f;
		m_fontScaleY=1.0f;
		m_align=1;
		m_wrapWidth=0.0f;
		m_lines=new String[0];
	}
	/**
	 * The two flags, t_height and the last string are not used by this font class.
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_scale,int t_align,boolean t_b1,boolean t_b2,float t_wrapWidth,float t_height,String t_s){
		super.m_Node2d_new();
		m_font=t_font;
		m_fontScaleX=t_scale;
		m_fontScaleY=t_scale;
		m_align=t_align;
		m_wrapWidth=t_wrapWidth;
		p_setText2(t_text,"");
		return this;
	}
	public final String p_getText(){
		return m_text;
	}
	/**
	 * The second string is not used.
	 */
	public final void p_setText2(String t_text,String t_s){
		m_text=t_text;
		p_layout();
	}
	public final void p_setFontScale2(float t_scale){
		m_fontScaleX=t_scale;
		m_fontScaleY=t_scale;
		p_layout();
	}
	public final float p_getFontScaleY(){
		return m_fontScaleY;
	}
	/**
	 * Resizing a label scales its font and its wrap width.
	 */
	public final void p_resizeBy(float t_fx,float t_fy,boolean t_resizeChildren,boolean t_moveChildren){
		super.p_resizeBy(t_fx,t_fy,t_resizeChildren,t_moveChildren);
		m_fontScaleX*=t_fx;
		m_fontScaleY*=t_fy;
		m_wrapWidth*=t_fx;
		p_layout();
	}
	public final void p_layout(){
		java.util.ArrayList<String> t_lines=new java.util.ArrayList<String>();
		String[] t_paragraphs=m_text.split("\n",-1);
		for(int t_p=0;t_p<t_paragraphs.length;t_p=t_p+1){
			if(m_wrapWidth<=0.0f){
				t_lines.add(t_paragraphs[t_p]);
				continue;
			}
			String[] t_words=t_paragraphs[t_p].split(" ");
			String t_line="";
			for(int t_w=0;t_w<t_words.length;t_w=t_w+1){
				String t_next=t_line.length()==0 ? t_words[t_w] : t_line+" "+t_words[t_w];
				if(t_line.length()>0 && m_font.p_GetTxtWidth(t_next)*m_fontScaleX>m_wrapWidth){
					t_lines.add(t_line);
					t_line=t_words[t_w];
				}else{
					t_line=t_next;
				}
			}
			t_lines.add(t_line);
		}
		m_lines=t_lines.toArray(new String[0]);
		float t_width=0.0f;
		for(int t_i=0;t_i<m_lines.length;t_i=t_i+1){
			t_width=Math.max(t_width,m_font.p_GetTxtWidth(m_lines[t_i]));
		}
		m__width=t_width*m_fontScaleX;
		m__height=(float)(m_lines.length*m_font.p_GetFontHeight())*m_fontScaleY;
	}
	public final void p_draw(){
		float t_lineHeight=(float)m_font.p_GetFontHeight()*m_fontScaleY;
		for(int t_i=0;t_i<m_lines.length;t_i=t_i+1){
			float t_x=0.0f;
			float t_free=p_width()-m_font.p_GetTxtWidth(m_lines[t_i])*m_fontScaleX;
			if(m_align==2){
				t_x=t_free*0.5f;
			}else{
				if(m_align==3){
					t_x=t_free;
				}
			}
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(t_x,(float)t_i*t_lineHeight);
			bb_graphics.g_Scale(m_fontScaleX,m_fontScaleY);
			bb_graphics.g_DrawText(m_lines[t_i],m_font.m_typeface,c_BitmapFont.m_SIZE,0.0f,0.0f);
			bb_graphics.g_PopMatrix();
		}
	}
}
