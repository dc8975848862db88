/*
 * Represents the REVNUM field with no arguments; toString returns the bare field name and clone
 * returns a new instance.
 */
package com.syterel.office.word.fields;

public class RevisionNumber extends Field {

	private final String fieldCode = "REVNUM";

	public RevisionNumber() {

	}

	@Override
	public RevisionNumber clone() {
		return new RevisionNumber();
	}

	@Override
	public String toString() {
		return "REVNUM";
	}
}
