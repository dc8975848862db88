/*
 * A date custom property, written as a vt:filetime element in UTC with whole-second precision.
 */
package com.syterel.office;

import java.util.Date;

public class CustomDateProperty extends CustomProperty
{
	private Date value;

	CustomDateProperty(String name, Date value)
	{
		super(name);
		this.value = value;
	}

	@Override
	String valueToString()
	{
		return "<vt:filetime>" + Util.toUniversalTime(value) + "</vt:filetime>";
	}
}
