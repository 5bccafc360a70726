package com.valritor.escapes;

/**
 * A string of bits packed six to a character of m_ALPHABET, the highest bit first.
 */
class c_BitString{
	static String m_ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
	String m_chars="";
	public final c_BitString m_BitString_new(String t_chars){
		m_chars=t_chars;
		return this;
	}
	public final int p_bit(int t_pos){
		return (m_ALPHABET.indexOf(m_chars.charAt(t_pos/6))>>(5-t_pos%6))&1;
	}
	/**
	 * The t_n bits (at most 31) from t_pos on, read as a number, the first bit highest.
	 */
	public final int p_get(int t_pos,int t_n){
		int t_value=0;
		for(int t_i=t_pos;t_i<t_pos+t_n;t_i=t_i+1){
			t_value=(t_value<<1)|p_bit(t_i);
		}
		return t_value;
	}
	/**
	 * How many of the t_n bits from t_pos on are ones.
	 */
	public final int p_count(int t_pos,int t_n){
		int t_count=0;
		for(int t_i=t_pos;t_i<t_pos+t_n;t_i=t_i+1){
			t_count+=p_bit(t_i);
		}
		return t_count;
	}
}
