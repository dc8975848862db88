/*
 * Lists the values GAP, SPAN, ZERO and NONE for a chart's display-blanks setting.
 */
package com.syterel.office.charts;

public enum DisplayBlanksAs {
	GAP, SPAN, ZERO, NONE
}
