package JalviVex;

/**
 * Maps character entity names and numeric codes to plain ASCII spellings, and strips a fixed set
 * of characters from words. getNormal finds keys by binary search in a table kept in
 * String.compareTo order. getArabicNormal drops every character listed in special and prints what
 * is left.
 */
public final class SpecialCharacters{

    /**
     * Rows must stay sorted by the first column in String.compareTo order, or bsearch misses keys.
     * Numeric keys start with '#', which sorts before every letter, and names starting in
     * uppercase precede lowercase ones.
     */
    private final static String[][] specialCharacters =
    {{"#192", "A"},
     {"#193", "A"},
     {"#194", "A"},
     {"#195", "A"},
     {"#196", "A"},
     {"#197", "A"},
     {"#198", "AE"},
     {"#199", "C"},
     {"#200", "E"},
     {"#201", "E"},
     {"#202", "E"},
     {"#203", "E"},
     {"#204", "I"},
     {"#205", "I"},
     {"#206", "I"},
     {"#207", "I"},
     {"#208", "Eth"},
     {"#209", "N"},
     {"#210", "O"},
     {"#211", "O"},
     {"#212", "O"},
     {"#213", "O"},
     {"#214", "O"},
     {"#216", "O"},
     {"#217", "U"},
     {"#218", "U"},
     {"#219", "U"},
     {"#220", "U"},
     {"#221", "Y"},
     {"#222", "THORN"},
     {"#223", "sz"},
     {"#224", "a"},
     {"#225", "a"},
     {"#226", "a"},
     {"#227", "a"},
     {"#228", "a"},
     {"#229", "a"},
     {"#230", "ae"},
     {"#231", "c"},
     {"#232", "e"},
     {"#233", "e"},
     {"#234", "e"},
     {"#235", "e"},
     {"#236", "i"},
     {"#237", "i"},
     {"#238", "i"},
     {"#239", "i"},
     {"#240", "eth"},
     {"#241", "n"},
     {"#242", "o"},
     {"#243", "o"},
     {"#244", "o"},
     {"#245", "o"},
     {"#246", "o"},
     {"#248", "o"},
     {"#249", "u"},
     {"#250", "u"},
     {"#251", "u"},
     {"#252", "u"},
     {"#253", "y"},
     {"#254", "thorn"},
     {"#255", "y"},
     {"AElig", "AE"},
     {"Aacute", "A"},
     {"Acirc", "A"},
     {"Agrave", "A"},
     {"Aring", "A"},
     {"Atilde", "A"},
     {"Auml", "A"},
     {"Ccedil", "C"},
     {"ETH", "Eth"},
     {"Eacute", "E"},
     {"Ecirc", "E"},
     {"Egrave", "E"},
     {"Euml", "E"},
     {"Iacute", "I"},
     {"Icirc", "I"},
     {"Igrave", "I"},
     {"Iuml","I"},
     {"Ntilde", "N"},
     {"Oacute", "O"},
     {"Ocirc", "O"},
     {"Ograve", "O"},
     {"Oslash", "O"},
     {"Otilde", "O"},
     {"Ouml", "O"},
     {"THORN","THORN"},
     {"Uacute", "U"},
     {"Ucirc", "U"},
     {"Ugrave", "U"},
     {"Uuml", "U"},
     {"Yacute", "Y"},
     {"aacute", "a"},
     {"acirc", "a"},
     {"aelig", "ae"},
     {"agrave", "a"},
     {"aring", "a"},
     {"atilde", "a"},
     {"auml", "a"},
     {"ccedil", "c"},
     {"eacute", "e"},
     {"ecirc",  "e"},
     {"egrave", "e"},
     {"eth",    "eth"},
     {"euml", "e"},
     {"iacute", "i"},
     {"icirc", "i"},
     {"igrave", "i"},
     {"iuml", "i"},
     {"ntilde", "n"},
     {"oacute", "o"},
     {"ocirc", "o"},
     {"ograve", "o"},
     {"oslash", "o"},
     {"otilde", "o"},
     {"ouml", "o"},
     {"szlig", "sz"},
     {"thorn", "thorn"},
     {"uacute","u"},
     {"ucirc", "u"},
     {"ugrave", "u"},
     {"uuml", "u"},
     {"yacute", "y"},
    };

    // binary search over [start, end), end exclusive
    private static String bsearch(String wrd, int start, int end){
	// An empty range means the key is absent.
	if(end == start) 
	    return null;
	// For the range 0 to 8 the midpoint is 4: a smaller key continues in 0 to 4 and a larger one
	// in 5 to 8, so the checked row is never revisited.
	int md = (end+start)/2;
	int res = wrd.compareTo(specialCharacters[md][0]);
	if(res == 0)
	    return specialCharacters[md][1];
	if(res < 0)
	    return bsearch(wrd, start, md);
	return bsearch(wrd, md+1, end);
    }
	
    /**
     * Case-sensitive exact match, for example "eacute" rather than "&eacute;". Returns null for
     * unknown keys.
     */
    public static String getNormal(String wrd){
	return bsearch(wrd, 0, specialCharacters.length);
    }

    private static boolean special(char c){
	char[] special = {'ö', 'ø','ó','ú','õ','ð','ò'};
	boolean found = false;
	// Linear scan over the seven characters, stopping at the first match.
	for(int i=0; i<special.length && !found; i++){
	    if(special[i] == c){
		found = true;
	    }
	}
	return found;
    }

    /**
     * Keeps, in order, every character not in the special set, so a word made only of them returns
     * empty.
     */
    public static String getArabicNormal(String wrd){
	StringBuffer nstr = new StringBuffer();
	char[] chars = wrd.toCharArray();
	for(int i=0; i<chars.length; i++){
	    if(special(chars[i]))
		continue;
	    nstr.append(chars[i]);
	}
	// Each call prints its result to standard output.
	System.out.println(nstr.toString());
	return nstr.toString();
    }

    public static void main(String[] argv){
	// Both calls print their stripped results, and the return values are discarded.
	getArabicNormal("\u00c7\u00da\u00e3\u00e1\u00e6\u00c7");
	getArabicNormal("úÇöäúÓóÇäõ");
    }
}
