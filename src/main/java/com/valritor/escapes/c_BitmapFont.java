package com.valritor.escapes;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A TrueType font from the assets, measured with Paint at a base text size of m_SIZE pixels. All
 * its measures are in those base pixels; labels scale them.
 */
class c_BitmapFont{
	static float m_SIZE=32.0f;
	Typeface m_typeface;
	Paint m_paint;
	public c_BitmapFont(){
		m_typeface=null;
		m_paint=null;
	}
	/**
	 * t_path is a data path such as "fonts/thin.ttf".
	 */
	public final c_BitmapFont m_BitmapFont_new(String t_path){
		m_typeface=Typeface.createFromAsset(BBAndroidGame.AndroidGame().GetActivity().getAssets(),BBAndroidGame.PathToAssetPath(bb_data.g_FixDataPath(t_path)));
		m_paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setTypeface(m_typeface);
		m_paint.setTextSize(m_SIZE);
		return this;
	}
	/**
	 * Line height: descent minus ascent, rounded up.
	 */
	public final int p_GetFontHeight(){
		Paint.FontMetrics t_fm=m_paint.getFontMetrics();
		return (int)Math.ceil(t_fm.descent-t_fm.ascent);
	}
	public final float p_GetTxtWidth(String t_text){
		return m_paint.measureText(t_text);
	}
}
