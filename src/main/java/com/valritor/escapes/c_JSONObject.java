/*
 * Keeps an object's members in a c_StringMap5 by name and writes them as one object text. The
 * typed getters use the stored value's own conversion and take the default only when the name is
 * absent.
 */
package com.valritor.escapes;

/**
 * JSON object: named values, written in key order.
 */
class c_JSONObject extends c_JSONDataItem{
	/**
	 * The map's comparator sets the order p_ToJSONString writes members in, whatever order they
	 * were added in.
	 */
	c_StringMap5 m_values=(new c_StringMap5()).m_StringMap_new();
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	/**
	 * Adds the value or replaces the one of that name.
	 */
	public final void p_AddItem(String t_name,c_JSONDataItem t_item){
		m_values.p_Set7(t_name,t_item);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,(new c_JSONBool()).m_JSONBool_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,(new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,(new c_JSONString()).m_JSONString_new(t_value));
	}
	/**
	 * Null when there is no value of that name.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// A present c_JSONString gives its raw text; other kinds give their JSON text, e.g. an
		// integer 5 gives "5".
		return t_item!=null ? t_item.p_ToString() : t_default;
	}
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// A present string gives 0 here, not t_default, because c_JSONString does not override
		// p_ToInt.
		return t_item!=null ? t_item.p_ToInt() : t_default;
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// Present numbers and strings give false, not t_default, because those kinds keep the base
		// p_ToBool.
		return t_item!=null ? t_item.p_ToBool() : t_default;
	}
	public final String p_ToJSONString(){
		StringBuilder t_out=new StringBuilder("{");
		for(java.util.Map.Entry<String,c_JSONDataItem> t_e : m_values.m_map.entrySet()){
			// Anything past the opening brace means a member is already written, so a comma goes
			// first; an empty object writes {}.
			if(t_out.length()>1){
				t_out.append(',');
			}
			// Keys are quoted the same way as string values, so quotes and control characters in
			// names stay escaped.
			t_out.append(c_JSONString.m_quote(t_e.getKey())).append(':').append(t_e.getValue().p_ToJSONString());
		}
		return t_out.append('}').toString();
	}
}
