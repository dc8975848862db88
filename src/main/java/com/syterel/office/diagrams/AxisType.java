/*
 * Axis values; unlike other enums here, NONE round-trips as the text "none".
 */
package com.syterel.office.diagrams;

public enum AxisType {
	SELF, CH, DES, DES_OR_SELF, PAR, ANCST, ANCST_OR_SELF, FOLLOW_SIB, PRECED_SIB, FOLLOW, PRECED, ROOT, NONE
}
