package com.syterel.office.drawing;

public enum ThemeColorReference {
	DK1, LT1, DK2, LT2, ACCENT1, ACCENT2, ACCENT3, ACCENT4, ACCENT5, ACCENT6, HLINK, FOL_HLINK, NONE
}
