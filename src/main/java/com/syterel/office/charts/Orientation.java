/*
 * Enumerates the orientation choices MAX_MIN and MIN_MAX, plus a NONE constant.
 */
package com.syterel.office.charts;

public enum Orientation {
	MAX_MIN, MIN_MAX, NONE
}
