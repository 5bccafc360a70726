package com.valritor.escapes;

/**
 * A node that reads the touch and key state itself; true when it used the input.
 */
interface c_IUserInputReceiver{
	public boolean p_receiveInput();
}
