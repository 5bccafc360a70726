package com.valritor.escapes;

/**
 * Told which button of a popup was pressed (a negative id when it was closed by back), and asked to
 * show or hide the shade under the popup.
 */
interface c_IDialogCallback{
	public void p_onButtonPressed(c_Popup t_popup,int t_button);
	public void p_showDialogShade(boolean t_show);
}
