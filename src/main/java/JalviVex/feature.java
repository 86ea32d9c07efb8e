package JalviVex;

/**
 * A stemmed phrase and its weight, as Counter3's feature methods return them.
 */
public class feature {

    public String stem;
    /**
     * Counter3 returns features heaviest first, as CounterTest checks.
     */
    public float weight;

    public feature(String stem, float weight) {
	this.stem = stem;
	this.weight = weight;
    }

    public String toString() {
	return stem + " weight=" + weight;
    }
}
