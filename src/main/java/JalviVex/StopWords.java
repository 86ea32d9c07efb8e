/*
 * Answers whether a word is a common English stop word. A static block fills one shared set from
 * the stops list the first time the class is used, and contains then does a single set lookup, so
 * callers such as Termer can pass either a raw token or a stem.
 */
package JalviVex;

import java.util.HashSet;

/**
 * Common English stop words. Each is held as written and as its Porter stem, so a word and a
 * stemmed word are both answered.
 */
public class StopWords {

    private static String[] stops = {"a", "about", "above", "after", "again", "against", "all",
	"also", "am", "an", "and", "any", "are", "as", "at", "be", "because", "been", "before",
	"being", "below", "between", "both", "but", "by", "can", "could", "did", "do", "does",
	"doing", "down", "during", "each", "few", "for", "from", "further", "had", "has", "have",
	"having", "he", "her", "here", "hers", "herself", "him", "himself", "his", "how", "i", "if",
	"in", "into", "is", "it", "its", "itself", "just", "may", "me", "might", "more", "most",
	"much", "must", "my", "myself", "no", "nor", "not", "now", "of", "off", "on", "once",
	"only", "or", "other", "our", "ours", "ourselves", "out", "over", "own", "same", "shall",
	"she", "should", "so", "some", "such", "than", "that", "the", "their", "theirs", "them",
	"themselves", "then", "there", "these", "they", "this", "those", "through", "to", "too",
	"under", "until", "up", "upon", "very", "was", "we", "were", "what", "when", "where",
	"which", "while", "who", "whom", "why", "will", "with", "within", "without", "would", "you",
	"your", "yours", "yourself", "yourselves"};

    private static HashSet words = new HashSet();

    static {
	Stemmer stemmer = new Stemmer();
	for (int i = 0; i < stops.length; i++) {
	    words.add(stops[i]);
	    // The stem is added beside the word so a stemmed token also matches; where the stem equals
	    // the word, the set keeps a single entry.
	    words.add(stemmer.stripAffixes(stops[i]));
	}
    }

    public static boolean contains(String word) {
	// The lookup is exact, and every entry is lower case.
	return words.contains(word);
    }
}
