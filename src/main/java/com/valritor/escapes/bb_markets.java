package com.valritor.escapes;

class bb_markets{
	/**
	 * Store page prefixes, completed by a package id. Slot 1 is Google Play.
	 */
	static String[] g_marketUriBase=new String[]{"","https://play.google.com/store/apps/details?id="};
}
