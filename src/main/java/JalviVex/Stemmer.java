package JalviVex;

import opennlp.tools.stemmer.PorterStemmer;

/**
 * The English stemmer Counter3 and Keyword use: the Porter stem of the lower-cased word.
 */
public class Stemmer {

    private PorterStemmer porter = new PorterStemmer();

    public String stripAffixes(String word) {
	// Lower-casing first gives "Panels" and "panels" the same stem.
	return porter.stem(word.toLowerCase());
    }
}
