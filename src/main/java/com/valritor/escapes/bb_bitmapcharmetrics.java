/*
 * Declares this class without any fields, methods or constructors.
 */
package com.valritor.escapes;

class bb_bitmapcharmetrics{
}
