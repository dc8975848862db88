/*
 * Abstract base holding four edge offsets; Integer.MIN_VALUE marks an offset that is not set.
 */
package com.syterel.office.drawing;

public abstract class RelativeRectangle
{
	protected int leftOffset = Integer.MIN_VALUE;
	protected int topOffset = Integer.MIN_VALUE;
	protected int rightOffset = Integer.MIN_VALUE;
	protected int bottomOffset = Integer.MIN_VALUE;

	RelativeRectangle()
	{
		
	}
}
