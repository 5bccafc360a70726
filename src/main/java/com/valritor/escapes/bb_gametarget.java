/*
 * An empty class; its declaration has no fields or methods.
 */
package com.valritor.escapes;

class bb_gametarget{
}
