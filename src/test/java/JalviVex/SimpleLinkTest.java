/*
 * Checks that two SimpleLinks built from the same text and target count as one entry in a HashSet.
 */
package JalviVex;

import static org.junit.Assert.*;

import java.util.HashSet;

import org.junit.Test;

public class SimpleLinkTest {

    @Test
    public void equalLinksAreOneSetEntry() {
	HashSet links = new HashSet();
	links.add(new SimpleLink("home", "index.html"));
	links.add(new SimpleLink("home", "index.html"));
	assertEquals(1, links.size());
    }
}
