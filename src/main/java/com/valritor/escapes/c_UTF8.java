package com.valritor.escapes;

class c_UTF8{
	/**
	 * The code points of UTF-8 bytes (0..255); a malformed sequence gives U+FFFD.
	 */
	public static int[] m_decode(int[] t_bytes){
		byte[] t_in=new byte[t_bytes.length];
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			t_in[t_i]=(byte)t_bytes[t_i];
		}
		return new String(t_in,java.nio.charset.StandardCharsets.UTF_8).codePoints().toArray();
	}
}
