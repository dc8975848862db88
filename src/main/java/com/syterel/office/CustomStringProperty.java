/*
 * A text custom property, written as a vt:lpwstr element with the value's XML special characters
 * escaped.
 */
package com.syterel.office;

public class CustomStringProperty extends CustomProperty
{
	private String value;

	CustomStringProperty(String name, String value)
	{
		super(name);
		this.value = value;
	}

	@Override
	String valueToString()
	{
		return "<vt:lpwstr>" + Util.encodeEscapeCharacters(value) + "</vt:lpwstr>";
	}
}
