package b.b.h.a;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads one line at a time, either through readLine or by splitting on line feed alone.
 */
public class a_2 {

	private final BufferedReader a;
	private final boolean b;

	/**
	 * When multiline is true, a carriage return stays in the text instead of ending the line.
	 */
	public a_2(BufferedReader bufReader, boolean multiline) {
		this.a = bufReader;
		this.b = multiline;
	}

	/**
	 * Reads characters up to the next line feed.
	 * 
	 * @return the characters read, or null at the end of the stream
	 */
	private String b() throws IOException {

		StringBuilder textLine = new StringBuilder(1024);
		int next;
		while (((next = a.read()) > -1) && (next != '\n')) {
			textLine.append((char) next);
		}
		return (textLine.length() > 0 || next == '\n') ? textLine.toString() : null;
	}

	public String a() throws IOException {
		// The multiline path keeps any carriage return, unlike readLine, which strips both
		// terminators.
		return b ? b() : a.readLine();
	}
}
