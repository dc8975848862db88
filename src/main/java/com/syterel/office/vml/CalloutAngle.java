/*
 * Callout angle choices, with NONE kept apart from ANY and AUTO.
 */
package com.syterel.office.vml;

public enum CalloutAngle {
	THIRTY_DEGREES, FOURTYFIVE_DEGREES, SIXTY_DEGREES, NINETY_DEGREES, ANY, AUTO, NONE
}
