package JalviVex;

import java.io.Serializable;

/**
 * Serializable pair of a label and a URL whose equality and hash both use both fields.
 */
public class SimpleLink implements Serializable {
    
    String label = "";
    String url = "";
    
    public SimpleLink(){};
    
    public SimpleLink(String label,  String url) {
	this.label = label;
	this.url = url;
    }
    
    public String getLabel() {
	return label;
    }
    
    public String getUrl(){
	return url; 
    }

    public void setLabel(String l){
	label = l;
    }
    
    public void setUrl(String u){
	url = u; 
    }
    public boolean equals(Object obj){
// Every call writes this line to standard error.
System.err.println("yikes");
	if (obj.getClass().getName().equals(this.getClass().getName())){
	    SimpleLink in = (SimpleLink)obj;
	    if (label.equals(in.label) && url.equals(in.url))
		return true;
	}
	return false;
    }

    public int hashCode(){
	// Combines both hashes as label times 31 plus url, so links that are equal under equals share
	// a hash.
	return label.hashCode() * 31 + url.hashCode();
    }

}
