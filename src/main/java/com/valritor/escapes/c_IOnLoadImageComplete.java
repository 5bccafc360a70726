package com.valritor.escapes;

interface c_IOnLoadImageComplete{
	/**
	 * Called on the game thread; t_image is null when the file could not be loaded.
	 */
	public void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
