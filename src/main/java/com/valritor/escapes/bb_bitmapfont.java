/*
 * An empty class in this package with no declared members.
 */
package com.valritor.escapes;

class bb_bitmapfont{
}
