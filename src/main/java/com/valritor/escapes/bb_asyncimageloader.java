/*
 * Declares an empty class that has no members of its own.
 */
package com.valritor.escapes;

class bb_asyncimageloader{
}
