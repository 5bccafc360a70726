/*
 * Declares an empty class with no fields or methods inside.
 */
package com.valritor.escapes;

class bb_audiodevice{
}
