import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import JalviVex.Jalvivex;

/**
 * Does what the web page's script does with the applet: init, one extraction, then each result.
 * Arguments: a UTF-8 text file, the number of phrases, and true for Arabic text.
 */
public class AppletPage {

    public static void main(String[] args) throws Exception {
	Jalvivex applet = new Jalvivex();
	applet.init();
	String text = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
	int n = applet.getTopNfromTxt(Integer.parseInt(args[1]), text, Boolean.parseBoolean(args[2]));
	// An autoflushing UTF-8 stream prints Arabic phrases intact, whatever the platform's default
	// encoding.
	PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
	for (int i = 0; i < n; i++) {
	    // An index below n can still hold null, and such slots are skipped.
	    if (applet.getI(i) != null) {
		out.println(applet.getI(i));
	    }
	}
    }
}
