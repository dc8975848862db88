/*
 * Abstract base holding a colour choice; only classes in this package can extend it.
 */
package com.syterel.office.drawing;

public abstract class Color
{
	protected ColorChoice colorChoice;

	Color()
	{
		
	}
}
