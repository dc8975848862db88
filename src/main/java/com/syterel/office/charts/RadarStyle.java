/*
 * Radar chart styles STANDARD, MARKER and FILLED, plus a NONE constant.
 */
package com.syterel.office.charts;

public enum RadarStyle {
	STANDARD, MARKER, FILLED, NONE
}
