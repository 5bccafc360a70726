package com.valritor.escapes;

/**
 * The enumerator type that c_ICollection13 names; nothing walks a c_ArrayList13 with it.
 */
class c_IEnumerator5{
}
