/*
 * Units of measure that a length or size value can be given in.
 */
package com.syterel.office;

public enum UnitType
{
	PIXEL,
	POINT,
	INCH,
	PERCENTAGE,
	MILLIMETER,
	CENTIMETER,
	EM,
	EX,
	PICA,
	ENGLISH_METRIC_UNIT
}
