/*
 * An empty class declaration; nothing is defined inside its body.
 */
package com.valritor.escapes;

class bb_asyncsoundloader{
}
