/*
 * Checks that SpecialCharacters maps entity names and numeric references to a plain letter, gives
 * null for an unknown number, and strips diacritics from raw Arabic text.
 */
package JalviVex;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpecialCharactersTest {

    @Test
    public void normalForms() {
	assertEquals("e", SpecialCharacters.getNormal("eacute"));
	assertEquals("A", SpecialCharacters.getNormal("#192"));
	assertEquals("y", SpecialCharacters.getNormal("#255"));
	assertNull(SpecialCharacters.getNormal("#999"));
	// Diacritics of windows-1256 text as Cp1252 reads it: fatha, kasra, sukun.
	assertEquals("\u00c7\u00e4\u00d3\u00c7\u00e4", SpecialCharacters.getArabicNormal("\u00fa\u00c7\u00f6\u00e4\u00fa\u00d3\u00f3\u00c7\u00e4\u00f5"));
    }
}
