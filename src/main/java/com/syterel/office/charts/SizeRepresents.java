/*
 * Choices AREA or WIDTH for what a size value represents, plus NONE.
 */
package com.syterel.office.charts;

public enum SizeRepresents {
	AREA, WIDTH, NONE
}
