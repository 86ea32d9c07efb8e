package JalviVex;

/**
 * Orders Strings lexicographically by compareTo; non-String arguments fail the cast.
 */
class StringComparator implements abstractComparator {

    public int compare(Object a, Object b) {
	String aStr = (String) a;
	String bStr = (String) b;
	return  aStr.compareTo(bStr);
    }
}
