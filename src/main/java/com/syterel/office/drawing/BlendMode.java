/*
 * Declares five blend mode constants plus NONE, without behaviour.
 */
package com.syterel.office.drawing;

public enum BlendMode {
	OVER, MULT, SCREEN, DARKEN, LIGHTEN, NONE
}
