/*
 * Lists the info text kinds; with NONE, StatusText writes no w:type attribute.
 */
package com.syterel.office.word.fields;

public enum InfoTextType {
	TEXT, AUTO_TEXT, NONE
}
