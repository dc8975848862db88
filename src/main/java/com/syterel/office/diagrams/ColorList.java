/*
 * Shared state of the color lists in a style label: their colors in order, plus a hue direction
 * and a method, which stay NONE unless an attribute sets them.
 */
package com.syterel.office.diagrams;

import com.syterel.office.drawing.ColorChoice;

import java.util.ArrayList;
import java.util.List;

public abstract class ColorList
{
	protected List<ColorChoice> colors = new ArrayList<ColorChoice>();
	protected HueDirection hueDirection = HueDirection.NONE;
	protected ColorApplicationMethod colorApplicationMethod = ColorApplicationMethod.NONE;

	ColorList()
	{
		
	}

	/**
	 * Each subclass copies its own fields here, and ColorStyleLabel.clone relies on this to copy
	 * its mixed lists.
	 */
	public abstract ColorList clone();
}
