/*
 * Text anchor choices; NONE marks the anchor as unset in TextBodyProperties.
 */
package com.syterel.office.drawing;

public enum TextAnchoringType {
	T, CTR, B, JUST, DIST, NONE
}
