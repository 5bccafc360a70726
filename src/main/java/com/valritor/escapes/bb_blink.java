/*
 * This class is declared with an empty body and no members.
 */
package com.valritor.escapes;

class bb_blink{
}
