/*
 * Lists NEXT_PAGE, NEXT_COLUMN, CONTINUOUS, EVEN_PAGE, ODD_PAGE and NONE, which carry no behaviour
 * of their own.
 */
package com.syterel.office.word.sections;

public enum SectionType {
	NEXT_PAGE, NEXT_COLUMN, CONTINUOUS, EVEN_PAGE, ODD_PAGE, NONE
}
