/*
 * An empty class; it holds no fields, methods or constructors.
 */
package com.valritor.escapes;

class bb_area_header{
}
