/*
 * Checks that Sort's quick and insertion sorts both order largest first, keep duplicates, agree
 * with each other, and accept an empty array.
 */
package JalviVex;

import static org.junit.Assert.*;

import org.junit.Test;

public class SortTest {

    @Test
    public void sortsDescending() {
	Object[] ints = {3, 9, 1, 7, 5, 9, 2};
	Sort.QuickSort(ints, new IntegerComparator());
	assertArrayEquals(new Object[] {9, 9, 7, 5, 3, 2, 1}, ints);
	Object[] strs = {"b", "d", "a", "c"};
	Sort.InsertionSort(strs, new StringComparator());
	assertArrayEquals(new Object[] {"d", "c", "b", "a"}, strs);
	Object[] more = {"b", "d", "a", "c"};
	Sort.QuickSort(more, new StringComparator());
	// Quick sort must give the same order as insertion sort on the same input.
	assertArrayEquals(strs, more);
	Object[] fewer = {4, 8, 6};
	Sort.InsertionSort(fewer, new IntegerComparator());
	assertArrayEquals(new Object[] {8, 6, 4}, fewer);
	Sort.QuickSort(new Object[0], new IntegerComparator());
    }
}
