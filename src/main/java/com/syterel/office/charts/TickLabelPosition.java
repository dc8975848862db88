/*
 * Tick label positions HIGH, LOW, NEXT_TO and NO_LABEL, plus a NONE constant.
 */
package com.syterel.office.charts;

public enum TickLabelPosition {
	HIGH, LOW, NEXT_TO, NO_LABEL, NONE
}
