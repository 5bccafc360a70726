/*
 * Declares an empty class containing no fields or methods at all.
 */
package com.valritor.escapes;

class bb_area_theme{
}
