/*
 * Abstract base for points holding x and y as Unit values.
 */
package com.syterel.office.drawing;

import com.syterel.office.Unit;

public abstract class Point2D
{
	protected Unit x;
	protected Unit y;

	public Point2D()
	{
		
	}

	public abstract Point2D clone();
}
