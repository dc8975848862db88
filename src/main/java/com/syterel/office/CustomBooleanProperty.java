/*
 * A boolean custom property, written as a vt:bool element that holds true or false.
 */
package com.syterel.office;

public class CustomBooleanProperty extends CustomProperty
{
	private boolean value;

	CustomBooleanProperty(String name, boolean value)
	{
		super(name);
		this.value = value;
	}

	@Override
	String valueToString()
	{
		return "<vt:bool>" + value + "</vt:bool>";
	}
}
