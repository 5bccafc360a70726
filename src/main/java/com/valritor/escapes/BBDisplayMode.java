/*
 * A display mode's size in pixels, as GetDesktopMode fills it.
 */
package com.valritor.escapes;

class BBDisplayMode{
	int width;
	int height;
	BBDisplayMode(int width,int height){
		this.width=width;
		this.height=height;
	}
}
