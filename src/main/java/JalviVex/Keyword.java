/*
 * A term with its surface value, a root, an occurrence count and weights. Ordering, equality and
 * hashing all use the root alone, so forms that reduce to one root count as one keyword in a BTree
 * or hash table.
 */
package JalviVex;

import java.io.Serializable;

import mna.keywords.btree.BTreeElement;

public class Keyword implements BTreeElement, Serializable{
    public String value;
    String root;
    int count;
    float weight;
    float cw = 0f;

    /**
     * One stemmer shared by every keyword and by the static getRoot.
     */
    private static Stemmer _stem = new Stemmer();
   
    public static String getRoot(String value) {
	return _stem.stripAffixes(value);
    }

    /**
     * root is the stem of value, so forms of one stem are one keyword.
     */
    public Keyword(String value) {
	this.value = value;
	this.root = getRoot(value);
	count = 1;
    }

    public Keyword(String value, int count) {
	this.value = value;
	this.count = count;
	// Takes value as its own root without stemming, for values that are already roots.
	this.root = value;
    }

    public Keyword(String value, float weight) {
	this(value);
	this.weight = weight;
    }

    public boolean lessThan(BTreeElement data) {
	if(root.compareTo(((Keyword)data).root) < 0)
	    return true;
	else
	    return false;
    }

    public boolean equalTo(BTreeElement data) {
	if (root.compareTo(((Keyword)data).root) == 0)
	    return true;
	else
	    return false;
    }

    public void inc(float weight) {
	// Keeps the largest weight seen while counting each occurrence: with weights 0.4 then 0.2,
	// weight ends at 0.4 and count rises by two.
	if (this.weight < weight) {
	    this.weight = weight;
	}
	count++;
    }

    public String toString() {
	return  value + " {" + root + "}" + " count=" + count + " weight=" + weight;
    }

    public static String[] toStringArray(Keyword[] kwrdArray){
	int len = kwrdArray.length;
	String[] strArray = new String[len];
	for(int i=0; i<len; i++){
	    // Roots, not surface values, go into the result.
	    strArray[i] = kwrdArray[i].root;
	}
	return strArray;
    }

    public boolean equals(Object o){
	if ( !(o instanceof Keyword)) 
	    return false;
	Keyword other = (Keyword)o;
	return other.root.equals(root);
    }


    public int hashCode(){
	return root.hashCode();
    }
    

    public String getValue() {
	return value;
    }

    public int getCount(){
	return count;
    }
    
    public float getWeight(){
	return weight;
    }
	
    public void setCWeight(float w){
	cw = w;
    }
    public float getCWeight(){
	return cw;
    }

    public void setCount(int cnt){
	count = cnt;
    }

    public void setWeight(float w){
	weight = w;
    }
}
