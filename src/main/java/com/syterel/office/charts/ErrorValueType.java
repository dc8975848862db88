package com.syterel.office.charts;

public enum ErrorValueType {
	CUST, FIXED_VAL, PERCENTAGE, STD_DEV, STD_ERR, NONE
}
