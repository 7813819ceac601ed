/*
 * An IOException subtype whose constructor passes only the message to IOException and keeps
 * nothing else.
 */
package com.opencsv.exceptions;

import java.io.IOException;

public class CsvMalformedLineException extends IOException {

	/**
	 * 
	 * @param message a human-readable message
	 */
	public CsvMalformedLineException(String message, long lineNumber, String line) {
		super(message);
	}
}
