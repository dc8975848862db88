package com.syterel.office.word.fields;

/**
 * The FormText class represents the FORMTEXT field which specifies where a text box form field is located.
*/
public class FormText extends Field
{
	private final String fieldName = "FORMTEXT";

	/**
	 * Initializes a new instance of the FormText class.
	 */
	public FormText()
	{
	
	}	
	
	/**
	 * Creates a new FormText object that is a copy of the current instance.
	 */
	public FormText clone()
	{
		// Holds no state besides the constant name, so a new instance is a full copy.
		return new FormText();
	}
	
	/**
	 * Returns a string representation of this FormText object.
	 */
	public String toString()
	{
		// Only the field name is written. No switches or arguments are kept.
		return fieldName;
	}	
}
