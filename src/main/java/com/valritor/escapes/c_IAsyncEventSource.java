/*
 * A single-method contract for polling pending asynchronous events.
 */
package com.valritor.escapes;

interface c_IAsyncEventSource{
	public void p_UpdateAsyncEvents();
}
