/*
 * Nine light rig direction constants, the last being NONE.
 */
package com.syterel.office.drawing;

public enum LightRigDirection {
	TL, T, TR, L, R, BL, B, BR, NONE
}
