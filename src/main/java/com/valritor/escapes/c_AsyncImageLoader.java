package com.valritor.escapes;

import android.graphics.Bitmap;

/**
 * Decodes the image on its thread; the next update after it finishes hands the image to the
 * callback and removes the loader from the async event sources.
 */
class c_AsyncImageLoader extends c_Thread implements c_IAsyncEventSource{
	String m__path;
	c_IOnLoadImageComplete m__onComplete;
	Bitmap m__bitmap;
	public c_AsyncImageLoader(){
		m__path="";
		m__onComplete=null;
		m__bitmap=null;
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		super.m_Thread_new();
		m__path=t_path;
		m__onComplete=t_onComplete;
		return this;
	}
	public final void Start(){
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	public final void Run__UNSAFE__(){
		m__bitmap=bb_graphics.g_LoadBitmap(bb_data.g_FixDataPath(m__path));
	}
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		c_Image t_image=null;
		if(m__bitmap!=null){
			t_image=(new c_Image()).m_Image_new(m__bitmap,1,0);
		}
		m__onComplete.p_OnLoadImageComplete(t_image,m__path,this);
	}
}
