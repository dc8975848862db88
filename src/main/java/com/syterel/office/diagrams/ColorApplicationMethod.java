/*
 * Color list meth values; NONE means the attribute is absent and is not written.
 */
package com.syterel.office.diagrams;

public enum ColorApplicationMethod {
	SPAN, CYCLE, REPEAT, NONE
}
