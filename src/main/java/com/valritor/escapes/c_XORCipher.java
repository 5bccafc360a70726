package com.valritor.escapes;

/**
 * STAND-IN: in the game this step hides the puzzle data from a reader. Here it decodes nothing:
 * it returns the bytes it is given, and the shipped data carries no such step.
 */
class c_XORCipher{
	public static int[] m_decode2(int[] t_data,String t_key){
		return t_data;
	}
}
