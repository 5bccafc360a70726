package com.valritor.escapes;

/**
 * Elements that order themselves for bb_collections.g_QuickSort.
 */
interface c_IComparable{
	int p_Compare4(Object t_other);
}
