package com.syterel.office.word.fields;

/**
 * The FormCheckBox class represents the FORMCHECKBOX field which specifies where a check box form field is located.
*/
public class FormCheckBox extends Field
{
	private final String fieldName = "FORMCHECKBOX";

	/**
	 * Initializes a new instance of the FormCheckBox class.
	 */
	public FormCheckBox()
	{
	
	}	
	
	/**
	 * Creates a new FormCheckBox object that is a copy of the current instance.
	 */
	public FormCheckBox clone()
	{
		// Holds no state besides the constant name, so a new instance is a full copy.
		return new FormCheckBox();
	}
	
	/**
	 * Returns a string representation of this FormCheckBox object.
	 */
	public String toString()
	{
		// Only the field name is written. No switches or arguments are kept.
		return fieldName;
	}
}
