/*
 * Extracts weighted key phrases from an English or Arabic text. findPhrases scans tokens and grows
 * a phrase while each extension still recurs in the text, as counted by the Termer, and keeps the
 * longest runs in the phrases map keyed by stem. calcWeights scores each entry as idf from a
 * preloaded term table times its share of all entries times a length-and-position weight, and the
 * refine methods drop or demote entries contained in stronger ones. Callers construct the object,
 * call init to load the tables and build the Termer, then use getTopN or a feature method, each of
 * which resets the per-text fields and reruns scan, weighting and refinement, so every run
 * overwrites the previous run's state.
 */
package JalviVex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import weka.core.stemmers.IteratedLovinsStemmer;

public final class Counter3 {

	/**
	 * Text under analysis; every entry point that sets it lower-cases it for English, and
	 * findPhrases and buildSingles read it.
	 */
	private String INPUT="";
	private boolean found;
    /**
     * Stop-word list loaded in the constructor, from the classpath when web is set, otherwise from
     * the working directory; its words are checked for both languages.
     */
    private String stpWdsFile = "arabicStops.txt";
    /**
     * Stop words stored after ArStemmer.simpleStem, so they are compared with stemmed tokens.
     */
    HashSet AstopWords=new HashSet();
    private HashMap words =new HashMap();
    /**
     * Entries for the current text keyed by stem; addPhrase and buildSingles keep each key equal
     * to the entry's wd, which filterPhrases and calcWeights rely on when removing by wd.
     */
    private HashMap phrases =new HashMap();
    boolean arabic=true;
    /**
     * Passed to simplePhrase as usePos, but findPhrases turns it off for texts under 250 tokens.
     */
    boolean applyPosRules=true;
    /**
     * When false, findPhrases scans every token instead of stopping at cutoff.
     */
    boolean useCut=true;
    boolean refinePhr=true;
    /**
     * Arabic term table from Arfil.pro, mapping an enc-converted stem to an Integer that
     * calcWeights divides into the document total for idf.
     */
    Hashtable aTerms=new Hashtable();
    
    Hashtable eTerms=new Hashtable();
    /**
     * Document totals read ahead of each table; if a table fails to load they stay 1 and terms
     * default to count 1, so idf is log10(1/1) = 0 and every weight becomes 0.
     */
    int adocsNo=1;
    int edocsNo=1;
    Stemmer stemmer=new Stemmer();
    AdvArStemmer aStemmer=new AdvArStemmer();
    HashMap seenTerms=new HashMap();
    HashSet added=new HashSet();
    HashMap overlap=new HashMap();
    HashSet phraseStops=new HashSet();
    HashSet phraseLows=new HashSet();
    /**
     * Phrases dropped by addPhrase when their stem equals an entry, and removed by exact key in
     * refine2 and removeExtra.
     */
    String[] stopPs= {"large number","small number","high level","low level"
    ,"new way","require","remove","put","allow","turn","grow evidence"
    ,"system","impossible","use","new","remain","increase","forbid","derease"
    ,"contain","like","high","low","based","better","worse","adopt","likely"
    ,"provide","large","largely","big","small","great","listen","develop"
    ,"define","defin","rapid increase","proposed","take place","one"};
    String[] lows= {};
    boolean debug=false;
    /**
     * Counts of entries with 1 to 4 words at indexes 0 to 3; index 4 is never incremented.
     */
    int[] lens=new int[5];
    /**
     * Upper bound on characters read by get_text_file_content.
     */
    private int max_num_byte_read = 80000;
    /**
     * Set by findPhrases only for Arabic texts under 50 tokens; it makes flushPhrases keep
     * qualifying shorter prefixes and calcWeights drop one-off entries.
     */
    boolean filterShort=false;
    /**
     * Chooses classpath resources over file-system paths for the stop words and term tables.
     */
    boolean web=true;
    /**
     * True once calcWeights has applied adjW; findPhrases clears it, so the second calcWeights of
     * a run only recomputes idf-based weights.
     */
    boolean adjusted=false;

    /**
     * Built by init; setArabic and findPhrases call it, so init must run before either.
     */
    Termer termer;
    
    /**
     * Token count of the last scan.
     */
    int size=1;
    /**
     * Smallest token position of any flushed phrase, starting from the token count.
     */
    int offset=0;

    // Delimiters of candidate phrases, shared with Termer so that both split a text alike.
    static final String PHRASE_DELIMS=" \",%/[]¿.|¡():?;{}“”+’’><=@#$!*\n\r\t";

    /**
     * Token limit for the scan, also passed to adjW.
     */
    int cutoff=1100;
    /**
     * Divisor and cap for the length factor in calcWeights, set together by setFac.
     */
    float div=2.3f;
    float upper=3;

