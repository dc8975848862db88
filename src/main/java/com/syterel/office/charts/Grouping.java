package com.syterel.office.charts;

public enum Grouping {
	PERCENT_STACKED, STACKED, STANDARD, NONE
}
