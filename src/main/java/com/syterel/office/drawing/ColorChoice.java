/*
 * Common type of colour elements that containers clone and write out.
 */
package com.syterel.office.drawing;

public interface ColorChoice
{
	ColorChoice clone();
	String toString();
}
