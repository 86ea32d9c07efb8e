package JalviVex;

/**
 * A stem from AdvArStemmer: found when the dictionary holds it, changed when a prefix was handled.
 */
public class result {

    String stem;
    boolean found;
    /**
     * Defaults to false, so the two-argument constructor means no prefix was handled.
     */
    boolean changed = false;

    public result(String stem, boolean found) {
	this.stem = stem;
	this.found = found;
    }

    public result(String stem, boolean found, boolean changed) {
	this(stem, found);
	this.changed = changed;
    }
}
