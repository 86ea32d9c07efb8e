package JalviVex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Counts how often each candidate phrase occurs in a text, under its words and under its stem.
 * Words qualify as in Counter3.findPhrases; every contiguous run of qualifying words is a phrase.
 */
public class Termer {

    boolean arabic;
    HashSet AstopWords;
    AdvArStemmer aStemmer;
    Stemmer stemmer = new Stemmer();
    /**
     * Maps each phrase and each stem to an Integer count.
     */
    HashMap counts = new HashMap();

    public Termer(boolean arabic, HashSet AstopWords, AdvArStemmer aStemmer) {
	this.arabic = arabic;
	this.AstopWords = AstopWords;
	this.aStemmer = aStemmer;
    }

    public void setAr(boolean ar) {
	arabic = ar;
    }

    private void inc(String term) {
	Integer c = (Integer) counts.get(term);
	counts.put(term, new Integer(c == null ? 1 : c.intValue() + 1));
    }

    /**
     * Counts every phrase of the run that ends at its last word, under the phrase and, where it
     * differs, under its stem: as Counter3.stem does, Arabic stems the whole phrase and English
     * joins the stems of its words, held in stems.
     */
    private void countEndingAt(Vector run, Vector stems) {
	String ph = "";
	String st = "";
	// Walks back from the newest word, so each pass extends the phrase leftwards. For the run
	// "solar panels" it counts "panels", then "solar panels", and the stems "panel" and "solar
	// panel".
	for (int i = run.size() - 1; i >= 0; i--) {
	    ph = (run.get(i) + " " + ph).trim();
	    st = arabic ? aStemmer.simpleStem(ph) : (stems.get(i) + " " + st).trim();
	    inc(ph);
	    // A phrase that is its own stem is counted once, not twice.
	    if (!st.equals(ph)) {
		inc(st);
	    }
	}
    }

    public void findPhrases(String text) {
	// Counts from an earlier text are dropped.
	counts = new HashMap();
	// English stems need at least three characters and Arabic stems at least two.
	int minStemLen = arabic ? 1 : 2;
	StringTokenizer par = new StringTokenizer(text, Counter3.PHRASE_DELIMS, false);
	Vector run = new Vector();
	Vector stems = new Vector();
	while (par.hasMoreTokens()) {
	    String w = par.nextToken();
	    String wStem = arabic ? aStemmer.simpleStem(w) : stemmer.stripAffixes(w);
	    if (wStem.length() > minStemLen && !StopWords.contains(w) && !AstopWords.contains(wStem) && !Counter3.isNum(wStem)) {
		run.add(w);
		stems.add(wStem);
		countEndingAt(run, stems);
	    } else {
		// A rejected word ends the run, so no phrase spans it. "panels and the solar" is never
		// counted.
		run = new Vector();
		stems = new Vector();
	    }
	}
    }

    /**
     * 0 for a phrase never seen.
     */
    public int getCountForTerm(String term) {
	Integer c = (Integer) counts.get(term);
	return c == null ? 0 : c.intValue();
    }
}
