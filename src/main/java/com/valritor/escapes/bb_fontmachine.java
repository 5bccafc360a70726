/*
 * Declares an empty class with no fields or methods present.
 */
package com.valritor.escapes;

class bb_fontmachine{
}
