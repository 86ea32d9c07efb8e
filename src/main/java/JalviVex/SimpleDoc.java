package JalviVex;

/**
 * Pairs a URL with a title, both set by the constructor.
 */
public class SimpleDoc {

String url;
String title;

public SimpleDoc(String u, String t){
    url = u;
    title = t;
    }
}
