/*
 * Declares this class with an empty body and no members.
 */
package com.valritor.escapes;

class bb_driver{
}
