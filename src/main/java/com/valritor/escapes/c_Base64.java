package com.valritor.escapes;

class c_Base64{
	/**
	 * The bytes (0..255) of Base64 text in the standard alphabet; line breaks are skipped.
	 */
	public static int[] m_decode(String t_text){
		byte[] t_bytes=java.util.Base64.getMimeDecoder().decode(t_text);
		int[] t_out=new int[t_bytes.length];
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			t_out[t_i]=t_bytes[t_i]&255;
		}
		return t_out;
	}
}
