/*
 * Stems Arabic (cp1256) words by stripping prefixes and suffixes, and accepts a candidate only
 * when it appears in a dictionary, a stopword set or a local-context set built from training text.
 * The constructor must load stopwords first, because that step sets the charset that encode
 * depends on; then it loads the dictionary files and an irregular-form table whose targets also
 * join the dictionary. simpleStem normalizes letters, splits the input, and passes each token to
 * stemWord for prefix removal. A token that finds no match goes on to removePost for suffix and
 * pattern rules, and from there to ArStemmer.simpleStem if nothing changed. Prefix and suffix
 * literals are written as cp1252 text and pass through encode before being matched.
 */
package JalviVex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class AdvArStemmer {
	/**
	 * Holds each stopword-file line after ArStemmer.simpleStem has processed it. Membership here
	 * counts as a successful stem, and tokens found here are kept out of dict and localContext.
	 */
	HashSet AstopWords = new HashSet();
	private int max_num_byte_read = 80000; // the maximum number of characters
											// to be read from the input file
	private String stpWdsFile = "arabicStops.txt";
	/**
	 * Filled from d.txt and d2.txt when loadFiles runs with train false, and from the right-hand
	 * column of irreg.txt. A stripped candidate found here is returned at once.
	 */
	HashSet dict = new HashSet();
	/**
	 * Filled only by test(), with stems that were neither stopwords nor dictionary entries.
	 */
	HashSet stemDict = new HashSet();
	/**
	 * Filled by getSingleFeatures with train true, or rebuilt by setLocalContext. Most stripping
	 * rules treat a hit here as a weaker match than a dict hit.
	 */
	HashSet localContext = new HashSet();
	/**
	 * Maps a whole word to a replacement form. removePost looks it up before any suffix rule runs.
	 */
	TreeMap irreg = new TreeMap();
	/**
	 * When true, the data files are read as classpath resources next to this class; when false,
	 * they are read as filesystem paths.
	 */
	boolean web = true;
	/**
	 * Charset name taken from the stopword reader. It is set only when web is true, and encode
	 * reads it on every call.
	 */
	String enc;
	/**
	 * When true, simpleStem hands a token that removePost left untouched to ArStemmer.simpleStem.
	 */
	boolean enforceStemming = true;

	public AdvArStemmer() {
		// Must run first: it sets enc, which encode needs, and the stopword set is used to filter
		// the dictionary tokens loaded next.
		initStopWords(stpWdsFile); // loading stopwords

		// loading dictionaries
		String[] files = { "d.txt", "d2.txt" };
		loadFiles(files, false);
		loadIrreg("irreg.txt");
	}

	public void enforceStemming(boolean enf) {
		enforceStemming = enf;
	}

	/**
	 * Strips the encoded prefix from the trimmed word unless the whole word is already a
	 * dictionary entry; otherwise it returns the word unchanged.
	 */
	public String forceRemovePre(String in, String pre) {
		pre = encode(pre);
		in = in.trim();
		if (dict.contains(in)) {
			return in;
		} else if (in.startsWith(pre)) {
			return in.substring(pre.length());
		} else {
			return in;
		}
	}

	/**
	 * Strips one encoded prefix and accepts the remainder if it, or its removePost form, is in
	 * dict, the stopwords or localContext. A dict hit sets both result flags true, while a
	 * stopword or context hit sets only the last one. The word must keep at least two characters
	 * after the prefix: with a one-character prefix, a two-letter word returns unchanged and a
	 * three-letter word is tried.
	 */
	public result removeExtraChar(String pre, String s) {
		if (s.length() - pre.length() < 2) {
			return new result(s, false);
		}

		String t = s.substring(pre.length());

		if (s.startsWith(pre)) {
			if (dict.contains(t)) {
				return new result(t, true, true);
			} else if (AstopWords.contains(t) || localContext.contains(t)) {
				return new result(t, false, true);
			}

			// Suffix stripping is attempted only after the bare remainder misses every set.
			t = removePost(t);
			if (dict.contains(t)) {
				return new result(t, true, true);
			} else if (AstopWords.contains(t) || localContext.contains(t)) {
				return new result(t, false, true);
			}
		}
		return new result(s, false);
	}

	/**
	 * Words shorter than four characters are returned unchanged. A word starting with the first
	 * two-character literal is tried with two and then one character removed, and is returned
	 * flagged as changed even when neither try matches.
	 */
	public result removePre(String s) {
		s = s.trim();
		String t;
		if (s.length() < 4) {
			return new result(s, false);
		}
		if (s.startsWith(encode("áÇ"))) {
			t = s.substring(2);
			if (dict.contains(t)) {
				return new result(t, true, true);
			} else if (AstopWords.contains(t) || localContext.contains(t)) {
				return new result(t, false, true);
			}
			t = s.substring(1);
			if (dict.contains(t)) {
				return new result(t, true, true);
			} else if (AstopWords.contains(t) || localContext.contains(t)) {
				return new result(t, false, true);
			} else {
				return new result(s, false, true);
			}
		}
		// The loop tests every prefix in this list. A dict hit returns at once; otherwise the last
		// matching entry in list order sets the candidate.
		String[] pres = { "á", "Çá", "æÇá", "ÈÇá", "ßÇá", "ÝÇá", "áá", "æÈÇá",
				"æáá", "æßÇá", "æÝÇá" };

		String possible = s;
		for (int i = 0; i < pres.length; i++) {
			String pre = encode(pres[i]);
			if (s.startsWith(pre) && s.length() - pres[i].length() > 1) {

				t = s.substring(pre.length());
				if (dict.contains(t)) {
					return new result(t, true, true);
				} else {
					possible = t;
				}
			}
		}
		// Reference comparison is intended here: possible is reassigned only to a substring
		// starting past a non-empty prefix, which is a new object. It therefore equals s only if
		// no prefix matched.
		if (possible == s) {
			return new result(s, false);
		} else {
			return new result(possible, false, true);
		}
	}

	/**
	 * Reinterprets the cp1252 bytes of a source literal as cp1256, so Latin-looking literals
	 * become the matching cp1256 characters. When the platform charset is already cp1252 the input
	 * passes through unchanged. If a charset is unsupported, the method returns a single space.
	 */
	public String encode(String input) {
		try {
			if (enc.equalsIgnoreCase("cp1252")) {
				return input;
			}

			byte[] mod = input.getBytes("cp1252");
			return new String(mod, "cp1256");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return " ";
		}
	}

	/**
	 * Tries a fixed cascade of suffix and pattern rules, returning the first candidate found in
	 * dict, the stopwords or localContext. Several steps instead replace s with a candidate found
	 * only in localContext, so later steps work on the shortened word, and that shortened word is
	 * what the method returns if nothing else matches. Words under three characters are returned
	 * unchanged.
	 */
	public String removePost(String s) {
		s = s.trim();

		if (s.length() < 3) {
			return s;
		}
		String irr = (String) irreg.get(s);
		if (irr != null) {
			return irr;
		}
		String post1 = encode("ÇÊ"); // 2 las ta
		String post2 = encode("ÇÊå");// 3 las tauh
		String post3 = encode("íÇÊ");
		String r = encode("ÇÊåÇ");
		boolean mfound = false;
		String result = s;
		// The three-character suffix is only tried on words longer than five characters, so at
		// least three characters remain.
		if (s.endsWith(post3) && s.length() > 5) {
			result = s.substring(0, s.length() - post3.length());
			if (dict.contains(result)) {
				mfound = true;
				return result;
			}
		}
		// The stem left after removing either two-character or three-character suffix is checked
		// bare and then with each of two encoded endings appended. If it ends in the encoded
		// literal used at the last branch, it carries on as the new s; otherwise the method
		// returns the unstripped word and skips every later rule.
		if (!mfound
				&& (s.endsWith(post1) || (s.endsWith(post2) && s.length() > 4) || (s
						.endsWith(post2) && s.length() > 5))) {
			String post;
			if (s.endsWith(post1)) {
				post = post1;
			} else {
				post = post2;
			}

			result = s.substring(0, s.length() - post.length());
			if (dict.contains(result)) {
				return result;
			} else if (dict.contains(result + encode("É"))) {
				return result + encode("É");
			} else if (dict.contains(result + encode("å"))) {
				return result + encode("É");
			} else if (AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			} else if (AstopWords.contains(result + encode("É"))
					|| localContext.contains(result + encode("É"))
					|| AstopWords.contains(result + encode("å"))
					|| localContext.contains(result + encode("å"))) {
				return result + encode("É");
			} else if (result.endsWith(encode("í"))) {
				s = result;
			} else {
				return s;
			}
		}

		// try removing each suffix in turn
		String[] posts = new String[] { "åÇ", "æä", "æÇ", "íä", "Çä", "í",
				"íÉ", "íå", "åã", "å" };

		// Within the loop, a localContext hit replaces s, so later suffixes in the list are
		// matched against the already shortened word.
		if (s.length() > 2) {
			for (int i = 0; i < posts.length; i++) {
				String post = encode(posts[i]);
				if (s.endsWith(post)) {
					result = s.substring(0, s.length() - post.length());
					if (dict.contains(result) || AstopWords.contains(result)) {
						return result;
					} else if (localContext.contains(result)) {
						s = result;
					}
					// A final character equal to the encoded literal is swapped for the other
					// encoded ending, and the dict, stopword and context checks are repeated.
					if (result.endsWith(encode("Ê"))) {

						StringBuffer temp = new StringBuffer(result);
						temp.setCharAt(result.length() - 1, charEnc('É'));
						result = temp.toString();
					}
					if (dict.contains(result) || AstopWords.contains(result)) {
						return result;
					} else if (localContext.contains(result)) {
						s = result;
					}
				}
			}
		}

		String post = encode("Ç");
		result = s;
		if (s.endsWith(post) && s.length() > 1) {
			result = s.substring(0, s.length() - post.length());
			if (dict.contains(result) || AstopWords.contains(result)) {
				return result;
			} else if (localContext.contains(result)) {
				s = result;
			}
		}

		result = s;
		// Rebuilds a five-letter pattern: with characters a, b, c, d, e where c and d are the two
		// tested letters and e is not the excluded one, it forms a, b, the inserted letter, e,
		// then the appended ending. That gives five characters again.
		if (result.length() == 5 && s.charAt(3) == charEnc('Æ')
				&& s.charAt(2) == charEnc('Ç')
				&& s.charAt(4) != charEnc('í')) {

			result = result.substring(0, 2) + encode("í")
					+ result.substring(4, 5);
			result = result + encode("É");

			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			}
		}

		result = s;
		post = encode("ÇíÇ");
		if (result.endsWith(post)) {
			result = s.substring(0, s.length() - post.length());
			result = result + encode("íÉ");
			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			}
		}

		result = s;
		// Requires more than four characters, so at least four remain after the last character is
		// dropped.
		if (result.length() > 4
				&& (result.endsWith(encode("É")) || result.endsWith(encode("å")))) {
			result = s.substring(0, s.length() - 1);
			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			}
		}

		// A three-letter word is tried with the ending appended, since a bare three-letter form
		// reaching this step has already missed the sets.
		if (s.length() == 3) {
			result = s + encode("É");
			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			}
		}

		// start check jm' dialect ===jm' al fusha

		// forget shadda as in the case dhalima
		StringBuffer temp = new StringBuffer(s);

		if (s.length() == 4 && s.charAt(2) == charEnc('æ')) {
			temp.deleteCharAt(2);
			result = temp.toString();

			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			} else {
				result = result + encode("É");
				if (dict.contains(result) || AstopWords.contains(result)
						|| localContext.contains(result)) {
					return result;
				}
			}
		}

		// as the case mot3bata
		temp = new StringBuffer(s);
		if (s.length() > 2 && s.charAt(2) == charEnc('Ç')) {
			temp.deleteCharAt(2);
			result = temp.toString();

			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				return result;
			} else if (dict.contains(result + encode("É"))
					|| AstopWords.contains(result + encode("É"))
					|| localContext.contains(result + encode("É"))) {
				return result + encode("É");
			}

		}

		// as the case of al mot3bata = al ta3bari
		temp = new StringBuffer(s);
		// When the first letter is removed and the shorter word matches, s is replaced, so the
		// checks below run on the shortened word.
		if (temp.charAt(0) == charEnc('Ç')) {
			temp.deleteCharAt(0);
			result = temp.toString();

			if (dict.contains(result) || AstopWords.contains(result)
					|| localContext.contains(result)) {
				s = result;

			}
			String r2 = result;

			StringBuffer temp2 = new StringBuffer(r2);
			// Drops a final ending and inserts the tested letter at index 2. For example, four
			// characters w x y E become w x, the inserted letter, then y.
			if (r2.endsWith(encode("É")) && r2.length() > 3) {
				temp2.deleteCharAt(temp2.length() - 1);
				temp2.insert(2, charEnc('Ç'));
				r2 = temp2.toString();

				if (dict.contains(r2) || AstopWords.contains(r2)
						|| localContext.contains(r2)) {
					return r2;
				}
			}

			// as the case mot3ba
			if (result.length() == 4 && temp.charAt(2) == charEnc('Ç')) {
				temp.deleteCharAt(2);
				result = temp.toString();
				if (dict.contains(result + encode("É"))
						|| AstopWords.contains(result + encode("É"))
						|| localContext.contains(result + encode("É"))) {
					return result + encode("É");

				} else if (dict.contains(result)
						|| AstopWords.contains(result)
						|| localContext.contains(result)) {
					return result;
				}

			}

		}

		// heena mthl shddan
		result = s;
		// A four-letter word with the tested letter at index 2 whose second and fourth characters
		// are equal returns its first two characters unconditionally, without any set lookup.
		if (result.length() == 4 && result.charAt(2) == charEnc('æ')
				&& result.charAt(1) == result.charAt(3)) {
			return result.substring(0, 2);
		}

		// forget shadda annd take ta as in the case of al mot3bata = al
		// ta3bari
		result = s;
		// Removes the character at index 1 and keeps the rest. Unlike most steps, dict and
		// stopword hits on the bare form are checked before the ending-appended form, and a
		// localContext hit only after both.
		if (result.length() > 3 && result.charAt(1) == charEnc('æ')
				&& result.charAt(2) == charEnc('Ç')) {
			result = result.substring(0, 1) + result.substring(2);
			if (dict.contains(result) || AstopWords.contains(result)) {
				return result;
			} else if (dict.contains(result + encode("É"))
					|| AstopWords.contains(result + encode("É"))
					|| localContext.contains(result + encode("É"))) {
				return result + encode("É");
			} else if (localContext.contains(result)) {
				return result;
			}
		}
		return s;
	}

	/**
	 * Folds letter variants into one form: a final letter and a two-character ending are each
	 * rewritten, three letters are mapped to one, and every occurrence of one character is
	 * deleted. All of these are compared as encoded literals.
	 */
	public String replaceChars(String word) {
		if (word.endsWith(encode("ì"))) {
			word = word.substring(0, word.length() - 1) + encode("í");
		}
		word = word.replace(charEnc('Ã'), charEnc('Ç'));
		word = word.replace(charEnc('Å'), charEnc('Ç'));
		word = word.replace(charEnc('Â'), charEnc('Ç'));
		word = word.replaceAll(encode("Ü"), "");

		if (word.endsWith(encode("Çð"))) {
			word = word.substring(0, word.length() - 2) + encode("Ç");
		}
		return word;
	}

	/**
	 * Only the text before the first space is normalized and stripped, and the remainder,
	 * including its leading space, is appended back unchanged. A string with no space, or one
	 * starting with a space, is processed whole without replaceChars.
	 */
	public String removeSinglePre(String org) {
		String s = org;
		int i = s.indexOf(" ");
		String s2 = "";
		if (i > 0) {
			s2 = s.substring(i);
			s = s.substring(0, i);
			s = replaceChars(s);
		}

		if (dict.contains(s) || AstopWords.contains(s)) {
			return s + s2;
		}

		// A word whose swapped final ending forms a dictionary entry is returned as is.
		if (s.endsWith(encode("É"))
				&& dict.contains(s.substring(0, s.length() - 1) + encode("å"))) {
			return s + s2;
		} else if (s.endsWith(encode("å"))
				&& dict.contains(s.substring(0, s.length() - 1) + encode("É"))) {
			return s + s2;
		}

		result r = new result(s, false);

		// Each try receives the same word, because a miss returns its input; the first prefix that
		// produces a hit wins.
		r = removeExtraChar(encode("æ"), r.stem);
		if (r.changed)
			return r.stem + s2;

		r = removeExtraChar(encode("Ý"), r.stem);
		if (r.changed)
			return r.stem + s2;

		r = removeExtraChar(encode("È"), r.stem);
		if (r.changed)
			return r.stem + s2;

		r = removeExtraChar(encode("á"), r.stem);
		if (r.changed)
			return r.stem + s2;

		r = removeExtraChar(encode("ß"), r.stem);
		if (r.changed)
			return r.stem + s2;

		r = removeExtraChar(encode("ä"), r.stem);
		return r.stem + s2;

	}

	/**
	 * Accepts the word as is if it is in dict or the stopwords, or if swapping its final ending
	 * gives a dictionary entry. Otherwise it tries removePre, and only when removePre left the
	 * word unchanged does it try the single-letter prefixes in order.
	 */
	private result stemWord(String s) {
		if (dict.contains(s) || AstopWords.contains(s)) {
			return new result(s, true);
		}
		if (s.endsWith(encode("É"))
				&& dict.contains(s.substring(0, s.length() - 1) + encode("å"))) {
			return new result(s, true);
		} else if (s.endsWith(encode("å"))
				&& dict.contains(s.substring(0, s.length() - 1) + encode("É"))) {
			return new result(s, true);
		}

		result r = removePre(s);
		if (r.found) {
			return r;
		}

		if (!r.changed) {
			r = removeExtraChar(encode("æ"), r.stem);
			if (r.found) {
				return r;
			}

			r = removeExtraChar(encode("Ý"), r.stem);
			if (r.found) {
				return r;
			}

			r = removeExtraChar(encode("È"), r.stem);
			if (r.found) {
				return r;
			}

			r = removeExtraChar(encode("á"), r.stem);
			if (r.found) {
				return r;
			}

			r = removeExtraChar(encode("ß"), r.stem);
			if (r.found) {
				return r;
			}

			// The last prefix's result is returned whether or not it matched, so the caller checks
			// the found flag itself.
			r = removeExtraChar(encode("ä"), r.stem);
		}
		return r;
	}

	/**
	 * Tokens are separated by space, &, _, - and one encoded character, and their stems are joined
	 * with single spaces. An empty or all-delimiter input gives an empty string.
	 */
	public String simpleStem(String s) {
		s = s.trim();
		// normalize letter variants
		s = replaceChars(s);

		StringTokenizer par = new StringTokenizer(s, encode(" &_-Ü"), false);

		String root = "", curr = "";
		while (par.hasMoreTokens()) {
			result r = stemWord(par.nextToken());

			if (r.found) {
				root = root + " " + r.stem;

				continue;
			}
			curr = removePost(r.stem);
			// Reference comparison: the fallback runs only when removePost returned its own input
			// object, meaning no rule fired and s was never replaced.
			if (enforceStemming && curr == r.stem) {
				curr = ArStemmer.simpleStem(curr);
			}
			root = root + " " + curr;
		}
		return root.trim();
	}

	/**
	 * Prints the simpleStem output of each line of the file to standard output. Errors are printed
	 * and stop the reading.
	 */
	public void load(String fn) {
		try (FileReader fr = new FileReader(fn)) {
			BufferedReader br = new BufferedReader(fr);
			String s = br.readLine();
			while (s != null) {
				System.out.println(simpleStem(s));
				s = br.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isNum(String inStr) {
		// Also matches the empty string. Since digits are tokenizer delimiters here, a token made
		// only of digits never reaches this check.
		return inStr.matches("\\d*");
	}

	/**
	 * Encodes a single character and returns the first character of the result, so it shares
	 * encode's dependence on enc.
	 */
	private char charEnc(char e) {
		char[] d = { e };
		String g = new String(d);

		g = encode(g);
		return g.charAt(0);
	}

	// loading stopwords
	public void initStopWords(String file) {
		try {
			BufferedReader br;
			if (web) {
				InputStream in = getClass().getResourceAsStream(file);
				InputStreamReader fr = new InputStreamReader(in);
				enc = fr.getEncoding();
				ArStemmer.enc = enc;
				br = new BufferedReader(fr);
			} else {
				File f = new File(file);
				FileReader fr = new FileReader(f);
				br = new BufferedReader(fr);
			}
			String s = br.readLine();
			while (s != null) {
				s = ArStemmer.simpleStem(s);
				AstopWords.add(s);
				s = br.readLine();
			}
			br.close();
			System.err.println("Stopwords: " + AstopWords.size());
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	// loading irregular word list
	public void loadIrreg(String file) {
		try {
			BufferedReader br;
			if (web) {
				InputStream in = getClass().getResourceAsStream(file);
				InputStreamReader fr = new InputStreamReader(in);
				br = new BufferedReader(fr);
			} else {
				File f = new File(file);
				FileReader fr = new FileReader(f);
				br = new BufferedReader(fr);
			}
			String s = br.readLine();
			StringTokenizer par;
			int i = 1;
			while (s != null) {

				par = new StringTokenizer(s, " \t", false);

				if (par.countTokens() != 2) {
					System.out
							.println("Error reading irregular file list. (Line: "
									+ i + ")");
				} else {
					String f = par.nextToken();
					String f2 = par.nextToken();
					irreg.put(f, f2);
					dict.add(f2);
				}
				s = br.readLine();
				i++;
			}
			br.close();
			System.out.println("Irregualar Terms: " + irreg.size());
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	// getting file contents for parsing
	public String getFileContents(String file) {
		String result = "";
		try {
			BufferedReader br;
			if (web) {
				InputStream in = getClass().getResourceAsStream(file);

				InputStreamReader fr = new InputStreamReader(in);
				br = new BufferedReader(fr);
			} else {
				File f = new File(file);
				FileReader fr = new FileReader(f);
				br = new BufferedReader(fr);
			}
			String s = br.readLine();

			while (s != null) {
				result = result + s + " ";
				s = br.readLine();

			}

			br.close();

		} catch (Throwable t) {
			t.printStackTrace();
		}
		return result;
	}

	// tokenize a document and add its terms to the dictionary or the local context
	public void getSingleFeatures(String fName, boolean train) {

		String INPUT = getFileContents(fName);
		String tok;

		if (INPUT == null) {
			System.err.println("nulll");
			return;
		}
		// tokenizing
		StringTokenizer par = new StringTokenizer(INPUT,
				" \",%/&-_[]¿.|¡():?;{}“”+'’’><=*^@#$!\n\r\t1234567890", false);

		int x = par.countTokens();
		for (int i = 0; i < x; i++) {
			tok = par.nextToken();

			tok = tok.trim();
			tok = replaceChars(tok);
			if (tok.length() > 1 && !isNum(tok) && !AstopWords.contains(tok)) {
				if (train) {
					localContext.add(tok);
				} else {
					dict.add(tok);
				}

			}

		}

	}

	/**
	 * Replaces localContext with a new set built from the given text, using the same tokenizing
	 * and filtering as getSingleFeatures.
	 */
	public void setLocalContext(String input) {
		localContext = new HashSet();
		StringTokenizer par = new StringTokenizer(input,
				" \",%/&-_[]¿.|¡():?;{}“”+'’’><=*^@#$!\n\r\t1234567890", false);

		String tok;
		int x = par.countTokens();
		for (int i = 0; i < x; i++) {
			tok = par.nextToken();
			tok = tok.trim();
			tok = replaceChars(tok);
			if (tok.length() > 1 && !isNum(tok) && !AstopWords.contains(tok)) {
				localContext.add(tok);
			}

		}

	}

	/**
	 * Prints each context term whose stem is not a stopword, not in dict and not already seen. It
	 * collects those stems into stemDict and then prints the counts and every collected stem.
	 */
	public void test() {

		Object[] terms = localContext.toArray();
		Vector seen = new Vector();
		System.out.println("# of terms:" + terms.length);
		for (int i = 0; i < terms.length; i++) {
			String term = (String) terms[i];
			String stem = simpleStem(term);
			if (AstopWords.contains(stem) || seen.contains(stem)
					|| AstopWords.contains(stem) || dict.contains(stem)) {

			} else {
				System.out.println("term:" + term + ", stem:" + stem
						+ ", in Dict: " + dict.contains(stem));
				stemDict.add(stem);
				seen.add(term);
			}
		}
		System.out.println("# of unique: " + seen.size());
		Object[] stems = stemDict.toArray();
		System.out.println("# of stems:" + stems.length);
		for (int i = 0; i < stems.length; i++) {
			System.out.println(stems[i]);
		}

	}

	/**
	 * Returns one report string per context term whose stem is not a stopword, recording the term,
	 * its stem and whether the stem is in dict.
	 */
	public HashSet getStems() {
		Object[] terms = localContext.toArray();
		Vector seen = new Vector();
		String stem;
		String term;
		HashSet result = new HashSet();
		System.out.println("len" + terms.length);
		for (int i = 0; i < terms.length; i++) {
			term = (String) terms[i];
			stem = simpleStem(term);
			if (AstopWords.contains(stem) || seen.contains(term)) {

			} else {
				String termStr = "term:" + term + ", stem:" + stem
						+ ", in Dict: " + dict.contains(stem);
				result.add(termStr);
				seen.add(term);
			}
		}

		return result;
	}

	// load files
	public void loadFiles(String[] files, boolean train) {
		for (int i = 0; i < files.length; i++) {
			System.err.println("loading file: " + files[i]);
			getSingleFeatures(files[i], train);
		}
	}

	// getting the content of the files as bytes
	public byte[] get_text_file_content(String str_file) {
		byte[] byte_content = new byte[0];
		try {
			FileReader file_in = new FileReader(str_file);
			int in = 0;
			int counter = 0;
			byte[] byte_temp_content = new byte[max_num_byte_read]; // input beyond this size is cut off
			while ((in = file_in.read()) != -1 && counter < max_num_byte_read) {
				byte_temp_content[counter] = (byte) in;
				counter++;
			}// end while

			byte_content = new byte[counter];
			System.arraycopy(byte_temp_content, 0, byte_content, 0, counter);

			file_in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return byte_content;

	}

	public static void main(String argv[]) {
		AdvArStemmer t = new AdvArStemmer();

		String[] files2 = { "Stemtest.txt", "Stemtest2.txt", "stemtest3.txt",
				"Stemtest4.txt", "Stemtest5.txt", "Stemtest6.txt",
				"Stemtest7.txt", "Stemtest8.txt", "Stemtest9.txt",
				"Stemtest10.txt", "Stemtest11.txt", "Stemtest12.txt",
				"Stemtest13.txt", "Stemtest14.txt", "Stemtest15.txt",
				"Stemtest16.txt", "Stemtest17.txt", "Stemtest18.txt", "test2.txt"
				 };

		// The test files fill localContext rather than dict, and test() then reports how their
		// terms stem.
		t.loadFiles(files2, true);
		t.test();
	}
}
