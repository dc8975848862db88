/*
 * Declares thirteen bevel preset constants, the last being NONE.
 */
package com.syterel.office.drawing;

public enum BevelPresetType {
	RELAXED_INSET, CIRCLE, SLOPE, CROSS, ANGLE, SOFT_ROUND, CONVEX, COOL_SLANT, DIVOT, RIBLET, HARD_EDGE, ART_DECO, NONE
}
