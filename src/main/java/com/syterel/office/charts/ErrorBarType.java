package com.syterel.office.charts;

public enum ErrorBarType {
	BOTH, MINUS, PLUS, NONE
}
