/*
 * Tick mark kinds, where NONE is listed as a regular choice beside CROSS, INSIDE and OUTSIDE.
 */
package com.syterel.office.charts;

public enum TickMark {
	CROSS, INSIDE, NONE, OUTSIDE
}
