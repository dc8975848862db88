/*
 * Kinds of emphasis mark: NO_EMPHASIS is the written "none", and NONE means unrecognised.
 */
package com.syterel.office.word;

public enum EmphasisMarkType {
	NO_EMPHASIS, DOT, COMMA, CIRCLE, UNDER_DOT, NONE
}
