/*
 * Declares an empty class with no fields or methods at all.
 */
package com.valritor.escapes;

class bb_accelerate{
}
