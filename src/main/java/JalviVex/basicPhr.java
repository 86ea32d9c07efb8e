package JalviVex;

/**
 * A phrase and a count, as Counter3 keeps them for overlapping phrases.
 */
public class basicPhr {

    String wd;
    int count;

    public String toString() {
	// For example, "solar panel count=4".
	return wd + " count=" + count;
    }
}
