/*
 * An empty class declaration with no members of any kind.
 */
package com.valritor.escapes;

class bb_area_extra_word{
}
