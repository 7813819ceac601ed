package com.melnevan;

import java.util.ArrayList;

/**
 * One entry of the CSV file: its name and description, and the first and second items of its
 * pairs, kept at the same index.
 */
public class MixEntry {
	String name;
	String description;
	/**
	 * Add to both lists together; a lone add shifts every later pair.
	 */
	ArrayList<String> firstItems = new ArrayList<String>();
	ArrayList<String> secondItems = new ArrayList<String>();
}
