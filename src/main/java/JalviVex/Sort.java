package JalviVex;

import java.util.Date;
import java.util.Random;

/**
 * Sorts object arrays in place into descending order under a supplied comparator, largest first.
 * QuickSort stores the array and comparator in static fields that swap, max, min and the recursion
 * all read, so only one sort at a time can use them. InsertionSort sets only the comparator. main
 * times a quicksort of random Integers.
 */
public class Sort {

    private static abstractComparator _comparator;
    private static Object[] _array;


    public static void QuickSort(Object[] array, abstractComparator comparator){
	_comparator = comparator;
	_array = array;
	quickSort(0, array.length-1);
    }


    public static void InsertionSort(Object[] array, abstractComparator comparator){
	_comparator = comparator;
	insertionSort(array);
    }

    private static void insertionSort(Object[] array){
	int length = array.length;
	Object curr;
	int j;
	
	for(int i=1; i<length; i++){
	    j = i-1;
	curr = array[i];
	// Shifts elements smaller than curr to the right, so larger values end up in front.
	for(; j>=0 && _comparator.compare(array[j], curr)<0; j--){
	    array[j+1] = array[j];
	}
	array[j+1] = curr;
	}
    }

    private static void swap(int index1, int index2){
	Object obj = _array[index1];
	_array[index1] = _array[index2];
	_array[index2] = obj;
    }

    private static int max(int ind1, int ind2){
	if(_comparator.compare(_array[ind1], _array[ind2]) < 0)
	    return ind2;
	return ind1;
    }

   private static int min(int ind1, int ind2){
	if(_comparator.compare(_array[ind1], _array[ind2]) < 0)
	    return ind1;
	return ind2;
    }

   private static int findMedium(int ind1, int ind2, int ind3){
	int indMax =  max(max(ind1, ind2), max(ind2, ind3));
	int indMin =  min(min(ind1, ind2), min(ind2, ind3));
	// The sum of the three indices minus those of the largest and smallest values leaves the
	// median's index: indices 0, 5 and 10 holding 7, 3 and 9 give 15 - 10 - 5 = 0.
	return ind1+ind2+ind3-indMax-indMin;
    }

   private static void quickSort(int left, int right){
       if(left >= right)
	   return;
       int guideIndex = findMedium(left, (left+right)/2, right);
       // The pivot sits at left while the loop gathers larger elements just after it; the final
       // swap puts it between the two parts.
       swap(left, guideIndex);
       int last = left;
       for(int i=left+1; i<=right; i++){
	   if(_comparator.compare(_array[left], _array[i])<0){
	       last++;
	       swap(last, i);
	   }
       }
       swap(left,last);
       quickSort(left, last-1);
       quickSort(last+1, right);
   }


   static final  int NUM_ELEMENTS = 20000;
   static final int NUM_RANGE = 100000;
   static Random rand = new Random();

   public static void print(Object[] arr){
       for(int i=0; i<arr.length; i++){
           System.out.print(arr[i] + " ");
       }
       System.out.println();
   }

   public static void main(String[] args){
       Object[] arr = new Object[NUM_ELEMENTS];

       for(int i=0; i<NUM_ELEMENTS; i++){
           int k = Math.abs(rand.nextInt())%NUM_RANGE;
           arr[i] = new Integer(k);
       }

       abstractComparator comp = new IntegerComparator();

       System.out.println("TIME: " + new Date().toString());
       QuickSort(arr, comp);
       System.out.println("TIME: " + new Date().toString());
   }
}
