/*
 * Checks that Keyword treats forms with one root as equal, orders keywords by root, and sets
 * counts.
 */
package JalviVex;

import static org.junit.Assert.*;

import org.junit.Test;

public class KeywordTest {

    @Test
    public void formsOfOneStemAreOneKeyword() {
	Keyword a = new Keyword("networks");
	Keyword b = new Keyword("network", 2.5f);
	assertEquals(a, b);
	// The hashes are equal too, so both forms fall into one hash-set entry.
	assertEquals(a.hashCode(), b.hashCode());
	assertTrue(a.equalTo(b));
	assertTrue(a.lessThan(new Keyword("nodes")));
	assertFalse(new Keyword("nodes").lessThan(a));
	assertArrayEquals(new String[] {"network"}, Keyword.toStringArray(new Keyword[] {a}));
    }

    @Test
    public void setCountSetsTheCount() {
	Keyword k = new Keyword("network");
	k.setCount(4);
	assertEquals(4, k.getCount());
    }
}
