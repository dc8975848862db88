/*
 * Vertical alignment values; NONE marks an unrecognised string.
 */
package com.syterel.office.word;

public enum VerticalAlignmentType {
	TOP, CENTER, BOTH, BOTTOM, NONE
}
