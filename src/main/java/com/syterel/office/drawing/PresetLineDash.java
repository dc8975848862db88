/*
 * Preset dash patterns for lines, SOLID through SYS_DASH_DOT_DOT, plus NONE.
 */
package com.syterel.office.drawing;

public enum PresetLineDash {
	SOLID, DOT, DASH, LG_DASH, DASH_DOT, LG_DASH_DOT, LG_DASH_DOT_DOT, SYS_DASH, SYS_DOT, SYS_DASH_DOT, SYS_DASH_DOT_DOT, NONE
}
