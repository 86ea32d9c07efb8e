/*
 * Runs Counter3's Arabic path and both Arabic stemmers on text that raw turns into the single-byte
 * form the code works on.
 */
package JalviVex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ArabicTest {

    /**
     * The text as the code holds it: windows-1256 bytes read as Cp1252.
     */
    static String raw(String s) throws Exception {
	return new String(s.getBytes("cp1256"), "Cp1252");
    }

    @Test
    public void commandLinePrintsFinalPhrases() throws Exception {
	Counter3 counter = new Counter3();
	counter.init();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream old = System.out;
	// System.out is swapped to capture what testIT prints and restored in finally, so a failing
	// run still leaves later tests printing normally.
	System.setOut(new PrintStream(out));
	try {
	    counter.testIT(CounterTest.file(raw(JalvivexTest.ARABIC)));
	} finally {
	    System.setOut(old);
	}
	assertTrue(out.toString().contains("final: " + raw("الذكاء الاصطناعي {ذكاء اصطناعي} count=4")));
	// The counts by length add up to the total: 2 + 5 + 1 = 8.
	assertTrue(out.toString().contains("total: 8\nlen 1: 2\nlen 2: 5\nlen 3: 1\n"));
    }

    @Test
    public void lightStemmerStripsPrefixAndSuffix() throws Exception {
	assertEquals(raw("معلم"), ArStemmer.simpleStem(raw("والمعلمون")));
    }

    @Test
    public void dictionaryStemmer() throws Exception {
	AdvArStemmer s = new AdvArStemmer();
	assertEquals(raw("جامعة"), s.simpleStem(raw("الجامعات")));
	assertEquals(raw("مدرسة"), s.simpleStem(raw("المدارس")));
	assertEquals(raw("كتاب"), s.removeSinglePre(raw("وكتاب")));
	s.setLocalContext(raw("المهندسون"));
	assertTrue(s.getStems().contains(raw("term:المهندسون, stem:مهندس, in Dict: false")));
	// A reader in windows-1256 holds the words as Unicode Arabic.
	s.enc = "Cp1256";
	// With enc set, removePost is given a Unicode string rather than a raw one.
	assertEquals("حي", s.removePost("حيويات"));
    }
}
