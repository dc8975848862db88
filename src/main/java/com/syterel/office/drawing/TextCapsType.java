/*
 * Enumerates the NO_CAPS, SMALL and ALL choices, plus a separate NONE constant.
 */
package com.syterel.office.drawing;

public enum TextCapsType {
	NO_CAPS, SMALL, ALL, NONE
}
