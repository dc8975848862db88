/*
 * Function kinds a layout condition can name, with NONE as a further constant.
 */
package com.syterel.office.diagrams;

public enum FunctionType {
	COUNT, POSITION, REVERSE_POSITION, POSITION_EVEN, POSITION_ODD, VARIABLE, DEPTH, MAX_DEPTH, NONE
}
