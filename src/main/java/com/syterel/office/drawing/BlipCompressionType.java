/*
 * Declares five blip compression constants plus NONE, without behaviour.
 */
package com.syterel.office.drawing;

public enum BlipCompressionType {
	EMAIL, SCREEN, PRINT, HQPRINT, NO_COMPRESSION, NONE
}
