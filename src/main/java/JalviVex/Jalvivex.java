/*
 * Applet front end that passes text to a Counter3 extractor and hands back its top results one at
 * a time. Arabic input is re-encoded before extraction and each result is decoded on the way out.
 * getTopNfromTxt must run before getI, which reads the array it stores.
 */
package JalviVex;

import java.applet.Applet;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class Jalvivex extends Applet{
    
    String myString;
    Counter3 extractor = new Counter3();

    String results[];
    
    boolean ar = false;
    String enc;
    
    public void init(){
	InputStreamReader temp = new InputStreamReader(System.in);
	// The default charset, as reported by a reader on standard input, decides whether encode and
	// decode convert anything.
	enc = temp.getEncoding();
	extractor.init();
    }
   
    private String encode(String input){  
	System.out.println(enc);
	if(enc.equalsIgnoreCase("cp1256"))
	    return input;
	try{
	    byte[] mod = input.getBytes("cp1256");
	    return new String(mod, enc);
	}
        catch(UnsupportedEncodingException e){
	    e.printStackTrace();
	}
	return " ";  
    }
    
    private String decode(String input){
	if(enc.equalsIgnoreCase("cp1256"))
	    return input;
	try{
	    byte[] mod = input.getBytes(enc);
	    return new String(mod, "cp1256");
	}
        catch(UnsupportedEncodingException e){
	    e.printStackTrace();
	}
	return " ";  
    }
    
    public void useCutOff(boolean cut){
	extractor.useCutOff(cut);
    }
    
    public void setCutOff(int cut){
	extractor.setCutOff(cut);
    }
    
    public void applyPositionRules(boolean usePos){
	extractor.applyPositionRules(usePos);
    }

  public void refine (boolean val){ 
	extractor.refinePhrases(val);
    }

    public int getTopNfromTxt(int n, String input, boolean arabic){ 
	ar = arabic;
	if(arabic) {
	    input = encode(input);
	}
	results = extractor.getTopN(n, input, arabic);
	return results.length;
    }

    public String getI(int i){
	// Uses the flag from the last getTopNfromTxt call; i must be below the count that call
	// returned.
	if(ar)
	    return decode(results[i]);
	return results[i];
    }
}
