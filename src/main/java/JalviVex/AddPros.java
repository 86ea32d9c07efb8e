/*
 * Merges serialized term tables from several files into one and writes the result. Each file holds
 * an Integer document count followed by a Hashtable of term counts. loadTerms reads that pair and
 * saveTerms writes it back in the same order. The first load into an empty table takes the file's
 * table and count whole, and later loads only add terms not yet present.
 */
package JalviVex;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class AddPros {

    /**
     * Keys are term strings and values are Integer counts; an entry already here is never
     * overwritten by a later file.
     */
    Hashtable terms = new Hashtable();
    int docsNo;

    private void addToTerms(Hashtable nterms) {
	Enumeration e = nterms.keys();
	while(e.hasMoreElements()) {
	    String r = (String)e.nextElement();
	    int termCount = ((Integer)nterms.get(r)).intValue();
	    if(!terms.containsKey(r))
		terms.put(r, new Integer(termCount)); 
	}
    }
    public void loadTerms(String filename) { 
	long t1 = System.currentTimeMillis();
	try (FileInputStream f = new FileInputStream (filename))
	    {
		ObjectInputStream is = new ObjectInputStream (f);
		try
		    {
			// Only a load into an empty table takes the count, so a first file that fails to load
			// leaves the next one to supply it; otherwise the Integer is still read so the stream
			// reaches the table.
			if(terms.size() == 0) 
			    docsNo = ((Integer) is.readObject ()).intValue();
			else
			    is.readObject();
			System.err.println("Doc used: " +docsNo);
			System.out.println("loading terms");
			if(terms.size() == 0) 
			    terms = (Hashtable) is.readObject ();
			else
			    addToTerms((Hashtable)is.readObject ());
		    }
    
		catch (ClassNotFoundException e)
		    {
			System.err.println ("ClassNotFoundException:  " + e);
		    }
    
		is.close ();
	    }
	catch (IOException e)
	    {
		System.err.println ("IOException:  " + e);
	    }
	long t2 = System.currentTimeMillis();
	// Whole minutes by integer division, so 90000 ms prints 1 and anything under 60000 prints 0.
	long ttime = (t2-t1)/60000;
	System.out.println("done loading in: " +
			   Long.toString(ttime) + "mins");
    }

    public void saveTerms(String fileName){ 
	try (FileOutputStream f = new FileOutputStream (fileName))
	    {
		ObjectOutput s = new ObjectOutputStream (f);
		s.writeObject (new Integer(docsNo));
		s.writeObject (terms);

		s.close ();
	    }
	catch (IOException e)
	    {
		System.err.println ("IOException:  " + e);
	    }
   }
    public static void main(String[] argv) {
	AddPros adder = new AddPros();
	adder.loadTerms("termsShort.pro");
	adder.loadTerms("EnTerms.pro");
	adder.saveTerms("EnAdded.pro");	
    }
}
