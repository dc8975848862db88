/*
 * Lists NEXT and PREV, with NONE as the remaining choice.
 */
package com.syterel.office.word;

public enum DisplacedByCustomXml {
	NEXT, PREV, NONE
}
