/*
 * Pen alignment values for lines: CTR, IN, or NONE.
 */
package com.syterel.office.drawing;

public enum PenAlignmentType {
	CTR, IN, NONE
}
