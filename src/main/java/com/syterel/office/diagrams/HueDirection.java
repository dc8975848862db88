/*
 * Hue direction of a color list; NONE leaves the hueDir attribute unwritten.
 */
package com.syterel.office.diagrams;

public enum HueDirection {
	CW, CCW, NONE
}
