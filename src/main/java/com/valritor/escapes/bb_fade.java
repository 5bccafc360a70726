/*
 * An empty class with no fields, methods or constructors declared.
 */
package com.valritor.escapes;

class bb_fade{
}
