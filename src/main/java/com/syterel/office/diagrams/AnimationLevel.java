/*
 * Animation levels; text "none" maps to NO_ANIMATION, unknown text to NONE.
 */
package com.syterel.office.diagrams;

public enum AnimationLevel {
	NO_ANIMATION, LVL, CTR, NONE
}
