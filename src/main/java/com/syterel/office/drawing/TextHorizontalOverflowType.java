/*
 * Enumerates the OVERFLOW and CLIP choices, plus a separate NONE constant.
 */
package com.syterel.office.drawing;

public enum TextHorizontalOverflowType {
	OVERFLOW, CLIP, NONE
}
