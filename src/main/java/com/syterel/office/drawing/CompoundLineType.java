/*
 * Fixed set of compound line kinds, including NONE.
 */
package com.syterel.office.drawing;

public enum CompoundLineType {
	SNG, DBL, THICK_THIN, THIN_THICK, TRI, NONE
}
