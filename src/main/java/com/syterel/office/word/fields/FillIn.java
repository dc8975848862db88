package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * The  FillIn class represents the FILLIN field.
*/
public class FillIn extends Field
{
	private final String fieldName = "FILLIN";
	private boolean promptOnce;
	private String defaultValue;
	private String promptText;

	/**
	 * Initializes a new instance of the FillIn class.
	 */
	public FillIn()
	{
		
	}
	
	FillIn(String fieldCodes)
	{
		if (fieldCodes != null && fieldCodes.length() > 0)
		{
			fieldCodes = fieldCodes.trim();

			// Everything from the \* format switch on is dropped, and the leading FILLIN word is
			// cut at the first space. For example, FILLIN "Name?" \d "Bob" \o gives prompt Name?,
			// default Bob and promptOnce true.
			int index = fieldCodes.indexOf("\\*");

			if (index >= 0)
			{
				int firstIndex = fieldCodes.indexOf(" ");

				if (firstIndex >= 0)
				{
					fieldCodes = fieldCodes.substring(firstIndex, index);
				}
			}
			else
			{
				int firstIndex = fieldCodes.indexOf(" ");

				if (firstIndex >= 0)
				{
					fieldCodes = fieldCodes.substring(firstIndex);
				}
			}

			fieldCodes = fieldCodes.trim();
			
			// The test is > 0, not >= 0, so a switch at the very start of the remaining text is
			// not recognised.
			if ( fieldCodes.indexOf("\\o") > 0)
			{
				promptOnce = true;
				fieldCodes = fieldCodes.replace("\\o", "").trim();
			}

			// Everything after \d becomes the default, so the prompt must come before it. \o is
			// removed first so it does not end up in the default.
			if (fieldCodes.indexOf("\\d") > 0)
			{
				index = fieldCodes.indexOf("\\d");
				defaultValue = fieldCodes.substring(index + 2);

				defaultValue = defaultValue.trim();

				fieldCodes = fieldCodes.substring(0, index).trim();
			}

			if (fieldCodes.length() > 0)
			{
				promptText = fieldCodes;
			}
			
			if (promptText != null && promptText.length() > 0)
			{
				promptText = promptText.trim();
				// Surrounding quotes are stripped before unescaping. toString applies the reverse,
				// so a parsed value round-trips.
				promptText = Util.trim(promptText, "\"");

				promptText = promptText.replace("\\\\", "\\");
				promptText = promptText.replace("\\\"", "\"");
			}

			if (defaultValue != null && defaultValue.length() > 0)
			{
				defaultValue = defaultValue.trim();
				defaultValue = Util.trim(defaultValue, "\"");

				defaultValue = defaultValue.replace("\\\\", "\\");
				defaultValue = defaultValue.replace("\\\"", "\"");
			}
		}
	}
	
	/**
	 * Creates a new FillIn object that is a copy of the current instance.
	 */
	public FillIn clone()
	{
		FillIn newField = new FillIn();

		newField.promptText = this.promptText;
		newField.defaultValue = this.defaultValue;
		newField.promptOnce = this.promptOnce;
		
		return newField;
	}

	/**
	 * Returns a string representation of this FillIn object.
	 */
	public String toString()
	{
		String text = fieldName;

		if(promptText != null)
		{
			// Backslashes are escaped before quotes so the backslashes added for quotes are not
			// doubled. Values are quoted only when they contain a space.
			String type = promptText.replace("\\", "\\\\");
			type = type.replace("\"", "\\\"");

			if (type.indexOf(" ") >= 0)
			{
				type = "\"" + type + "\"";
			}

			text +=  (" " + type);
		}

		if(defaultValue != null)
		{
			String type = defaultValue.replace("\\", "\\\\");
			type = type.replace("\"", "\\\"");

			if (type.indexOf(" ") >= 0)
			{
				type = "\"" + type + "\"";
			}

			text += (" \\d " + type);
		}
		
		if (promptOnce)
		{
			text += " \\o";
		}

		return text;
	}

	/**
	 * Gets text to prompt the user.
	 */
	public String getPromptText()
	{
		return promptText;
	}

	/**
	 * Sets text to prompt the user.
	 * @param text a String that specifies the added prompt text.
	 */	
	public void setPromptText(String text)
	{
		this.promptText = text;
	}
	
	/**
	 * Gets the default value of the field.
	 */
	public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Sets the default value of the field.
	 * @param value a String that specifies the default value of the field.
	 */	
	public void setDefaultValue(String value)
	{
		this.defaultValue = value;
	}
	
	/**
	 * Gets whether the user is interactively prompted for the value of this field one time.
	 */
	public boolean isPromptOnce()
	{
		return promptOnce;
	}

	/**
	 * Sets whether the user is interactively prompted for the value of this field one time.
	 * @param promptOnce a boolean value that specifies whether the user is interactively prompted for the value of this field one time.
	 */	
	public void setPromptOnce(boolean promptOnce)
	{
		this.promptOnce = promptOnce;
	}
}
