package b.b.g;

import java.io.IOException;

/**
 * Carries only the message; the line number and line text are accepted but dropped.
 */
public class a_2 extends IOException {

	/**
	 * 
	 * @param message a human-readable message
	 */
	public a_2(String message, long lineNumber, String line) {
		super(message);
	}
}
