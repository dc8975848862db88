/*
 * Three fixed choices, BETWEEN, MID_CAT and NONE, with no fields or behavior.
 */
package com.syterel.office.charts;

public enum CrossBetween {
	BETWEEN, MID_CAT, NONE
}
