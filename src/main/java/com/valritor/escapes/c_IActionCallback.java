/*
 * Notified with the finished action and its node; c_Hand implements it.
 */
package com.valritor.escapes;

interface c_IActionCallback{
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
