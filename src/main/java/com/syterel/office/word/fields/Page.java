/*
 * Represents the PAGE field, which has no arguments, so clone and toString need no state.
 */
package com.syterel.office.word.fields;

public class Page extends Field {

	private final String fieldCode = "PAGE";

	public Page() {

	}

	@Override
	public Page clone() {
		return new Page();
	}

	@Override
	public String toString() {
		return "PAGE";
	}
}
