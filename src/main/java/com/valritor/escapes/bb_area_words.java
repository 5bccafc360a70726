/*
 * This class body is empty, with no fields or methods.
 */
package com.valritor.escapes;

class bb_area_words{
}
