/*
 * An empty class; its body declares no members whatsoever.
 */
package com.valritor.escapes;

class bb_databuffer{
}
