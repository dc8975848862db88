/*
 * Three constants naming shape resize styles; they carry no values or behaviour.
 */
package com.syterel.office.diagrams;

public enum ShapeResizeStyle {
	EXACT, REL, NONE
}
