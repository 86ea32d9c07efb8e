package JalviVex;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A candidate phrase of Counter3: wd is the phrase, or its stem once addPhrase has stored it,
 * len its number of words, count the occurrences of the written form, tCount those of the stem,
 * pos the token position where it was found and w its weight.
 */
public class simplePhrase {

    String wd;
    int len;
    int count;
    int pos;
    int tCount;
    float w;
    /**
     * The factor adjW computes, kept apart from the weight w.
     */
    float aw;
    boolean usePos;
    /**
     * Maps each written form to its count, since several forms can share one stem.
     */
    HashMap forms = new HashMap();

    public simplePhrase(String wd, int len, int count, int tot, int pos, boolean arabic, boolean usePos) {
	this.wd = wd;
	this.len = len;
	this.count = count;
	this.tCount = tot;
	this.pos = pos;
	this.usePos = usePos;
    }

    public int getCount() {
	return tCount;
    }

    public void sub(int n) {
	tCount -= n;
    }

    /**
     * Records a written form of the phrase; a form recorded again keeps its latest count.
     */
    public void addUnStemmed(String orig, int len, int count, boolean arabic, boolean usePos) {
	forms.put(orig, new Integer(count));
    }

    /**
     * The most frequent written form, or wd when none was recorded.
     */
    public String getStr() {
	String best = wd;
	// Starting at -1 lets a form with count 0 still replace wd.
	int max = -1;
	Iterator it = forms.keySet().iterator();
	while (it.hasNext()) {
	    String form = (String) it.next();
	    int c = ((Integer) forms.get(form)).intValue();
	    // Strict > keeps the first form met on a tie, and HashMap iteration order decides which
	    // form that is.
	    if (c > max) {
		max = c;
		best = form;
	    }
	}
	return best;
    }

    public void setW(float w) {
	this.w = w;
    }

    public float getWeight() {
	return w;
    }

    /**
     * fac for a phrase of several words, 1 for a single word. With usePos, a phrase found before
     * cutoff is also multiplied by 2 - pos/cutoff: twice at the start, once at the cutoff.
     */
    public void adjW(float fac, int cutoff) {
	// Reset on each call, so repeated calls never compound.
	aw = 1;
	if (len > 1) {
	    aw = fac;
	}
	if (usePos && pos < cutoff) {
	    // The float cast avoids integer division, which would give 2 for every pos below cutoff.
	    // With cutoff 100 and pos 25 the factor is 1.75, and a two-word phrase with fac 1.5 gets
	    // 2.625.
	    aw *= 2 - (float) pos / cutoff;
	}
    }

    public float getAdjWeight() {
	return aw;
    }

    public String toString() {
	return getStr() + " {" + wd + "}" + " count=" + getCount() + " weight=" + w;
    }
}
