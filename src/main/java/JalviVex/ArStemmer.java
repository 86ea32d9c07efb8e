/*
 * Builds a rough stem by stripping listed prefixes and suffixes from each space-separated token
 * and folding some letters into one. simpleStem runs removePre, removePost and replaceChars in
 * that order on every token. Each literal passes through encode so that it matches text in the
 * charset chosen by enc.
 */
package JalviVex;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class ArStemmer {

     /**
      * Shared by every method; any value other than cp1252 makes encode convert the literals.
      */
     public static String enc = "cp1252";

    public static String removeExtraWaw(String s){
	s = s.trim();
	if(s.length()< 4)
	    return s;
	String pre = "\u00e6";
	if(s.startsWith(pre))
	    return s.substring(1);
	return s;
    }

     // reinterprets cp1252 text as cp1256 unless enc is cp1252
     private static String encode(String input){
 	try{
	    if(enc.equalsIgnoreCase("cp1252"))
		return input;
	    byte[] mod = input.getBytes("cp1252");
	    return new String(mod, "cp1256");
	}
        catch(UnsupportedEncodingException e){
	    e.printStackTrace();
	}
	// Reached only after an unsupported charset, and callers then compare against a single space.
	return " ";
    }

    private static char charEnc(char e){
	char[] d = new char[1];
	d[0] = e;
	String g = new String(d);
	g = encode(g);
	return g.charAt(0);
	}

    public static String removePre(String s){
	s = s.trim();
	// Tokens under five characters after trimming keep every prefix.
	if(s.length()< 5)
	    return s;
 	if(s.startsWith(encode("áÇ")))
 	    return s.substring(1);
  	String[] pres = {"\u00c7\u00e1", "\u00e6\u00c7\u00e1" , "\u00c8\u00c7\u00e1", "\u00df\u00c7\u00e1", "\u00dd\u00c7\u00e1", "\u00e1\u00e1"};
  	// Only the first listed prefix that matches is removed, so list order decides overlaps.
  	for(int i=0 ;i<pres.length;i++){
	    String pre = encode(pres[i]);
 	    if(s.startsWith(pre))
		return s.substring(pre.length());
  	  }
  	return s;
      }

    public static String removePost(String s){
	s = s.trim();
	// Tokens of five characters or fewer keep their suffix, and at most one suffix is removed,
	// taken in array order.
	if(s.length()<=5)
	    return s;
	String[] posts = {"åÇ", "æä", "íä", "å", "É", "Çä", "ÇÊ", "í", "íÉ", "íå"};
	for(int i=0;i < posts.length;i++){
	    String post = encode(posts[i]);
	    if(s.endsWith(post))
		return s.substring(0,s.length()-post.length());
	}
	    return s;
    }

    public static String replaceChars(String word){
 	// A listed final character becomes another, and then three further characters are each
 	// replaced everywhere by a fourth.
 	if(word.endsWith(encode("ì")))
 	    word = word.substring(0,word.length()-1) + encode("í");
       	word = word.replace(charEnc('Ã'), charEnc('Ç'));
	word = word.replace(charEnc('Å'), charEnc('Ç'));
	word = word.replace(charEnc('Â'), charEnc('Ç'));
 	return word;
      }    

    public static String simpleStem(String s){
	s = s.trim();
	StringTokenizer par = new StringTokenizer(s, " ");
	String root = "";
	while(par.hasMoreTokens()){
	    String curr = par.nextToken();
	    // Thresholds apply to the token as it stands at each step, so a six-character token that
	    // loses a two-character prefix has four left and removePost then leaves it alone.
	    curr = removePre(curr);
	    curr = removePost(curr);
	    curr = replaceChars(curr) + " ";
	    root += curr;
	  }
	return root.trim();
      }  

    /**
     * Prints the stem of each line. Any exception, including a missing file, ends the loop with
     * its stack trace.
     */
    public void load(String fn) {
	 try (FileReader fr = new FileReader(fn)) {	
	     BufferedReader br = new BufferedReader(fr);
	     String s = br.readLine();
	     while(s != null){
		 System.out.println(simpleStem(s));
		 s = br.readLine();
		}     	    
	 }
        catch (Exception e){
	     e.printStackTrace();
	 }
    }

    public static void main(String argv[]) {
	ArStemmer t = new ArStemmer();
	t.load("Stemtest.txt");
    }
}
