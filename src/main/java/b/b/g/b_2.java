package b.b.g;

import java.io.IOException;

/**
 * Carries only the message; the line number, line text and line limit are dropped.
 */
public class b_2 extends IOException {

	/**
	 * 
	 * @param message a human-readable message
	 */
	public b_2(String message, long lineNumber, String line, int maxLines) {
		super(message);
	}
}
