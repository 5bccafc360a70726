package com.valritor.escapes;

/**
 * Reads JSON text into c_JSONDataItem values; writing is each item's p_ToJSONString.
 */
class c_JSONData{
	String m_text="";
	int m_pos;
	/**
	 * The value the whole text holds, or null when the text is not one well-formed JSON value.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_text){
		c_JSONData t_reader=new c_JSONData();
		t_reader.m_text=t_text;
		try{
			c_JSONDataItem t_item=t_reader.p_readValue();
			t_reader.p_skipSpace();
			if(t_reader.m_pos==t_text.length()){
				return t_item;
			}
		}catch(RuntimeException t_e){
			// Running off the end or a bad number also lands here.
		}
		return null;
	}
	public final void p_skipSpace(){
		while(m_pos<m_text.length() && Character.isWhitespace(m_text.charAt(m_pos))){
			m_pos+=1;
		}
	}
	/**
	 * Steps over t_token after any space; fails when the text has something else there.
	 */
	public final void p_expect(String t_token){
		p_skipSpace();
		if(!m_text.startsWith(t_token,m_pos)){
			throw new IllegalArgumentException("JSON: expected "+t_token+" at "+String.valueOf(m_pos));
		}
		m_pos+=t_token.length();
	}
	public final c_JSONDataItem p_readValue(){
		p_skipSpace();
		char t_c=m_text.charAt(m_pos);
		if(t_c=='{'){
			c_JSONObject t_obj=(new c_JSONObject()).m_JSONObject_new();
			p_expect("{");
			p_skipSpace();
			if(m_text.charAt(m_pos)=='}'){
				m_pos+=1;
				return t_obj;
			}
			do{
				p_skipSpace();
				String t_name=p_readString();
				p_expect(":");
				t_obj.p_AddItem(t_name,p_readValue());
				p_skipSpace();
				m_pos+=1;
			}while(m_text.charAt(m_pos-1)==',');
			m_pos-=1;
			p_expect("}");
			return t_obj;
		}
		if(t_c=='['){
			c_JSONArray t_arr=(new c_JSONArray()).m_JSONArray_new();
			p_expect("[");
			p_skipSpace();
			if(m_text.charAt(m_pos)==']'){
				m_pos+=1;
				return t_arr;
			}
			do{
				t_arr.p_AddItem2(p_readValue());
				p_skipSpace();
				m_pos+=1;
			}while(m_text.charAt(m_pos-1)==',');
			m_pos-=1;
			p_expect("]");
			return t_arr;
		}
		if(t_c=='"'){
			return (new c_JSONString()).m_JSONString_new(p_readString());
		}
		if(m_text.startsWith("true",m_pos) || m_text.startsWith("false",m_pos)){
			boolean t_value=t_c=='t';
			p_expect(String.valueOf(t_value));
			return (new c_JSONBool()).m_JSONBool_new(t_value);
		}
		if(m_text.startsWith("null",m_pos)){
			p_expect("null");
			return (new c_JSONNull()).m_JSONNull_new();
		}
		int t_start=m_pos;
		while(m_pos<m_text.length() && "+-0123456789.eE".indexOf(m_text.charAt(m_pos))!=-1){
			m_pos+=1;
		}
		String t_number=m_text.substring(t_start,m_pos);
		// Both parsers throw on an empty or malformed number.
		if(t_number.indexOf('.')!=-1 || t_number.indexOf('e')!=-1 || t_number.indexOf('E')!=-1){
			return (new c_JSONFloat()).m_JSONFloat_new(Float.parseFloat(t_number));
		}
		return (new c_JSONInteger()).m_JSONInteger_new(Integer.parseInt(t_number));
	}
	/**
	 * Reads a double-quoted string at the current position, undoing its escapes.
	 */
	public final String p_readString(){
		p_expect("\"");
		StringBuilder t_out=new StringBuilder();
		char t_c=m_text.charAt(m_pos);
		while(t_c!='"'){
			m_pos+=1;
			if(t_c=='\\'){
				char t_e=m_text.charAt(m_pos);
				m_pos+=1;
				if(t_e=='u'){
					t_c=(char)Integer.parseInt(m_text.substring(m_pos,m_pos+4),16);
					m_pos+=4;
				}else{
					int t_k="\"\\/bfnrt".indexOf(t_e);
					if(t_k==-1){
						throw new IllegalArgumentException("JSON: bad escape at "+String.valueOf(m_pos));
					}
					t_c="\"\\/\b\f\n\r\t".charAt(t_k);
				}
			}
			t_out.append(t_c);
			t_c=m_text.charAt(m_pos);
		}
		m_pos+=1;
		return t_out.toString();
	}
}
