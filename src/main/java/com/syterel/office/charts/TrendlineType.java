/*
 * Trendline kinds EXP, LINEAR, LOG, MOVING_AVG, POLY and POWER, plus NONE.
 */
package com.syterel.office.charts;

public enum TrendlineType {
	EXP, LINEAR, LOG, MOVING_AVG, POLY, POWER, NONE
}
