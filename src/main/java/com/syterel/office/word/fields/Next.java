/*
 * Represents the NEXT field, which takes no arguments, so clone and toString need no state.
 */
package com.syterel.office.word.fields;

public class Next extends Field {

	private final String fieldCode = "NEXT";

	public Next() {

	}

	@Override
	public Next clone() {
		return new Next();
	}

	@Override
	public String toString() {
		return "NEXT";
	}
}
