/*
 * An empty class declaration with nothing defined in its body.
 */
package com.valritor.escapes;

class bb_deque{
}
