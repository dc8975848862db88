/*
 * Represents the NUMPAGES field with no arguments; toString returns the bare field name and clone
 * returns a new instance.
 */
package com.syterel.office.word.fields;

public class NumberOfPages extends Field {

	private final String fieldCode = "NUMPAGES";

	public NumberOfPages() {

	}

	@Override
	public NumberOfPages clone() {
		return new NumberOfPages();
	}

	@Override
	public String toString() {
		return "NUMPAGES";
	}
}
