/*
 * The sides a chart axis can sit on, plus NONE.
 */
package com.syterel.office.charts;

public enum AxisPosition {
	BOTTOM, LEFT, RIGHT, TOP, NONE
}
