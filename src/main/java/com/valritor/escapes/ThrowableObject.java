package com.valritor.escapes;

/*
** Our uncaught Monkey error type.
*/
class ThrowableObject extends RuntimeException{

	/**
	 * Always carries the same fixed message, with no cause attached.
	 */
	ThrowableObject(){
        super( "Uncaught Monkey Exception" );
    }
}
