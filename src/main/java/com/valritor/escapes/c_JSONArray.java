package com.valritor.escapes;

/**
 * JSON array: values in order, linked behind the sentinel m__head.
 */
class c_JSONArray extends c_JSONDataItem{
	c_HeadNode m__head=(new c_HeadNode()).m_HeadNode_new();
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	/**
	 * Appends the value at the end.
	 */
	public final void p_AddItem2(c_JSONDataItem t_item){
		(new c_Node2()).m_Node_new(m__head,m__head.m__pred,t_item);
	}
	/**
	 * True when a value reads as the text t_value (a string's own text, a number's digits).
	 */
	public final boolean p_Contains(String t_value){
		for(c_Node2 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_node.m__data.p_ToString().compareTo(t_value)==0){
				return true;
			}
		}
		return false;
	}
	public final String p_ToJSONString(){
		StringBuilder t_out=new StringBuilder("[");
		for(c_Node2 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			if(t_out.length()>1){
				t_out.append(',');
			}
			t_out.append(t_node.m__data.p_ToJSONString());
		}
		return t_out.append(']').toString();
	}
}
