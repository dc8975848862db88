/*
 * Path shading kinds for a fill: SHAPE, CIRCLE, RECT, or NONE.
 */
package com.syterel.office.drawing;

public enum PathShadeType {
	SHAPE, CIRCLE, RECT, NONE
}
