/*
 * A closed set of three constants, EDGE, FACTOR and NONE, with no extra state.
 */
package com.syterel.office.charts;

public enum LayoutMode {
	EDGE, FACTOR, NONE
}
