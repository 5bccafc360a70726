/*
 * An empty class body; this class defines no members at all.
 */
package com.valritor.escapes;

class bb_bitmapchar{
}
