/*
 * Picture fill modes STRETCH, STACK and STACK_SCALE, plus a NONE constant.
 */
package com.syterel.office.charts;

public enum PictureFormat {
	STRETCH, STACK, STACK_SCALE, NONE
}
