/*
 * Parses a LASTSAVEDBY field code into a value and four case-format flags, and writes the code
 * back from them. The package-private constructor reads the value between the first space and any
 * \* switch, trims and unescapes it, and flags each switch name it knows. toString escapes the
 * value, quotes it when it contains a space, and adds at most one switch. clone copies the value
 * and all four flags.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class LastSavedBy extends Field {

	private final String fieldCode = "LASTSAVEDBY";

	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	public LastSavedBy() {

	}

	LastSavedBy(String fieldCode) {
		if (fieldCode != null && fieldCode.length() > 0) {
			fieldCode = fieldCode.trim();

			int formatStartIndex = fieldCode.indexOf("\\*");

			if (formatStartIndex >= 0) {
				int firstSpaceIndex = fieldCode.indexOf(" ");

				if (firstSpaceIndex >= 0 && firstSpaceIndex < formatStartIndex) {
					// This substring begins with the separating space; it is removed by the trim
					// below.
					value = fieldCode.substring(firstSpaceIndex, formatStartIndex);
				}

				// Splitting on the literal \* yields the switch names; unknown names are skipped
				// and several flags can be set at once.
				String[] parts = fieldCode.substring(formatStartIndex).split("\\\\\\*");

				for (int i = 0; i < parts.length; i++) {
					String temp = parts[i].trim();

					// Because the split starts at \*, the first token is empty and is skipped by
					// the length check.
					if (temp.length() > 0 && !temp.equals("\\*")) {
						if (temp.equals("Caps")) {
							caps = true;
						} else if (temp.equals("FirstCap")) {
							firstCap = true;
						} else if (temp.equals("Lower")) {
							lower = true;
						} else if (temp.equals("Upper")) {
							upper = true;
						}
					}
				}
			} else {
				int firstSpaceIndex = fieldCode.indexOf(" ");

				if (firstSpaceIndex >= 0) {
					value = fieldCode.substring(firstSpaceIndex);
				}
			}

			if (value != null && value.length() > 0) {
				value = value.trim();

				value = Util.trim(value, "\"");
				
				// Double backslashes become single ones first, then \" becomes a bare quote.
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}

	@Override
	public LastSavedBy clone() {
		LastSavedBy clonedField = new LastSavedBy();

		clonedField.caps = caps;
		clonedField.firstCap = firstCap;
		clonedField.lower = lower;
		clonedField.upper = upper;
		clonedField.value = value;

		return clonedField;
	}

	@Override
	public String toString() {
		String fieldCode = "LASTSAVEDBY";

		if (value != null) {
			// Quotes are escaped after backslashes are doubled, so a\b becomes a\\b and a"b
			// becomes a\"b.
			String tempValue = value.replace("\\", "\\\\");
			tempValue = tempValue.replace("\"", "\\\"");
			
			fieldCode += " ";
			 
			if(tempValue.indexOf(" ") >= 0) {
				fieldCode += "\"" + tempValue + "\"";
			}else {
				fieldCode += tempValue;
			}
		}

		// Only the first set flag in the order Caps, FirstCap, Lower, Upper produces a switch.
		if (caps) {
			fieldCode += " \\* Caps";
		} else if (firstCap) {
			fieldCode += " \\* FirstCap";
		} else if (lower) {
			fieldCode += " \\* Lower";
		} else if (upper) {
			fieldCode += " \\* Upper";
		}

		return fieldCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isCaps() {
		return caps;
	}

	public void setCaps(boolean isCaps) {
		this.caps = isCaps;
	}

	public boolean isFirstCap() {
		return firstCap;
	}

	public void setFirstCap(boolean isFirstCap) {
		this.firstCap = isFirstCap;
	}

	public boolean isLower() {
		return lower;
	}

	public void setLower(boolean isLower) {
		this.lower = isLower;
	}

	public boolean isUpper() {
		return upper;
	}

	public void setUpper(boolean isUpper) {
		this.upper = isUpper;
	}
}
