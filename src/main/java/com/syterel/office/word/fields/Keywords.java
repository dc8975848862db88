/*
 * Parses a KEYWORDS field code into a value and four case-format flags, and builds field code text
 * back from them. The package-private constructor takes the value from the first space up to any
 * \* switch, unescapes it, and sets a flag for each switch name it recognises. toString does the
 * reverse: it escapes the value, quotes it when it holds a space, and appends at most one switch.
 * clone copies the value and every flag.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class Keywords extends Field {

	private final String fieldCode = "KEYWORDS";

	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	public Keywords() {

	}

	Keywords(String fieldCode) {
		if (fieldCode != null && fieldCode.length() > 0) {
			fieldCode = fieldCode.trim();

			int formatStartIndex = fieldCode.indexOf("\\*");

			if (formatStartIndex >= 0) {
				int firstSpaceIndex = fieldCode.indexOf(" ");

				if (firstSpaceIndex >= 0 && firstSpaceIndex < formatStartIndex) {
					// The slice keeps its leading space, and the trim further down removes it.
					value = fieldCode.substring(firstSpaceIndex, formatStartIndex);
				}

				// Splitting on the literal \* turns the text after it into tokens; unknown tokens
				// are ignored and several flags may end up set.
				String[] parts = fieldCode.substring(formatStartIndex).split("\\\\\\*");

				for (int i = 0; i < parts.length; i++) {
					String temp = parts[i].trim();

					// The first token is the empty text before the leading \*, so the length test
					// skips it.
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
				
				// After Util.trim is given the quote character, escaped backslashes are collapsed
				// before escaped quotes; for example a\\b becomes a\b.
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
				
			}
		}
	}

	@Override
	public Keywords clone() {
		Keywords clonedField = new Keywords();

		clonedField.caps = caps;
		clonedField.firstCap = firstCap;
		clonedField.lower = lower;
		clonedField.upper = upper;
		clonedField.value = value;

		return clonedField;
	}

	@Override
	public String toString() {
		String fieldCode = "KEYWORDS";

		if (value != null) {
			// Backslashes are doubled before quotes are escaped, so the backslash placed in front
			// of each quote is not doubled again; a"b becomes a\"b.
			String tempValue = value.replace("\\", "\\\\");
			tempValue = tempValue.replace("\"", "\\\"");
						
			fieldCode += " ";
		
			if(tempValue.indexOf(" ") >= 0) {
				fieldCode += "\"" + tempValue + "\"";
			}else {
				fieldCode += tempValue;
			}
			
			
		}

		// If several flags are set, only one switch is written, chosen in the order Caps,
		// FirstCap, Lower, Upper, so a parsed field that had two switches comes back with one.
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
