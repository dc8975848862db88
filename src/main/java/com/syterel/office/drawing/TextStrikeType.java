package com.syterel.office.drawing;

public enum TextStrikeType {
	NO_STRIKE, SNG_STRIKE, DBL_STRIKE, NONE
}
