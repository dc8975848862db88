/*
 * Scatter styles from NO_STYLE through SMOOTH_MARKER, with NONE as a separate constant.
 */
package com.syterel.office.charts;

public enum ScatterStyle {
	NO_STYLE, LINE, LINE_MARKER, MARKER, SMOOTH, SMOOTH_MARKER, NONE
}
