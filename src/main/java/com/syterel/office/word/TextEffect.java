/*
 * Text effects: NO_EFFECT is the written "none", and NONE means unrecognised.
 */
package com.syterel.office.word;

public enum TextEffect {
	BLINK_BACKGROUND, LIGHTS, ANTS_BLACK, ANTS_RED, SHIMMER, SPARKLE, NO_EFFECT, NONE
}
