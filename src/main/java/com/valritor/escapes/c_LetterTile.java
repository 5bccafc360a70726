package com.valritor.escapes;

/**
 * A square rounded tile with one letter in the bold font.
 */
class c_LetterTile extends c_RoundedButton{
	c_Label m_letterLabel;
	public c_LetterTile(){
		m_letterLabel=null;
	}
	public final c_LetterTile m_LetterTile_new(String t_letter,int[] t_color,int[] t_borderColor){
		super.m_RoundedButton_new(20.0f,20.0f,t_letter,bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,t_color,t_borderColor,0.1f,0.8f);
		m_letterLabel=m_label;
		return this;
	}
}
