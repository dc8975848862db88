/*
 * Fraction type constants; NONE sits beside the four named styles.
 */
package com.syterel.office.word.math;

public enum FractionType {
	BAR, SKW, LIN, NO_BAR, NONE
}
