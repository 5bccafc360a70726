/*
 * Declares this class without any members in its body.
 */
package com.valritor.escapes;

class bb_filepath{
}
