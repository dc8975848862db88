/*
 * Fixed set of element type values used by the diagram classes.
 */
package com.syterel.office.diagrams;

public enum ElementType {
	ALL, DOC, NODE, NORM, NON_NORM, ASST, NON_ASST, PAR_TRANS, PRES, SIB_TRANS
}
