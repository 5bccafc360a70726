/*
 * Wraps an Android Bundle so that reading a missing key returns "" for strings, 0 for numbers and
 * false for booleans, never null. Booleans are stored as the strings "true" and "false".
 */
package com.valritor.escapes;

import android.os.Bundle;

class NutsBundle {
	
	Bundle data = new Bundle();
	
	public void putString( String key, String value ){
		data.putString(key, value);
	}
	
	public String getString( String key ){
		if (data.containsKey(key))
			return data.getString(key);
		else
			return "";
	}

	public void putLong( String key, long value ){
		data.putLong(key, value);
	}
	
	public long getLong( String key ){
		if (data.containsKey(key))
			return data.getLong(key);
		else
			return 0;
	}
	
	public void putInt( String key, int value ){
		data.putInt( key, value);
	}
	
	/**
	 * The int is widened and returned as a long.
	 */
	public long getInt( String key ){
		if (data.containsKey(key))
			return data.getInt(key);
		else
			return 0;
	}
	
	public void putDouble( String key, double value ){
		data.putDouble(key, value);
	}
	
	public double getDouble( String key ){
		if (data.containsKey(key))
			return data.getDouble(key);
		else
			return 0;
	}
	
	public void putBoolean( String key, boolean value ){
		// Stored as a string, so a key can be read with either getBoolean or getString.
		data.putString(key, value ? "true" : "false");
	}
	
	public boolean getBoolean( String key ){
		// Matching is exact and case-sensitive: a stored "TRUE" reads as false.
		if (data.containsKey(key))
			return "true".equals(data.getString(key));
		else
			return false;
	}
}
