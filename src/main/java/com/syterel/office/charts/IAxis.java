/*
 * Declares an IAxis-returning clone and toString for implementing types.
 */
package com.syterel.office.charts;

public interface IAxis
{
	IAxis clone();
	String toString();
}
