/*
 * Declares an empty class with no fields or methods defined.
 */
package com.valritor.escapes;

class bb_config{
}
