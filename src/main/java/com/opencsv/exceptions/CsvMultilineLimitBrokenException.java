/*
 * An IOException subtype; the constructor passes only the message up, and stores no line, line
 * number or limit.
 */
package com.opencsv.exceptions;

import java.io.IOException;

public class CsvMultilineLimitBrokenException extends IOException {

	/**
	 * 
	 * @param message a human-readable message
	 */
	public CsvMultilineLimitBrokenException(String message, long lineNumber, String line, int maxLines) {
		super(message);
	}
}
