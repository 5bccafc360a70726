/*
 * This class body is empty; no fields or methods are declared.
 */
package com.valritor.escapes;

class bb_carousel{
}
