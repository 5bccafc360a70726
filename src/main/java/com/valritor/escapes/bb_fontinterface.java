/*
 * An empty class declaration; nothing is defined inside it.
 */
package com.valritor.escapes;

class bb_fontinterface{
}
