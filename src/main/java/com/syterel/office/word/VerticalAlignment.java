/*
 * Run vertical positions; NONE marks a string the parser does not recognise.
 */
package com.syterel.office.word;

public enum VerticalAlignment {
	BASELINE, SUPERSCRIPT, SUBSCRIPT, NONE
}
