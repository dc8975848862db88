/*
 * AttributeConverter maps three constants to strings; NONE covers unrecognised values.
 */
package com.syterel.office.vml;

public enum ExtensionHandlingBehavior {
	VIEW, EDIT, BACKWARD_COMPATIBLE, NONE
}
