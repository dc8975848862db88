/*
 * Models a USERINITIALS field code by parsing its code text into an optional value and four
 * case-conversion flags, then rebuilding the code text from them. The package-private constructor
 * takes the text after the first space as the value, strips quotes and backslash escapes, and sets
 * a flag for each recognized switch after \*. toString escapes the value again, quotes it when it
 * holds a space, and appends at most one switch. clone copies the value and flags into an instance
 * built with the public constructor.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class UserInitials extends Field
{
	private final String keyword = "USERINITIALS";

	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;	
	
	public UserInitials()
	{
	}
	
	/**
	 * Null or empty codes leave every field at its default. For USERINITIALS AB \* Upper, the
	 * value is the text between the first space and the switch, and the loop below sets upper.
	 */
	UserInitials(String codes)
	{
		if(codes != null && codes.length() > 0)
		{
			codes = codes.trim();

			int index = codes.indexOf("\\*");

			if(index >= 0)
			{
				int index2 = codes.indexOf(" ");

				// The value is read only when the first space comes before the switch; otherwise
				// value stays null.
				if(index2 >= 0 && index2 < index)
				{
					// load initials

					value = codes.substring(index2, index);
				}

				// The regex matches a literal backslash followed by an asterisk, so "\* Upper"
				// splits into an empty part and " Upper"; each of several switches sets its own
				// flag.
				String[] parts = codes.substring(index).split("\\\\\\*");
				
				for(int i = 0; i < parts.length; i++)
				{
					String s = parts[i].trim();
					
					// Skips the empty leading part; unrecognized switch names set no flag.
					if(s.length() > 0 && !s.equals("\\*"))
					{
						// load conversion type
						
						if(s.equals("Caps"))
						{
							caps = true;
						}
						else if(s.equals("FirstCap"))
						{
							firstCap = true;
						}
						else if(s.equals("Lower"))
						{
							lower = true;
						}
						else if(s.equals("Upper"))
						{
							upper = true;
						}
					}
				}
			}
			else
			{
				int index2 = codes.indexOf(" ");

				// Without a switch, everything after the first space is the value; a bare keyword
				// leaves it null.
				if(index2 >= 0)
				{
					// load initials

					value = codes.substring(index2);
				}
			}
		
			if(value != null && value.length() > 0)
			{
				// convert to not escaped value

				value = value.trim();
				value = Util.trim(value, "\"");
				// Reverses the backslash and quote escaping that toString applies.
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}

	@Override
	public UserInitials clone()
	{
		// The fields are immutable strings and booleans, so copying the references gives an
		// independent copy.
		UserInitials userInitials = new UserInitials();

		userInitials.caps = caps;
		userInitials.firstCap = firstCap;
		userInitials.lower = lower;
		userInitials.upper = upper;
		userInitials.value = value;

		return userInitials;
	}

	@Override
	public String toString()
	{
		String fieldFormula = keyword;

		if(value != null)
		{
			// convert to escaped value

			String escapedValue = value.replace("\\", "\\\\").replace("\"", "\\\"");

			// An empty value has no space, so it is written bare and leaves a trailing space after
			// the keyword.
			if(escapedValue.indexOf(" ") >= 0)
			{
				fieldFormula = fieldFormula + " \"" + escapedValue + "\"";
			}
			else
			{
				fieldFormula = fieldFormula + " " + escapedValue;
			}
		}

		// Only the first set flag in the order Caps, FirstCap, Lower, Upper is written, so a
		// parsed code with several switches keeps just one.
		if(caps)
		{
			fieldFormula = fieldFormula + " \\* Caps";
		}
		else if(firstCap)
		{
			fieldFormula = fieldFormula + " \\* FirstCap";
		}
		else if(lower)
		{
			fieldFormula = fieldFormula + " \\* Lower";
		}
		else if(upper)
		{
			fieldFormula = fieldFormula + " \\* Upper";
		}

		return fieldFormula;
	}

	/**
	 * Gets value. 
	 * 
	 * @return the String object
	 */
	public String getValue() 
	{
		return value;
	}
	
	/**
	 * Sets value. 
	 * 
	 * @param value
	 */
	public void setValue(String value) 
	{
		this.value = value;
	}
	
	
	/**
	 * Gets caps. 
	 * 
	 * @return the boolean value
	 */
	public boolean isCaps() 
	{
		return caps;
	}
	
	/**
	 * Sets caps. 
	 * 
	 * @param isCaps
	 */
	public void setCaps(boolean isCaps) 
	{
		this.caps = isCaps;
	}
	
	
	/**
	 * Gets firstCap. 
	 * 
	 * @return the boolean value
	 */
	public boolean isFirstCap() 
	{
		return firstCap;
	}
	
	/**
	 * Sets firstCap. 
	 * 
	 * @param isFirstCap
	 */
	public void setFirstCap(boolean isFirstCap) 
	{
		this.firstCap = isFirstCap;
	}
	
	
	/**
	 * Gets lower. 
	 * 
	 * @return the boolean value
	 */
	public boolean isLower() 
	{
		return lower;
	}
	
	/**
	 * Sets lower. 
	 * 
	 * @param isLower
	 */
	public void setLower(boolean isLower) 
	{
		this.lower = isLower;
	}
	
	
	/**
	 * Gets upper. 
	 * 
	 * @return the boolean value
	 */
	public boolean isUpper() 
	{
		return upper;
	}
	
	/**
	 * Sets upper. 
	 * 
	 * @param isUpper
	 */
	public void setUpper(boolean isUpper) 
	{
		this.upper = isUpper;
	}
}
