/*
 * Alignment positions within a rectangle, TL through BR, plus NONE.
 */
package com.syterel.office.drawing;

public enum RectangleAlignment {
	TL, T, TR, L, CTR, R, BL, B, BR, NONE
}
