/*
 * Lists the vertical text layout values, with NONE as an extra member.
 */
package com.syterel.office.drawing;

public enum VerticalTextType {
	HORZ, VERT, VERT270, WORD_ART_VERT, EA_VERT, MONGOLIAN_VERT, WORD_ART_VERT_RTL, NONE
}
