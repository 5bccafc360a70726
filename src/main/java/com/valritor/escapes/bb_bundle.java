/*
 * An empty class declaration holding no fields or methods.
 */
package com.valritor.escapes;

class bb_bundle{
}
