/*
 * Comparison operators for a function, with NONE as a third choice.
 */
package com.syterel.office.diagrams;

public enum FunctionOperator {
	EQUAL, NOT_EQUAL, GREATER_THAN, LESS_THAN, GREATER_THAN_OR_EQUAL_TO, LESS_THAN_OR_EQUAL_TO, NONE
}
