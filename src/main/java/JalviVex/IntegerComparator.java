package JalviVex;

/**
 * Orders Integers by value: negative when a is smaller, positive when larger.
 */
class IntegerComparator implements abstractComparator {

    public int compare(Object a, Object b) {
	int aInt = ((Integer) a).intValue();
	int bInt = ((Integer) b).intValue();
	return  (aInt - bInt);
    }
}
