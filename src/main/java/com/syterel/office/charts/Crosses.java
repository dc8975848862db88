/*
 * Four fixed choices, AUTO_ZERO, MAX, MIN and NONE, with no fields or behavior.
 */
package com.syterel.office.charts;

public enum Crosses {
	AUTO_ZERO, MAX, MIN, NONE
}
