/*
 * Declares an empty class with no members inside its body.
 */
package com.valritor.escapes;

class bb_drawingpoint{
}
