/*
 * Declares an empty class that defines no members at all.
 */
package com.valritor.escapes;

class bb_edrawmode{
}
