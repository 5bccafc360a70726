/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.valritor.escapes;

class bb_button_help{
}
