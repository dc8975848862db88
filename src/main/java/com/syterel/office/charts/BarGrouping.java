/*
 * Bar grouping modes; NONE stands for absent or unrecognised text and formats as an empty string.
 */
package com.syterel.office.charts;

public enum BarGrouping {
	CLUSTERED, PERCENT_STACKED, STACKED, STANDARD, NONE
}
