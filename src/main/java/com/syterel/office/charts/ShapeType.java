/*
 * Shape kinds BOX, CONE, CYLINDER, PYRAMID and their _TO_MAX variants, plus NONE.
 */
package com.syterel.office.charts;

public enum ShapeType {
	BOX, CONE, CONE_TO_MAX, CYLINDER, PYRAMID, PYRAMID_TO_MAX, NONE
}
