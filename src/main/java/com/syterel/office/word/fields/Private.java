/*
 * Represents the PRIVATE field, which has no arguments; clone and toString keep no state.
 */
package com.syterel.office.word.fields;

public class Private extends Field {

	private final String fieldCode = "PRIVATE";

	public Private() {

	}

	@Override
	public Private clone() {
		return new Private();
	}

	@Override
	public String toString() {
		return "PRIVATE";
	}
}
