package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
* The DropDownListEntry class represents a drop-down list entry.
*/
public class DropDownListEntry
{
	private String value;

	/**
	 * Initializes a new instance of the DropDownListEntry class.
	 */
	public DropDownListEntry()
	{
		
	}
	
	/**
	 * Initializes a new instance of the DropDownListEntry class.
	 * @param value a String that specifies the value that represents a drop-down list entry.
	 */
	public DropDownListEntry(String value)
	{
		this.value = value;
	}
	
	/**
	 * Creates a new DropDownListEntry object that is a copy of the current instance.
	 */
	public DropDownListEntry clone()
	{
		// Strings are immutable, so sharing the value reference gives an independent copy.
		DropDownListEntry newListEntry = new DropDownListEntry();

		newListEntry.value = this.value;		
		
		return newListEntry;
	}
	
	/**
	 * Returns a string representation of this DropDownListEntry object.
	 */
	public String toString()
	{
		// A null value yields null instead of an element. The value is XML-escaped so quotes and
		// ampersands in it stay inside the attribute.
		if (value != null)
		{
			return "<w:" + "listEntry w:val=\"" + Util.encodeEscapeCharacters(value) + "\" />";
		}
		else
		{
			return null;
		}
	}	
	
	/**
	 * Gets the list entry value.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the list entry value.
	 * @param value a String that specifies the added list entry value.
	 */	
	public void setValue(String value)
	{
		this.value = value;
	}		
}
