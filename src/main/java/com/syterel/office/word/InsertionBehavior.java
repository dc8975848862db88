/*
 * Insertion behaviour values; NONE marks a string the parser does not recognise.
 */
package com.syterel.office.word;

public enum InsertionBehavior {
	CONTENT, P, PG, NONE
}
