package com.valritor.escapes;

/**
 * A word list as a succinct trie (module bb_frozentrie). The data bits hold first the tree shape,
 * level by level ("10", then per node a one for each child and a zero), then six bits per node in
 * the same order: a bit that marks a word's end and the letter's offset from 'A'. The rank
 * directory over the shape finds a node's children: node i's run of ones follows zero number i+1.
 */
class c_FrozenTrie{
	c_BitString m_data;
	c_RankDirectory m_directory;
	int m_letterStart;
	public final c_FrozenTrie m_FrozenTrie_new(String t_data,String t_directoryData,int t_nodeCount){
		m_data=(new c_BitString()).m_BitString_new(t_data);
		m_letterStart=t_nodeCount*2+1;
		m_directory=(new c_RankDirectory()).m_RankDirectory_new(t_directoryData,t_data,m_letterStart,1024,32);
		return this;
	}
	/**
	 * True when the word (letters A to Z) is one of the list, not only the start of one.
	 */
	public final boolean p_lookup(String t_word){
		int t_node=0;
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			int t_letter=t_word.charAt(t_i)-'A';
			int t_child=m_directory.p_getPos(0,t_node+1)-t_node;
			int t_end=m_directory.p_getPos(0,t_node+2)-t_node-1;
			while(t_child<t_end && m_data.p_get(m_letterStart+t_child*6+1,5)!=t_letter){
				t_child+=1;
			}
			if(t_child==t_end){
				return false;
			}
			t_node=t_child;
		}
		return m_data.p_get(m_letterStart+t_node*6,1)==1;
	}
}
