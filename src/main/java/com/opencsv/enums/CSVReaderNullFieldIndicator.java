/*
 * Four constant values, with no fields or methods of their own.
 */
package com.opencsv.enums;

public enum CSVReaderNullFieldIndicator {
	EMPTY_SEPARATORS,
	EMPTY_QUOTES,
	BOTH,
	NEITHER
}
