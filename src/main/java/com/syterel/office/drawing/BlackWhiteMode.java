/*
 * Declares twelve black-and-white mode constants, ending with NONE.
 */
package com.syterel.office.drawing;

public enum BlackWhiteMode {
	CLR, AUTO, GRAY, LT_GRAY, INV_GRAY, GRAY_WHITE, BLACK_GRAY, BLACK_WHITE, BLACK, WHITE, HIDDEN, NONE
}
