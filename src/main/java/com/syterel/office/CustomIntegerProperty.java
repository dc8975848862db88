/*
 * An integer custom property, written as a vt:i4 element in decimal.
 */
package com.syterel.office;

public class CustomIntegerProperty extends CustomProperty
{
	private int value;

	CustomIntegerProperty(String name, int value)
	{
		super(name);
		this.value = value;
	}

	@Override
	String valueToString()
	{
		return "<vt:i4>" + value + "</vt:i4>";
	}
}
