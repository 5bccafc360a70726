/*
 * Declares this class with nothing inside its body at all.
 */
package com.valritor.escapes;

class bb_button{
}
