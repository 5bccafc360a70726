/*
 * Declares an empty class with no members in its body.
 */
package com.valritor.escapes;

class bb_camera{
}
