/*
 * Tests Counter3 in English mode on the SOLAR text: top phrases from a file or a string, weighted
 * features, phrase counts, and Termer's counts of phrases and stems.
 */
package JalviVex;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class CounterTest {

    Counter3 counter;

    /**
     * A fresh Counter3 for each test, so a setting changed by one test, such as setFac, does not
     * reach another.
     */
    @Before
    public void setUp() {
	counter = new Counter3();
	counter.init();
	counter.setArabic(false);
    }

    static String file(String text) throws Exception {
	File f = File.createTempFile("text", ".txt");
	f.deleteOnExit();
	FileWriter w = new FileWriter(f);
	w.write(text);
	w.close();
	return f.getPath();
    }

    @Test
    public void topNFromFile() throws Exception {
	assertEquals("solar panels", counter.getTopN(2, file(JalvivexTest.SOLAR))[0]);
	// A missing file gives an empty array, not an exception.
	assertEquals(0, counter.getTopN(5, "no/such/file.txt").length);
    }

    @Test
    public void featuresAreWeightedHeaviestFirst() {
	Vector f = counter.getFeaturesFromTxt(-1, JalvivexTest.SOLAR, false);
	assertTrue(f.size() > 2);
	for (int i = 0; i < f.size(); i++) {
	    assertTrue(((feature) f.get(i)).weight > 0);
	    assertTrue(i == 0 || ((feature) f.get(i - 1)).weight >= ((feature) f.get(i)).weight);
	}
    }

    @Test
    public void singleFeaturesAreSingleWords() throws Exception {
	// Spaces become line breaks so the file holds one word per line.
	Vector f = counter.getSingleFeatures(-1, file(JalvivexTest.SOLAR.replace(" ", "\n")));
	assertTrue(f.toString().contains("panel weight"));
	for (int i = 0; i < f.size(); i++) {
	    assertTrue(f.toString(), ((feature) f.get(i)).stem.matches("[a-z]+"));
	}
    }

    @Test
    public void phrasesCountTheirOccurrences() {
	List k = Arrays.asList(counter.getPhrases(JalvivexTest.SOLAR.toLowerCase()));
	// Keyword matches by its root, so a new Keyword with count 0 finds the stored one; the text
	// holds solar panels four times.
	assertEquals(4, ((Keyword) k.get(k.indexOf(new Keyword("solar panel", 0)))).getCount());
	assertEquals(1, ((Keyword) k.get(k.indexOf(new Keyword("sunlight", 0)))).getCount());
    }

    @Test
    public void termerCountsPhrasesAndStems() {
	Termer t = new Termer(false, new HashSet(), null);
	// Runs of qualifying words are solar panels, solar panel and solar panels; and and the end a
	// run.
	t.findPhrases("solar panels and the solar panel, solar panels");
	assertEquals(2, t.getCountForTerm("solar panels"));
	// Once as written plus the stem of each solar panels: 1 + 2 = 3; panel likewise gets 2 stems
	// and 1 written form.
	assertEquals(3, t.getCountForTerm("solar panel"));
	assertEquals(3, t.getCountForTerm("panel"));
	// A phrase never spans a stop word, so this one is never counted.
	assertEquals(0, t.getCountForTerm("panels and the solar"));
	assertEquals(0, t.getCountForTerm("and"));
    }

    @Test
    public void stopWordsOnlyGiveNothing() {
	assertEquals(Arrays.asList("No phrases could be extracted"), Arrays.asList(counter.getTopN(5, "and the of it", false)));
	// With no phrase, getTopN returns one message line and getPhrases returns null.
	assertNull(counter.getPhrases("and the of it"));
    }

    @Test
    public void lastPhraseOfTheTextIsKept() {
	assertEquals("neural networks", counter.getTopN(5, "Neural networks", false)[0]);
    }

    @Test
    public void setFacChangesPhraseWeights() {
	float w = ((feature) counter.getFeaturesFromTxt(1, JalvivexTest.SOLAR, false).get(0)).weight;
	counter.setFac(1, 10);
	assertNotEquals(w, ((feature) counter.getFeaturesFromTxt(1, JalvivexTest.SOLAR, false).get(0)).weight, 0.0001);
    }
}
