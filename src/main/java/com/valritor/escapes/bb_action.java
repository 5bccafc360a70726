/*
 * An empty class in this package; it declares no members whatsoever.
 */
package com.valritor.escapes;

class bb_action{
}
