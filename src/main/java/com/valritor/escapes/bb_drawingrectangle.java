/*
 * An empty class; no fields or methods are declared here.
 */
package com.valritor.escapes;

class bb_drawingrectangle{
}
