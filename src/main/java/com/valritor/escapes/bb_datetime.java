/*
 * Declares this class with no fields, methods or constructors inside.
 */
package com.valritor.escapes;

class bb_datetime{
}
