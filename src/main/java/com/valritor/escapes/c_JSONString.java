/*
 * Holds a string value: p_ToString gives the raw text, p_ToJSONString the quoted, escaped form
 * that c_JSONData.p_readString reads back.
 */
package com.valritor.escapes;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
	public final String p_ToJSONString(){
		return m_quote(m_value);
	}
	/**
	 * The text in double quotes, with quote, backslash and control characters escaped.
	 */
	public static String m_quote(String t_text){
		StringBuilder t_out=new StringBuilder("\"");
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			char t_c=t_text.charAt(t_i);
			if(t_c=='"' || t_c=='\\'){
				t_out.append('\\').append(t_c);
			}else if(t_c=='\n'){
				t_out.append("\\n");
			}else if(t_c<0x20){
				t_out.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_out.append(t_c);
			}
		}
		return t_out.append('"').toString();
	}
}
