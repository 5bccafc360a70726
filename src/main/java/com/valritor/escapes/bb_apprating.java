/*
 * Declares an empty class that has no fields or methods.
 */
package com.valritor.escapes;

class bb_apprating{
}
