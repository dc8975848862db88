/*
 * Callout outline shapes, plus NONE as an extra constant.
 */
package com.syterel.office.vml;

public enum CalloutType {
	RECTANGLE, ROUNDED_RECTANGLE, OVAL, CLOUD, NONE
}
