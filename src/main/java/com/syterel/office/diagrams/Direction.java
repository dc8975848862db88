/*
 * Direction values NORM and REV, with NONE as a third constant.
 */
package com.syterel.office.diagrams;

public enum Direction {
	NORM, REV, NONE
}
