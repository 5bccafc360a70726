/*
 * Declares an empty class containing no members whatsoever in it.
 */
package com.valritor.escapes;

class bb_geometry{
}
