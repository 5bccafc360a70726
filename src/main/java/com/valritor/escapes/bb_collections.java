/*
 * Sorts an object array in place by recursive quicksort over an inclusive index range, using the
 * middle element as the pivot. Items that are c_IComparable are compared with their own
 * p_Compare4, and other items use the given comparator. Passing inverted as true sorts in
 * descending order.
 */
package com.valritor.escapes;

class bb_collections{
	static c_DefaultComparator g_DEFAULT_COMPARATOR;
	public static int g_QuickSortPartition(Object[] t_arr,int t_startIndex,int t_endIndex,int t_pivotIndex,c_IComparator t_comp,boolean t_inverted){
		// The pivot is swapped to the end so that the scan can leave it untouched.
		Object t_pivotValue=t_arr[t_pivotIndex];
		Object t_temp=t_arr[t_pivotIndex];
		t_arr[t_pivotIndex]=t_arr[t_endIndex];
		t_arr[t_endIndex]=t_temp;
		int t_storeIndex=t_startIndex;
		int t_i=t_startIndex;
		while(t_i<t_endIndex){
			boolean t_beforePivot=false;
			if(bb_std_lang.as(c_IComparable.class,t_arr[t_i])!=null){
				if(t_inverted){
					t_beforePivot=bb_std_lang.as(c_IComparable.class,t_arr[t_i]).p_Compare4(t_pivotValue)>=0;
				}else{
					t_beforePivot=bb_std_lang.as(c_IComparable.class,t_arr[t_i]).p_Compare4(t_pivotValue)<=0;
				}
			}else{
				if(t_inverted){
					t_beforePivot=t_comp.p_Compare3(t_arr[t_i],t_pivotValue)>=0;
				}else{
					t_beforePivot=t_comp.p_Compare3(t_arr[t_i],t_pivotValue)<=0;
				}
			}
			// Items less than or equal to the pivot (greater or equal when inverted) move to the
			// store position, so ties end up on the left.
			if(t_beforePivot){
				t_temp=t_arr[t_i];
				t_arr[t_i]=t_arr[t_storeIndex];
				t_arr[t_storeIndex]=t_temp;
				t_storeIndex+=1;
			}
			t_i+=1;
		}
		// Moves the pivot into its final place. For [3,1,2], pivot 1 goes to the end, no item is
		// smaller, and 1 lands at index 0, giving [1,2,3].
		t_temp=t_arr[t_storeIndex];
		t_arr[t_storeIndex]=t_arr[t_endIndex];
		t_arr[t_endIndex]=t_temp;
		return t_storeIndex;
	}
	public static void g_QuickSort(Object[] t_arr,int t_startIndex,int t_endIndex,c_IComparator t_comp,boolean t_inverted){
		// A range of zero or one item ends the recursion.
		if(t_endIndex>t_startIndex){
			int t_pivotIndex=t_startIndex+((t_endIndex-t_startIndex)/2);
			t_pivotIndex=bb_collections.g_QuickSortPartition(t_arr,t_startIndex,t_endIndex,t_pivotIndex,t_comp,t_inverted);
			bb_collections.g_QuickSort(t_arr,t_startIndex,t_pivotIndex-1,t_comp,t_inverted);
			bb_collections.g_QuickSort(t_arr,t_pivotIndex+1,t_endIndex,t_comp,t_inverted);
		}
	}
}
