package com.syterel.office.charts;

public enum ErrorBarDirection {
	X, Y, NONE
}
