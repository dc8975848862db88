/*
 * Lets anchors and groups deep-copy and serialise any contained element.
 */
package com.syterel.office.charts.drawing;

public interface IAnchorElement
{
	IAnchorElement clone();
	String toString();
}
