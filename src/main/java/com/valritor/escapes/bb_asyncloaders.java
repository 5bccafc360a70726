/*
 * Starts an asynchronous image load whose result goes to the given completion callback.
 */
package com.valritor.escapes;

class bb_asyncloaders{
	public static void g_LoadImageAsync(String t_path,int t_flags,int t_bounds,c_IOnLoadImageComplete t_complete){
		(new c_AsyncImageLoader()).m_AsyncImageLoader_new(t_path,t_flags,t_bounds,t_complete).Start();
	}
}
