package com.opencsv.stream.reader;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads one line at a time, either through BufferedReader.readLine or by splitting on line feed
 * alone.
 */
public class LineReader {

	private final BufferedReader bufReader;
	private final boolean multiline;

	/**
	 * When multiline is true, a carriage return stays in the text instead of ending the line.
	 */
	public LineReader(BufferedReader bufReader, boolean multiline) {
		this.bufReader = bufReader;
		this.multiline = multiline;
	}

	/**
	 * Reads characters up to the next line feed.
	 * 
	 * @return the characters read, or null at the end of the stream
	 */
	private String readUntilNewline() throws IOException {

		// The capacity is only a starting size; longer lines grow the builder.
		StringBuilder textLine = new StringBuilder(1024);
		int next;
		while (((next = bufReader.read()) > -1) && (next != '\n')) {
			textLine.append((char) next);
		}
		// A line feed with nothing before it gives "", but the end of the stream with nothing read
		// gives null. A last line with no line feed is still returned.
		return (textLine.length() > 0 || next == '\n') ? textLine.toString() : null;
	}

	public String readLine() throws IOException {
		// The multiline path keeps any carriage return, unlike BufferedReader.readLine, which strips
		// both terminators.
		return multiline ? readUntilNewline() : bufReader.readLine();
	}
}
