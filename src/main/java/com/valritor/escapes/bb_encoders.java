/*
 * This class body is empty, with no declared fields or methods.
 */
package com.valritor.escapes;

class bb_encoders{
}
