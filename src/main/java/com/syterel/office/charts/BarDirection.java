/*
 * Bar orientation; ChartsEnumUtil reads "bar" and "col", and NONE marks an absent or unrecognised
 * value.
 */
package com.syterel.office.charts;

public enum BarDirection {
	BAR, COLUMN, NONE
}
