package com.valritor.escapes;

/**
 * The word list of the UI language, from the asset dict/<long code>.txt: the trie's node count,
 * rank directory and data, one per line. Languages without that file have no dictionary.
 */
class c_DictionaryManager{
	static String m_language;
	static c_FrozenTrie m_trie;
	/**
	 * The trie of the UI language, loaded when that language changed; null when none ships.
	 */
	public static c_FrozenTrie m_dictionary(){
		String t_language=bb_director.g_uiLanguageCode(false);
		if(m_language==null || m_language.compareTo(t_language)!=0){
			m_language=t_language;
			m_trie=null;
			String[] t_lines=bb_app.g_LoadString("dict/"+t_language+".txt").split("\n");
			if(t_lines.length>=3){
				m_trie=(new c_FrozenTrie()).m_FrozenTrie_new(t_lines[2].trim(),t_lines[1].trim(),Integer.parseInt(t_lines[0].trim()));
			}
		}
		return m_trie;
	}
	public static boolean m_hasDictionary(){
		return m_dictionary()!=null;
	}
	public static boolean m_isValidWord(String t_word){
		return m_hasDictionary() && m_trie.p_lookup(t_word.toUpperCase());
	}
}
