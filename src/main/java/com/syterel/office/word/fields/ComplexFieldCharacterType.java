/*
 * Lists the complex field character kinds, with NONE meaning no kind is given.
 */
package com.syterel.office.word.fields;

public enum ComplexFieldCharacterType {
	BEGIN, SEPARATE, END, NONE
}
