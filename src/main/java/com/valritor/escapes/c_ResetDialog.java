package com.valritor.escapes;

/**
 * Asks before all progress is erased. Button 0 confirms, button 1 cancels.
 */
class c_ResetDialog extends c_AdDialog{
	public final c_ResetDialog m_ResetDialog_new(float t_width,float t_height,String t_header,c_IDialogCallback t_callback){
		super.m_AdDialog_new2(t_width,t_height,t_header,c_UIText.m_eraseWarning[bb_director.g_uiLanguageId],c_UIText.m_reset,c_ImageManager.m_COLOR_D_RED,c_UIText.m_cancel,new float[]{0.66f,0.84f},t_callback);
		return this;
	}
}
