/*
 * Declares an empty class; its body contains no members at all.
 */
package com.valritor.escapes;

class bb_boxes{
}
