/*
 * An empty class declaration containing no fields or methods.
 */
package com.valritor.escapes;

class bb_edrawalign{
}
