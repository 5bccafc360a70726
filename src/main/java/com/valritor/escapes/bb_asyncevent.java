/*
 * Updates each registered async event source once per call, in the order the sources were added.
 * g__current names the source being updated; it blocks nested calls and lets the loop detect a
 * removal during an update, so no source is skipped.
 */
package com.valritor.escapes;

class bb_asyncevent{
	static c_Stack2 g__sources;
	static c_IAsyncEventSource g__current;
	public static int g_UpdateAsyncEvents(){
		// A nested call made from inside a source's update returns at once.
		if(bb_asyncevent.g__current!=null){
			return 0;
		}
		// Only advance when the current source was not removed during its update.
		for(int t_i=0;t_i<bb_asyncevent.g__sources.p_Length2();){
			bb_asyncevent.g__current=bb_asyncevent.g__sources.p_Get2(t_i);
			bb_asyncevent.g__current.p_UpdateAsyncEvents();
			if(bb_asyncevent.g__current!=null){
				t_i+=1;
			}
		}
		bb_asyncevent.g__current=null;
		return 0;
	}
	public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		// Adding the same source twice raises an error before the push.
		if(bb_asyncevent.g__sources.p_Contains5(t_source)){
			bb_std_lang.error("Async event source is already active");
		}
		bb_asyncevent.g__sources.p_Push4(t_source);
	}
	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		// Clearing g__current tells the loop not to advance, because the next source has moved
		// into the removed source's slot.
		if(t_source==bb_asyncevent.g__current){
			bb_asyncevent.g__current=null;
		}
		bb_asyncevent.g__sources.p_RemoveEach2(t_source);
	}
}
