/*
 * An empty class whose body declares no members of any kind.
 */
package com.valritor.escapes;

class bb_fontpool{
}