    /**
     * Sets up only the stop-word sets; init must still be called to load the term tables and build
     * the Termer.
     */
    public Counter3() {
    	initStopWords(stpWdsFile);
    	for (int i = 0; i < stopPs.length; i++) {
    		phraseStops.add(stopPs[i]);
    	}
    	for (int i = 0; i < lows.length; i++) {
    		phraseLows.add(lows[i]);
    	}
    }

    
    public void setCutOff(int cut){
    	cutoff=cut;
    }

    public void useCutOff(boolean cut){
    	useCut=cut;
    }

    public void applyPositionRules(boolean usePos){
    	applyPosRules=usePos;
    }

    public void refinePhrases(boolean val){
    	refinePhr=val;
    }

    /**
     * Takes effect only in a calcWeights call whose adjusted flag is clear.
     */
    public void setFac(float fac,float up){
    	div=fac;
    	upper=up;
    }
    
    /**
     * Removes entries with at most minl words or a count of at most minC; with (1,1), as
     * getPhrases uses, only phrases of two or more words seen at least twice remain. Iterating a
     * snapshot array keeps removals from disturbing the loop.
     */
    public void filterPhrases(int minl, int minC){
        Object[] all=phrases.values().toArray();
        for (int i = 0; i < all.length; i++) {
            simplePhrase t = (simplePhrase) all[i];
            if (t.len<=minl || t.getCount()<=minC) {
                phrases.remove(t.wd);
            }
        }
    }
    
    /**
     * Heavier normalisation used by getTopN to spot near-duplicates: English phrases go word by
     * word through IteratedLovinsStemmer and are rejoined with single spaces, while Arabic falls
     * back to stem.
     */
    public String strongStem(String wd){
        if (arabic) {
            return stem(wd);
        } else {
            StringTokenizer tk=new StringTokenizer(wd," ");
            String stemmed="";
            IteratedLovinsStemmer ls=new IteratedLovinsStemmer();
            while (tk.hasMoreTokens()) {
                stemmed+=" "+ls.stem(tk.nextToken());
            }
            stemmed=stemmed.trim();
            return stemmed;
        }
    }
    
    /**
     * Adds single-word entries from the INPUT field, which callers set first; tokens are also
     * split on digits and apostrophes and stemmed, and those longer than 2 characters (1 for
     * Arabic), not numeric and in neither stop list raise an existing entry's tCount or create one
     * with count 1.
     */
    public void buildSingles(String txt) {
        int min=2;
        if (arabic) {
            min=1;
        }
        StringTokenizer par=new StringTokenizer(INPUT," \",%/[]¿.|¡():? ;{}“”+'’’><=@#$!01234567890\n\r\t", false);
        int x=par.countTokens();
        for (int i = 0; i < x; i++) {
            String tok=stem(par.nextToken().trim());
            if (tok.length()>min && !isNum(tok) && !StopWords.contains(tok) && !AstopWords.contains(tok)) {
                if (phrases.containsKey(tok)) {
                    simplePhrase t = (simplePhrase) phrases.get(tok);
                    t.tCount++;
                } else {
                    simplePhrase t=new simplePhrase(tok, 1, 1, 1,-1,false,false);
                    phrases.put(tok, t);
                }
            }
        }
    }

    public void test(String txt) {
        Keyword[] keys= getPhrases(txt);
        if (keys==null) {
            System.out.println("returning");
            return;
        }
        System.out.println("len:"+keys.length);
        for (int i = 0; i < keys.length; i++) {
            System.out.println("k: "+keys[i]);
        }
    }

    public void testIT(String fn){
        initResources(fn);
        printPhrases();
    }
    
   
    /**
     * Multi-word phrases from findPhrases are cut to those seen at least twice, then singles from
     * buildSingles are added; each Keyword pairs the entry's stemmed text with its count. Returns
     * null, not an empty array, when nothing is found, and needs init first because findPhrases
     * uses the Termer.
     */
    public Keyword[] getPhrases(String txt) {
        phrases=new HashMap();
        INPUT=txt;
        if (!arabic) {
            INPUT=INPUT.toLowerCase();
        }
        findPhrases();
        filterPhrases(1,1);
        buildSingles(txt);
        Object[] all=phrases.values().toArray();
        int len=all.length;
        if (len<1) {
            return null;
        }
        Keyword[] result=new Keyword[len];
        for (int i = 0; i < len; i++) {
            simplePhrase t = (simplePhrase) all[i];
            result[i]=new Keyword(stem(t), t.getCount());
        }
        return result;
    }
    
    /**
     * Also switches the Termer's language, so init must have built it.
     */
    public void setArabic(boolean ar){
        arabic=ar;
        termer.setAr(ar);
    }
    
    /**
     * Loads the English table, then the Arabic one, and builds the Termer with the current
     * language flag and the stop words read in the constructor.
     */
    public void init(){
        loadTerms("termsShort.pro", false);
        loadTerms("Arfil.pro", true);
        termer=new Termer(arabic, AstopWords,aStemmer);
    }


    /**
     * Runs the file pipeline on the first argument, or on the built-in test path when none is
     * given, and prints the result.
     */
    public static void main(String[] argv) {
        Counter3 test=new Counter3();
        test.init();
        if (argv.length > 0) {
            test.testIT(argv[0]);
        } else {
            test.testIT("");
        }
    }

