/*
 * Robolectric tests of the game's data readers: JSON round trips and rejection of malformed text,
 * Base64 and UTF-8 decoding including the shipped puzzle config, and integer list removals. They
 * also cover rank, select and trie lookups over the shipped English dictionary, and the running
 * game's dictionary and preference storage. Asset reads use a path relative to the working
 * directory, so tests must run from the module root.
 */
package com.valritor.escapes;

import static org.junit.Assert.*;

import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DataFormatsTest{
	/**
	 * Reads an asset as UTF-8 text, by its path under the assets folder.
	 */
	static String asset(String path) throws Exception{
		return new String(Files.readAllBytes(Paths.get("src/main/assets/monkey/"+path)),StandardCharsets.UTF_8);
	}

	@Test
	public void jsonWritesAndReadsBackTheSame(){
		c_JSONObject obj=(new c_JSONObject()).m_JSONObject_new();
		obj.p_AddPrim2("n",-7);
		obj.p_AddPrim("b",true);
		// The text holds a quote, a backslash, a newline, a tab and a non-ASCII letter, so every
		// escape path of the writer and reader is used.
		obj.p_AddPrim4("s","say \"hi\"\\\n\tÜ");
		c_JSONObject cell=(new c_JSONObject()).m_JSONObject_new();
		cell.p_AddPrim2("w",3);
		obj.p_AddItem("c0_1",cell);
		// The array mixes a string, a number, null, a boolean and an empty object, with spaces
		// around them that the reader must skip.
		obj.p_AddItem("a",c_JSONData.m_ReadJSON(" [ \"english\" , 1.5, null, false, {} ] "));
		String text=obj.p_ToJSONString();
		c_JSONObject back=(c_JSONObject)c_JSONData.m_ReadJSON(text);
		// Writing the re-read object must give the same text, so output is stable through a read.
		assertEquals(text,back.p_ToJSONString());
		assertEquals(-7,back.p_GetItem3("n",0));
		assertTrue(back.p_GetItem5("b",false));
		assertEquals("say \"hi\"\\\n\tÜ",back.p_GetItem2("s",""));
		assertEquals(3,((c_JSONObject)back.p_GetItem("c0_1")).p_GetItem3("w",-1));
		assertTrue(((c_JSONArray)back.p_GetItem("a")).p_Contains("english"));
		assertFalse(((c_JSONArray)back.p_GetItem("a")).p_Contains("german"));
		// Missing names give the defaults.
		assertEquals(5,back.p_GetItem3("x",5));
		assertEquals("d",back.p_GetItem2("x","d"));
		assertNull(back.p_GetItem("x"));
		assertEquals("é",((c_JSONString)c_JSONData.m_ReadJSON("\"\\u00e9\"")).p_ToString());
	}

	@Test
	public void malformedJsonReadsAsNull(){
		// The cases are truncated, have a missing or trailing value, a bad escape, trailing text
		// or a malformed number. Each must read as null and must not throw.
		String[] bad={"","{","{\"a\":}","{\"a\" 1}","{\"a\":1,}","[1,]","[1 2]","\"open","tru","{} x","[\"\\q\"]","-","1.2.3"};
		for(String text : bad){
			assertNull(text,c_JSONData.m_ReadJSON(text));
		}
	}

	@Test
	public void base64AndUtf8DecodeMultiByteText() throws Exception{
		String text="Grün ёж €😀";
		// The text has two-, three- and four-byte UTF-8 sequences.
		String coded=java.util.Base64.getMimeEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
		int[] bytes=c_Base64.m_decode(coded);
		// Bytes 2 and 3 are the two UTF-8 bytes of ü, so the decoder must give unsigned values
		// 0..255.
		assertEquals(0xC3,bytes[2]);
		assertEquals(0xBC,bytes[3]);
		assertArrayEquals(text.codePoints().toArray(),c_UTF8.m_decode(bytes));
		// The shipped puzzle config is Base64 of UTF-8 JSON with its levels under "prod".
		c_JSONObject config=(c_JSONObject)c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_UTF8.m_decode(c_Base64.m_decode(asset("puzzles/config.txt")))));
		c_JSONObject prod=(c_JSONObject)config.p_GetItem("prod");
		// Every comma-separated name in prod's levels must be a key of prod itself.
		for(String level : prod.p_GetItem2("levels","").split(",")){
			assertTrue(level,prod.m_values.p_Contains(level.trim()));
		}
	}

	@Test
	public void listRemovals(){
		c_IntArrayList list=(new c_IntArrayList()).m_IntArrayList_new();
		for(int v : new int[]{4,7,9,7,2}){
			list.p_AddInt(v);
		}
		assertEquals(7,list.p_RemoveAt(1).p_ToInt());
		assertEquals(2,list.p_RemoveLast().p_ToInt());
		// RemoveInt takes a value, not an index, and drops its first occurrence only.
		assertTrue(list.p_RemoveInt(4));
		assertFalse(list.p_RemoveInt(3));
		assertEquals(2,list.p_Size());
		assertEquals(9,list.p_GetInt(0));
		assertEquals(7,list.p_GetInt(1));
		for(int index : new int[]{-1,2}){
			try{
				list.p_Get2(index);
				fail("index "+index);
			}catch(RuntimeException expected){
			}
		}
		list.p_RemoveLast();
		list.p_RemoveLast();
		try{
			list.p_RemoveLast();
			fail("empty list");
		}catch(RuntimeException expected){
		}
	}

	@Test
	public void rankAndSelectOverTheShippedDictionary() throws Exception{
		String[] lines=asset("dict/english.txt").split("\n");
		int numBits=Integer.parseInt(lines[0])*2+1;
		c_BitString bits=(new c_BitString()).m_BitString_new(lines[2]);
		c_RankDirectory dir=(new c_RankDirectory()).m_RankDirectory_new(lines[1],lines[2],numBits,1024,32);
		int ones=0;
		// Checks rank against a running count at every position. rank(1,pos) must equal the ones
		// in 0..pos and rank(0,pos) the zeros. At each zero, selecting that zero by its count must
		// land back on pos.
		for(int pos=0;pos<numBits;pos++){
			ones+=bits.p_get(pos,1);
			assertEquals(ones,dir.p_rank(1,pos));
			assertEquals(pos+1-ones,dir.p_rank(0,pos));
			if(bits.p_get(pos,1)==0){
				assertEquals(pos,dir.p_getPos(0,pos+1-ones));
			}
		}
		c_FrozenTrie trie=(new c_FrozenTrie()).m_FrozenTrie_new(lines[2],lines[1],Integer.parseInt(lines[0]));
		assertTrue(trie.p_lookup("APPLE"));
		assertTrue(trie.p_lookup("TEACHER"));
		// A prefix and an extension of a stored word are both rejected, so a lookup must end
		// exactly at a word's end.
		assertFalse(trie.p_lookup("APPL"));
		assertFalse(trie.p_lookup("ZEBRA"));
		assertFalse(trie.p_lookup("APPLES"));
	}

	@Test
	public void gameReadsItsDictionaryAndKeepsPreferences(){
		// Launching the activity runs the game start-up. Idling the main looper lets posted work
		// finish before the checks.
		Robolectric.buildActivity(MonkeyGame.class).setup();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		bb_director.g_uiLanguageId=0;
		// The mixed-case word is accepted in language 0.
		assertTrue(c_DictionaryManager.m_isValidWord("Plum"));
		assertFalse(c_DictionaryManager.m_isValidWord("PLU"));
		bb_director.g_uiLanguageId=1;
		assertFalse(c_DictionaryManager.m_hasDictionary());
		bb_director.g_sharedPreferences.p_AddPrim2("testCount",42);
		bb_director.g_sharedPreferences.p_commit(false);
		// A new preferences object reads the saved state, so the value shows the commit stored it.
		c_SharedPreferences restarted=(new c_SharedPreferences()).m_SharedPreferences_new();
		assertEquals(42,restarted.p_GetItem3("testCount",0));
	}
}
