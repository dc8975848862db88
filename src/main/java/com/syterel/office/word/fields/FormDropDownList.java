package com.syterel.office.word.fields;

/**
 * The FormDropDownList class represents the FORMDROPDOWN field which specifies where a drop-down form field is located.
*/
public class FormDropDownList extends Field
{
	private final String fieldName = "FORMDROPDOWN";

	/**
	 * Initializes a new instance of the FormDropDownList class.
	 */
	public FormDropDownList()
	{
	
	}	
	
	/**
	 * Creates a new FormDropDownList object that is a copy of the current instance.
	 */
	public FormDropDownList clone()
	{
		// Holds no state besides the constant name, so a new instance is a full copy.
		return new FormDropDownList();
	}
	
	/**
	 * Returns a string representation of this FormDropDownList object.
	 */
	public String toString()
	{
		// Only the field name is written. No switches or arguments are kept.
		return fieldName;
	}
}
