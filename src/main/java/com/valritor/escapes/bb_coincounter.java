/*
 * An empty class declaration containing no members of any kind.
 */
package com.valritor.escapes;

class bb_coincounter{
}
