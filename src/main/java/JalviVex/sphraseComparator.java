package JalviVex;

/**
 * Orders simplePhrase by weight, so Sort puts the heaviest phrase first.
 */
class sphraseComparator implements abstractComparator {

    public int compare(Object a, Object b) {
	// Float.compare ranks NaN highest, so a NaN weight sorts first.
	return Float.compare(((simplePhrase) a).getWeight(), ((simplePhrase) b).getWeight());
    }
}
