/*
 * Hierarchy branch style values, with NONE as a further constant.
 */
package com.syterel.office.diagrams;

public enum HierarchyBranchStyle {
	L, R, HANG, STD, INIT, NONE
}
