/*
 * Checks that AddPros merges term tables read from files in order, keeping the first table's
 * document count and its counts, and adding only the terms it lacks.
 */
package JalviVex;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import org.junit.Test;

public class AddProsTest {

    /**
     * Writes a table file in the form AddPros reads: the document count as an Integer, then a
     * Hashtable from term to Integer count.
     */
    static String table(int docs, String[] terms, int[] counts) throws Exception {
	File f = File.createTempFile("terms", ".pro");
	f.deleteOnExit();
	Hashtable t = new Hashtable();
	for (int i = 0; i < terms.length; i++) {
	    t.put(terms[i], Integer.valueOf(counts[i]));
	}
	ObjectOutputStream s = new ObjectOutputStream(new FileOutputStream(f));
	s.writeObject(Integer.valueOf(docs));
	s.writeObject(t);
	s.close();
	return f.getPath();
    }

    @Test
    public void mergeKeepsFirstTableAndAddsNewTerms() throws Exception {
	AddPros adder = new AddPros();
	adder.loadTerms(table(100, new String[] {"solar", "wind"}, new int[] {5, 7}));
	adder.loadTerms(table(900, new String[] {"wind", "tide"}, new int[] {70, 3}));
	// An empty table file is made only to get a path; saveTerms overwrites it.
	String merged = table(0, new String[0], new int[0]);
	adder.saveTerms(merged);
	ObjectInputStream in = new ObjectInputStream(new FileInputStream(merged));
	assertEquals(100, in.readObject());
	Hashtable t = (Hashtable) in.readObject();
	in.close();
	assertEquals(3, t.size());
	// 7 from the first table, not 70 from the second.
	assertEquals(7, t.get("wind"));
	assertEquals(3, t.get("tide"));
    }
}
