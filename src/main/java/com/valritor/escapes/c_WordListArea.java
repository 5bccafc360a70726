package com.valritor.escapes;

/**
 * The words solved so far, in centred rows that shrink until they all fit the area.
 */
class c_WordListArea extends c_Node2d{
	c_ArrayList13 m_labels;
	public c_WordListArea(){
		m_labels=null;
	}
	public final c_WordListArea m_WordListArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_labels=(new c_ArrayList13()).m_ArrayList_new();
		return this;
	}
	public final void p_initWith(c_PuzzleData t_pd){
		p_clear();
		for(int t_i=0;t_i<t_pd.m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_wd=t_pd.m_wordList.p_Get2(t_i);
			if(t_wd.m_isSolved){
				p_addWord(t_wd.m_word);
			}
		}
	}
	public final void p_addWord(String t_word){
		c_WordLabel t_label=new c_WordLabel().m_WordLabel_new(t_word,p_height()*0.5f);
		t_label.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_label);
		m_labels.p_Add11(t_label);
		p_layout();
	}
	public final void p_clear(){
		for(int t_i=0;t_i<m_labels.p_Size();t_i=t_i+1){
			p_removeChild(m_labels.p_Get2(t_i));
		}
		m_labels.p_Clear();
	}
	/**
	 * Starts with two rows; while the words need more rows than fit, the row height shrinks by 15%.
	 */
	public final void p_layout(){
		float t_rowH=p_height()*0.5f;
		while(!p_layoutRows(t_rowH,false)){
			t_rowH*=0.85f;
		}
		p_layoutRows(t_rowH,true);
	}
	/**
	 * Returns whether the labels fit at row height t_rowH; places them when t_place is true.
	 */
	public final boolean p_layoutRows(float t_rowH,boolean t_place){
		float t_gap=t_rowH*0.15f;
		int t_rows=(int)(p_height()/t_rowH);
		int t_row=0;
		int t_first=0;
		float t_rowW=0.0f;
		for(int t_i=0;t_i<=m_labels.p_Size();t_i=t_i+1){
			float t_w=0.0f;
			if(t_i<m_labels.p_Size()){
				c_WordLabel t_label=m_labels.p_Get2(t_i);
				t_w=t_label.p_width()*(t_rowH-t_gap)/t_label.p_height();
				if(t_rowW==0.0f || t_rowW+t_gap+t_w<=p_width()){
					t_rowW+=(t_rowW==0.0f ? 0.0f : t_gap)+t_w;
					continue;
				}
			}
			// Row t_row holds labels t_first..t_i-1 and is t_rowW wide.
			if(t_place){
				float t_x=(p_width()-t_rowW)*0.5f;
				for(int t_j=t_first;t_j<t_i;t_j=t_j+1){
					c_WordLabel t_l=m_labels.p_Get2(t_j);
					t_l.p_resizeBy2((t_rowH-t_gap)/t_l.p_height(),true,true);
					t_l.p_setPosition(t_x,(float)t_row*t_rowH);
					t_x+=t_l.p_width()+t_gap;
				}
			}
			t_row+=1;
			t_first=t_i;
			t_rowW=t_w;
		}
		return t_row<=t_rows;
	}
}
