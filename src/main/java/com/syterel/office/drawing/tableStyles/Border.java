/*
 * Abstract base holding a border's outline and line reference; only subclasses in this package can
 * construct it.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;

public abstract class Border
{
	protected Outline outline;
	protected LineReference lineReference;

	Border()
	{
		
	}
}
