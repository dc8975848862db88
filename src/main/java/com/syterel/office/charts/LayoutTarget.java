/*
 * A closed set of three constants, INNER, OUTER and NONE, with no extra state.
 */
package com.syterel.office.charts;

public enum LayoutTarget {
	INNER, OUTER, NONE
}