    /**
     * Read the stopwords from file
     */
    public void initStopWords(String file)
    {
        BufferedReader br;
        try {
        	if (web) {
                InputStream in = this.getClass().getResourceAsStream(file); 
                System.out.println("kkk");
        		InputStreamReader fr=new InputStreamReader(in);
        		br = new BufferedReader(fr);
        	} else{
        		File f = new File(file);
        		FileReader fr = new FileReader(f);
        		br = new BufferedReader(fr);
        	}
            String s = br.readLine();
            while (s != null) {
                s=ArStemmer.simpleStem(s.trim());
                AstopWords.add(s);
                s = br.readLine();
            }
            br.close();
            System.err.println("Stopwords: " + AstopWords.size());
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

    
    
    /**
     * Reads a serialized stream holding an Integer document total followed by a Hashtable, and
     * stores them in the Arabic or English fields as ar says. A ClassNotFoundException is reported
     * and the stream is still closed; on an IOException the previous values stay.
     */
    public void loadTerms(String filename, boolean ar) {
        FileInputStream f=null;
    	
    	 InputStream in = null;
        long t1=System.currentTimeMillis();
        try {
        	ObjectInputStream is;
               	if (web) {
               		 in = this.getClass().getResourceAsStream(filename); 
               		is = new ObjectInputStream(in);
               	} else {
               		f = new FileInputStream(filename);
               		is = new ObjectInputStream(f);
               	}
            
            try {
                if (ar) {
                    adocsNo = ((Integer) is.readObject()).intValue();
                    System.err.println("Arabic Docs used: "+adocsNo);
                    System.err.println("loading terms");
                    aTerms = (Hashtable) is.readObject();
                } else {
                    edocsNo = ((Integer) is.readObject()).intValue();
                    System.err.println("English Docs used: "+edocsNo);
                    System.err.println("loading terms");
                    eTerms = (Hashtable) is.readObject();
                }
            } catch (ClassNotFoundException e) {
                System.err.println("ClassNotFoundException:  " + e);
            }
            is.close();
           	if (web) {
           		in.close();
           	} else{
           		f.close();
           	}		
        } catch (IOException e) {
            System.err.println("IOException:  " + e);
        }
        long t2=System.currentTimeMillis();
        long ttime=(t2-t1)/60000;
    }
    
    /**
     * True when the whole string is ASCII digits, since matches must cover the full input, so "a1"
     * is false.
     */
    static boolean isNum(String inStr) {
        return inStr.matches("\\d*");
    }
    

    private String stem(simplePhrase t) {
        if (arabic) {
            return aStemmer.simpleStem(t.wd);
        } else {
            StringTokenizer tk = new StringTokenizer(t.wd, " ");
            String stemmed = "";
            while (tk.hasMoreTokens()) {
                stemmed += " " + stemmer.stripAffixes(tk.nextToken());
            }
            stemmed = stemmed.trim();
            return stemmed;
        }
    }

    /**
     * Arabic text goes through AdvArStemmer.simpleStem as a whole; English text is split on
     * spaces, each word passed to stripAffixes and rejoined with single spaces, which collapses
     * runs of spaces.
     */
    public  String stem(String wd) {
        if (arabic) {
            return aStemmer.simpleStem(wd);
        } else {
            StringTokenizer tk = new StringTokenizer(wd, " ");
            String stemmed = "";
            while (tk.hasMoreTokens()) {
                stemmed += " " + stemmer.stripAffixes(tk.nextToken());
            }
            stemmed = stemmed.trim();
            return stemmed;
        }
    }
    
    /**
     * Merges a flushed phrase into phrases under its stem. Phrases whose stem is in phraseStops,
     * or whose raw text starts or ends with a hyphen, are dropped. A new stem that differs from
     * the surface text replaces wd, and the surface form is recorded with its count through
     * addUnStemmed; an existing stem just gets the surface form and count added to the stored
     * entry.
     */
    public void addPhrase(simplePhrase t,boolean usePos) {
    	if(debug)System.out.println("adding: "+t.wd);
        String stemmed=stem(t);
        if (phraseStops.contains(stemmed)) {
            return;
        }
        if (t.wd.startsWith("-") || t.wd.endsWith("-")) {
            return;
        }
    	// Saved before wd is replaced by the stem, so addUnStemmed still receives the surface form
    	// and its count.
    	String orig=t.wd;
    	int oc=t.count;
        if (!phrases.containsKey(stemmed)) {
            if (!stemmed.equals(t.wd)) {
                t.wd=stemmed;
                t.addUnStemmed(orig, t.len,oc,arabic,usePos);
            }
            phrases.put(stemmed, t);
        } else {
            simplePhrase p = (simplePhrase) phrases.get(stemmed);
            p.addUnStemmed(orig, t.len,t.count,arabic,usePos);
        }
    }
    
    /**
     * Greedy left-to-right scan: each accepted token is appended to the phrase being built in
     * wold, and the longer phrase is pushed if its count exceeds cof. A failing extension ends the
     * phrase; the next pass flushes the stack and retries the failing word alone as a new start,
     * and a word that fails even alone is dropped. Stop words, numbers and short stems end the
     * phrase without a retry.
     */
    public void findPhrases() {
        int minStemLen=2;
        adjusted=false;
        filterShort=false;
        if (arabic) {
            minStemLen=1;
        }
        // Must run on the same text before getCountForTerm is queried in the loop.
        termer.findPhrases(INPUT);
        StringTokenizer par=new StringTokenizer(INPUT,PHRASE_DELIMS, false);
        Stack phraseStack=new Stack();
        int x=par.countTokens();
        size=x;
        offset=x;
        int i=0;
        boolean readNew=true;
        boolean lookAhead=true;
        boolean usePos=applyPosRules;
        boolean shrt=false;
        String w="";
        String wtemp="";
        String wold="";
        System.out.print("words: "+x+", ");
        // The count a candidate must exceed; the text-length rules below can lower it.
        int cof=2;
        if (arabic) {
            cof=1;
        }
        // At most the first cutoff tokens are scanned, all of them when useCutOff is off. With the
        // default 1100, a text of 1200 tokens gives v 1100; one of 200 gives v 200.
        int v=0;
        if (x<cutoff || !useCut) {
        	v=x;
        } else{
        	v=cutoff;
        }
        // Under 250 tokens, position rules are off and the stemmed count is compared even for
        // English.
        if (x<250) {
        	usePos=false;
        	shrt=true;
        }
        // Under 50 tokens a single occurrence qualifies (cof 0); from 50 to 299 the bar is 1 for
        // both languages, so only English texts of 300 or more tokens keep 2. E.g. 1200 English
        // tokens: a phrase must occur at least 3 times in its surface form.
        if (x<50) {
        	cof=0;
        	if (arabic) {
        		filterShort=true;
        	}
        }else if(x<300){
        	cof=1;
        }
        // i counts tokens consumed, so a retried word does not advance it.
        while (i<v) {
            // The phrase ended on the previous pass and is flushed now. With an empty stack wold
            // is cleared, so a retried word that never started a phrase becomes an empty token and
            // is dropped below.
            if (!lookAhead) {
                lookAhead=true;
                if (!phraseStack.empty()) {
                    flushPhrases(phraseStack,usePos,cof);
                } else {
                	wold="";
                }
            }
            // A retry reuses the saved word instead of reading a token.
            if (readNew) {
                w=par.nextToken();
                i++;
            } else {
                w=wold;
            }
            String curr=w;
            String wStem=stem(w);
            // The raw token is checked against StopWords and its stem against the stemmed list and
            // isNum; the stem must be longer than 2 characters for English and 1 for Arabic.
            if (wStem.length() > minStemLen  && !StopWords.contains(w) && !AstopWords.contains(wStem) && !isNum(wStem)) {
                // A new token extends the current phrase; a retried word is used alone, and
                // reading resumes on the next pass.
                if (readNew) {
                    w=wold+" "+w;
                    w=w.trim();;
                } else {
                    readNew=true;
                }
                String stemed=stem(w);
                // tot counts the stemmed phrase and c its surface form.
                int tot=termer.getCountForTerm(stemed.trim());
                int c=termer.getCountForTerm(w.trim());
                if (debug) {
                    System.out.println("word: " + w + ", stem: " + stemed + ", c: " + c + ", t: " + tot);
                }
                // English texts of 250 or more tokens compare the surface count; Arabic and
                // shorter texts compare the stemmed count.
                int comp=c;
                if (arabic || shrt) {
                	comp=tot;
                }
                if (comp>cof) {
                    //add to phrase stack
                    simplePhrase t = new simplePhrase(w,phraseStack.size()+1,c,tot,i,arabic,usePos);
                    phraseStack.push(t);
                    wold=w;
            	} else {
                	//word to follow
                	lookAhead=false;
                	// The failing word without the phrase before it, kept for the retry.
                	wold=curr;
                	readNew=false;
            	}
            } else {
            	lookAhead=false;
                wold="";
                readNew=true;
            }
        }
        // The phrase still being built when the text ends is flushed as well.
        if (!phraseStack.empty()) {
            flushPhrases(phraseStack,usePos,cof);
        }
    }

    /**
     * The top entry, the longest phrase, is always added, and its position can lower offset.
     * Shorter prefixes below it are popped and discarded, except that with filterShort set those
     * whose count exceeds cof are added too; the stack is empty afterwards.
     */
    private void flushPhrases(Stack phraseStack, boolean usePos, int cof) {
        simplePhrase t = (simplePhrase) phraseStack.pop();
        addPhrase(t,usePos);
        if (t.pos<offset) {
            offset=t.pos;
        }
        while (!phraseStack.empty()) {
        	t = (simplePhrase) phraseStack.pop();
            if (filterShort && t.getCount()>cof) {
                addPhrase(t,usePos);
            }
        }
    }
    
    /**
     * Rebuilds the length histogram from the given entries, counting only lengths 1 to 4.
     */
    public void setLen(Object[] all){
        lens=new int[5];
        for (int i = 0; i < all.length; i++) {
            simplePhrase t = (simplePhrase) all[i];
            if (t.len<5) {
                lens[t.len-1]++;
            }
        }
    }

    /**
     * Prints entries in sphraseComparator order and a length histogram; the fifth bucket is
     * printed, but only lengths 1 to 4 are counted.
     */
    public void printPhrases() {
        lens=new int[5];
        Object[] all=phrases.values().toArray();
        Sort.QuickSort(all,new sphraseComparator());
        for (int i = 0; i < all.length; i++) {
            simplePhrase t = (simplePhrase) all[i];
            System.out.println("final: "+t);
            if (t.len<5) {
                lens[t.len-1]++;
            }
        }
        System.out.println("---------------------------------");
        System.out.println("total: "+all.length);
        for (int i = 0; i < 5; i++) {
            System.out.println("len "+(i+1)+": "+lens[i]);
        }
    }


    private String decode(String input){
        try {
            byte[] mod=input.getBytes("cp1252");
            return  new String(mod,"utf8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return " ";
        }
    }
    /**
     * English only: removes entries keyed exactly by a stopPs string, on top of the stem check in
     * addPhrase.
     */
    public void removeExtra() {
        if (arabic) {
            return;
        }
        for (int i = 0; i < stopPs.length; i++) {
            if (phrases.containsKey(stopPs[i])){
                System.out.println("stop: "+stopPs[i]);
                phrases.remove(stopPs[i]);
            }
        }
    }
    
    /**
     * English refinement over the first quarter of the entries in sphraseComparator order:
     * single-word entries whose stem is in StopWords are removed. The check sits inside a pair
     * loop, so it only runs when that quarter holds at least two entries, that is with 8 or more
     * entries overall.
     */
    public void refine() {
        for (int i = 0; i < stopPs.length; i++) {
            
        }
        Object[] all=phrases.values().toArray();
        int ref=all.length;
        int count=(all.length/4);
        if (count>ref) {
            count=ref;
        }
        Sort.QuickSort(all,new sphraseComparator());
        for (int i = 0; i < count; i++) {
            simplePhrase t = (simplePhrase) all[i];
            if (debug) {
                System.err.println(t.wd);
            }
            for (int j = 0; j < count; j++) {
                if (i!=j) {
                    simplePhrase x = (simplePhrase) all[j];
                    String s=stem(t);
                    if (t.len==1 && StopWords.contains(s)) {
                        phrases.remove(s);
                    } 
                }
            }
            if (debug) {
                System.err.println("....");
            }
        }
    }

    /**
     * Arabic refinement over the first 50 entries in sphraseComparator order, or all of them if
     * there are fewer. For each pair of different entries t and x, a single-word t with a stem in
     * StopWords is removed; otherwise, when x's text contains t's stem and x has a positive count,
     * t's tCount becomes t's count minus x's, with 0 turned into -1, and t's weight drops by 0.1,
     * removing t once it would go below 0. E.g. weight 0.25 and three containing entries: 0.15,
     * 0.05, then removed.
     */
    public void refineAr() {
        Object[] all=phrases.values().toArray();
        int count=50;
        int ref=all.length;
        if (count>ref) {
            count=ref;
        }
        Sort.QuickSort(all,new sphraseComparator());
        for (int i = 0; i < count; i++) {
            simplePhrase t = (simplePhrase) all[i];
            if (debug) {
                System.err.println(t.wd);
            }
            for (int j = 0; j < count; j++) {
                if (i!=j) {
                    simplePhrase x = (simplePhrase) all[j];
                    String s=stem(t);
                    if (t.len==1 && StopWords.contains(s)) {
                        phrases.remove(s);
                    } else if (x.wd.indexOf(s)>-1) {
                        if (debug) {
                            System.err.print("found  old: "+t.getCount()+" sub: "+x.getCount());
                        }
                        if (x.getCount()>0){
                            t.tCount=t.getCount()-x.getCount();
                            if (t.tCount==0) {
                                t.tCount=-1;
                            }
                            float g=(float)(t.w-0.1);
                            if (g<0) {
                                phrases.remove(s);
                            } else {
                                t.setW(g);
                            }
                        }
                        if (debug) {
                            System.err.println(",  n: "+t.getCount());
                        }
                    }
                }
            }
            if (debug) {
                System.err.println("....");
            }
        }
    }
    
    /**
     * Removes stopPs keys, scales every weight so the first entry in sphraseComparator order has
     * weight 1, and counts entries whose scaled weight exceeds 0.05, e.g. 2.0, 0.5 and 0.08 scale
     * to 1, 0.25 and 0.04, giving 2. Among the first that many entries, single-word stop words are
     * removed, and an entry whose stem appears inside another positive-count entry has that count
     * subtracted and is removed once its count reaches 0 or less, since 0 is turned into -1.
     */
    public void refine2(){
        for (int i = 0; i < stopPs.length; i++) {
            if (phrases.containsKey(stopPs[i])){
            	if (debug) {
					System.out.println("stop: "+stopPs[i]);
				}
                phrases.remove(stopPs[i]);
            }
        }
        Object[] all=phrases.values().toArray();
        int ref=all.length;
        if (ref<1) {
            return;
        }
        Sort.QuickSort(all,new sphraseComparator());
        float nfac=((simplePhrase)all[0]).w;
        boolean stop=false;
        int count=0;
        for (int i = 0; i < ref; i++) {
            simplePhrase t = (simplePhrase) all[i];
            t.setW(t.w/nfac);
            if (t.w>0.05) {
                count++;
            }
        }
        for (int i = 0; i < count; i++) {
            simplePhrase t = (simplePhrase) all[i];
            for (int j = 0; j < count; j++) {
                if (i!=j) {
                    simplePhrase x = (simplePhrase) all[j];
                    String s=stem(t);
                    if (t.len==1 && StopWords.contains(s)) {
                        phrases.remove(s);
                    } else if (x.wd.indexOf(s)>-1) {
                        if (x.getCount()>0){
                        	t.tCount=t.getCount()-x.getCount();
                            if (t.tCount==0) {
                                t.tCount=-1;
                            }
                            if (t.tCount<0) {
                            	phrases.remove(s);
                            }
                        }
                        if (debug) {
							System.err.println(",  n: "+t.getCount());
						}
                    }
                }
            }
            if (debug) {
				System.err.println("....");
			}
        }
    }
    
    public void printOverLap(){
        Object[] all=overlap.values().toArray();
        for (int i = 0; i < all.length; i++) {
            basicPhr t = (basicPhr) all[i];
            System.out.println("overlap: "+t);
        }
    }
    
    /**
     * For each overlap entry whose wd is also a phrase key, the phrase's count is reduced through
     * sub by the overlap's count.
     */
    public void adjustCounts(){
        Object[] all=overlap.values().toArray();
        for (int i = 0; i < all.length; i++) {
            basicPhr t = (basicPhr) all[i];
            if (phrases.containsKey(t.wd)) {
                simplePhrase ph=(simplePhrase)phrases.get(t.wd);
                ph.sub(t.count);
            }
        }
    }

    /**
     * Scores each entry as idf times relative frequency times its adjusted weight. idf is log10 of
     * the document total over the entry's table count, which is 1 when the enc-converted stem is
     * absent; relative frequency is the entry's count over the number of entries at the start of
     * the call. E.g. 1000 documents, table count 10, count 4 among 40 entries and adjusted weight
     * 1.5: 2 × 0.1 × 1.5 = 0.3. Any exception stops the loop, prints a message and leaves adjusted
     * unchanged.
     */
    public void calcWeights(){
        Object[] all=phrases.values().toArray();
        int keysNo=all.length;
        Hashtable terms=null;
        int docsNo=1;
        if (arabic) {
            terms=aTerms;
            docsNo=adocsNo;
        } else {
            terms=eTerms;
            docsNo=edocsNo;
        }
        float fac=3.5f;
        // Only the first call of a run computes the length factor and applies adjW; the flag set
        // at the end makes later calls skip both.
        if (!adjusted) {
            setLen(all);
            int compound=0;
            for (int j = 1; j < 5; j++) {
                compound+=lens[j];
            }
            // With no compound phrases the divisor is div alone, so the factor becomes keysNo/div
            // before the cap.
            if (compound==0) {
                compound=1;
            }
            // The factor is the phrase count over div times the number of 2 to 4 word phrases (at
            // least 1), capped at upper. With the defaults 2.3 and 3, 40 phrases with 10 compound
            // gives 40/23, about 1.74.
            fac=keysNo/(compound*div);
            if (fac>=upper) {
                fac=upper;
            }
        }
        try {
            for (int i = 0; i < keysNo; i++) {
                simplePhrase term = (simplePhrase) all[i];
                if (!adjusted) {
                    term.adjW(fac,cutoff);
                }
                float termCount = 1.0f;
                String r=enc(stem(term.wd));
                if (terms.containsKey(r)) {
                    termCount =((Integer) terms.get(r)).floatValue();
                }
                // The int total is divided by a float count; a table count above the total gives a
                // negative idf.
                float idf =(float) (Math.log(docsNo / termCount) / Math.log(10));
                boolean cont=true;
                float c = term.getCount();
                // Short Arabic texts: an entry absent from the table, or counted there once, and
                // seen fewer than 2 times is removed and gets no new weight.
                if (filterShort) {
                    if (termCount==1 && c<2){
                        cont=false;
                        System.out.println("removing: "+term.toString());
                        phrases.remove(term.wd);
                    } else {
                        cont=true;
                    }
                }
                if (cont) {
                    // An adjusted weight of 0 is treated as 1, so such entries still score by idf
                    // and frequency alone.
                    float w=term.getAdjWeight();
                    if (w==0){
                        w=1;
                    }
                    float nfr = c/ keysNo;
                    float newW = idf * nfr * w;
                    term.setW(newW);
                }
            }
        } catch (Exception e) {
            System.out.println("something went wrong");
            return;
        }
        adjusted=true;
    }

    
    /**
     * Reads at most max_num_byte_read characters with FileReader in the platform default charset,
     * stores each char's low 8 bits as one byte and returns exactly the bytes read. An exception
     * while opening or reading is printed, and an empty array is returned.
     */
    public byte[] get_text_file_content(String str_file) {
        byte[] byte_content = new byte[0];
        try {
            FileReader file_in = new FileReader(str_file);

            //   Initialize the integer that will read the file
            int in = 0;
            int counter = 0;
            //   Initialize the buffer array that will read temporarly the file
            byte[] byte_temp_content = new byte[max_num_byte_read];
            //   While the file is not over, read the bytes
            while(((in = file_in.read()) != -1) && (counter < max_num_byte_read)) {
                byte_temp_content[counter] = (byte) in;
                ++counter;
            }
            byte_content = new byte[counter];
            System.arraycopy(byte_temp_content, 0, byte_content, 0, counter);
            //   Close the stream reader
            file_in.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return byte_content;
    }
    
    
    /**
     * File pipeline: an empty fn selects a built-in test path, the text is loaded and lower-cased
     * for English, the Arabic stemmer gets the text as context, per-text maps are reset, then
     * scan, weighting, optional refinement and weighting again. The second calcWeights skips adjW,
     * because the first one set adjusted, and divides by the number of entries left after
     * refinement, e.g. 36 instead of 40.
     */
    public void initResources(String fn){
    	if (fn.equals("")) {
    		fn="/tests/t9txt.txt";
		}
        byte[] fbytes=get_text_file_content(fn);
        if (!arabic) {
        	INPUT=new String(fbytes).toLowerCase();
		} else {
			INPUT=new String(fbytes);
		}
        
        if (arabic) {
            aStemmer.setLocalContext(INPUT);
        }
        phrases=new HashMap();
        seenTerms=new HashMap();
        added=new HashSet();
        overlap=new HashMap();
        findPhrases();
        calcWeights();
        if (refinePhr) {
            if (arabic) {
                refineAr();
            } else {
                refine();
            }
        }
        calcWeights();
    }
    
    /**
     * Same pipeline as initResources, for text passed in directly.
     */
    public void setvals(String txt) {
        if (!arabic) {
        	INPUT=txt.toLowerCase();
		} else {
			INPUT=txt;
		}
        
        if (arabic) {
            aStemmer.setLocalContext(INPUT);
        }
        phrases=new HashMap();
        seenTerms=new HashMap();
        added=new HashSet();
        overlap=new HashMap();
        findPhrases();
        calcWeights();
        if (refinePhr) {
            if (arabic) {
                refineAr();
            } else {
                refine();
            }
        }
        calcWeights();
    }

    
    /**
     * Returns up to n surface strings in sphraseComparator order, skipping any whose strongStem
     * matches an earlier pick; n of -1 or above the entry count means all. When skips leave fewer
     * picks than slots, the rest stay null: n 5 over 5 entries, two of them sharing a strong stem,
     * leaves result[4] null.
     */
    public String[] getTopN(int n,String fName){
        initResources(fName);
        Vector rs=new Vector();
        Object[] all=phrases.values().toArray();
        if (all.length<1) {
            return new String[0];
        }
        Sort.QuickSort(all,new sphraseComparator());
        if (n>all.length || n==-1) {
            n=all.length;
        }
        String[] result=new String[n];
        int i=0;
        int j=0;
        boolean done=false;
        while (!done) {
            simplePhrase t=(simplePhrase) all[j];
            String st=strongStem(t.getStr());
            if (!rs.contains(st)) {
                result[i]=t.getStr();
                rs.add(st);
                i++;
                if (i==n) {
                    done=true;
                }
            }
            j++;
            if (j==all.length) {
                done=true;
            }
        }
        return result;
    }
    
    /**
     * Text variant: switches language first, returns a one-element message array instead of an
     * empty one, and passes Arabic picks through removeSinglePre while deduplication still uses
     * the unchanged strings.
     */
    public String[] getTopN(int n,String txt,boolean ar){
    	
        String[] err={"No phrases could be extracted"};
        setArabic(ar);
        setvals(txt);
        Vector rs=new Vector();
        Object[] all=phrases.values().toArray();
        if (all.length<1) {
            return err;
        }
        Sort.QuickSort(all,new sphraseComparator());
        if (n>all.length || n==-1) {
            n=all.length;
        }
        String[] result=new String[n];
        int i=0;
        int j=0;
        boolean done=false;
        while (!done) {
            simplePhrase t=(simplePhrase) all[j];
            String st=strongStem(t.getStr());
            if (!rs.contains(st)) {
                if (arabic) {
                    result[i]=aStemmer.removeSinglePre(t.getStr());
                } else {
                	result[i]=t.getStr();
				}
                rs.add(st);
                i++;
                if (i==n) {
                    done=true;
                }
            }
            j++;
            if (j==all.length) {
                done=true;
            }
        }
        return result;
    }

    
    /**
     * Like getTopN, but deduplicates by stem rather than strongStem and returns features pairing a
     * stem with its weight. Entries with weight 0 or below are left out yet still count toward n,
     * so fewer than n features can come back.
     */
    public Vector getFeatures(int n,String fName){
        initResources(fName);
        Vector rs=new Vector();
        Object[] all=phrases.values().toArray();
        if (all.length<1) {
			return rs;
		}
        Sort.QuickSort(all,new sphraseComparator());
        if (n>all.length || n==-1) {
            n=all.length;
        }
        Vector result=new Vector(n);
        int i=0;
        int j=0;
        float norm=1;

        boolean done=false;
        try {
            while (!done) {
                simplePhrase t=(simplePhrase) all[j];
                String st=stem(t.getStr());
                if (!rs.contains(st)) {
            		st.getBytes("UTF8");
                    if (i==0) {
                        norm=t.getWeight();
                    }
                    feature f=new feature(st, t.getWeight());
                    if (f.weight > 0) {
                        result.add(f);
                    }
                    rs.add(st);
                    i++;
                    if (i==n) {
                        done=true;
                    }
                }
                j++;
                if (j==all.length) {
                    done=true;
                }
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    
    /**
     * Text variant of getFeatures; it calls setArabic, so init must have run.
     */
    public Vector getFeaturesFromTxt(int n,String txt,boolean ar){
        setArabic(ar);
        setvals(txt);
        Vector rs=new Vector();
        Object[] all=phrases.values().toArray();
        if (all.length<1) {
			return rs;
		}
        Sort.QuickSort(all,new sphraseComparator());
        if (n>all.length || n==-1) {
            n=all.length;
        }
        Vector result=new Vector(n);
        int i=0;
        int j=0;
        float norm=1;

        boolean done=false;
            while (!done) {
                simplePhrase t=(simplePhrase) all[j];
                String st=stem(t.getStr());
                if (!rs.contains(st)) {
                    if (i==0) {
                        norm=t.getWeight();
                    }
                    feature f=new feature(st, t.getWeight());
                    if (f.weight > 0) {
                        result.add(f);
                    }
                    rs.add(st);
                    i++;
                    if (i==n) {
                        done=true;
                    }
                }
                j++;
                if (j==all.length) {
                    done=true;
                }
            }
            return result;
    }
    
    /**
     * Produces the term-table lookup key: for Arabic, unless the stemmer's encoding is cp1252, the
     * string's bytes in the platform default charset are read back as cp1252. English text, and
     * Arabic text with a cp1252 stemmer, are returned unchanged.
     */
    public String enc(String input) {
        if(arabic && !aStemmer.enc.equalsIgnoreCase("cp1252")) {
            try {
                byte[] mod = input.getBytes();
                return new String(mod, "cp1252");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return " ";
            }
        }
        return input;
    }
    /**
     * Single-word variant: only buildSingles fills the map and findPhrases never runs, so the
     * adjusted and filterShort values left by the previous run stay in force for calcWeights,
     * while on a fresh object the length factor is applied. No refinement runs, and every pick is
     * added and printed whatever its weight.
     */
    public Vector getSingleFeatures(int n,String fName){
        byte[] fbytes=get_text_file_content(fName);
        if (!arabic) {
        	INPUT=new String(fbytes).toLowerCase();
		} else {
			INPUT=new String(fbytes);
		}
        
        phrases=new HashMap();
        seenTerms=new HashMap();
        added=new HashSet();
        overlap=new HashMap();
        buildSingles(INPUT);
        calcWeights();
        Vector rs=new Vector();
        Object[] all=phrases.values().toArray();
        if (all.length<1) {
            return rs;
        }
        Sort.QuickSort(all,new sphraseComparator());
        if (n>all.length || n==-1) {
            n=all.length;
        }
        Vector result=new Vector(n);
        int i=0;
        int j=0;
        float norm=1;
        boolean done=false;
        try {
            while (!done) {
                simplePhrase t=(simplePhrase) all[j];
                String st=stem(t.getStr());
                if (!rs.contains(st)) {
            		st.getBytes("UTF8");
                    if (i==0) {
                        norm=t.getWeight();
                    }
                    feature f=new feature(st, t.getWeight());
                    System.out.println("setting:"+st+" with w:"+t.getWeight());
                    result.add(f);
                    rs.add(st);
                    i++;
                    if (i==n) {
                        done=true;
                    }
                }
                j++;
                if (j==all.length) {
                    done=true;
                }
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
