/*
 * Parses and writes a PAGEREF field code made of a value and the \h and \p switches. The
 * constructor reads the value after the first space and sets each flag when its switch text
 * appears anywhere in the trimmed code. toString writes the value and then each set switch, \h
 * before \p. clone copies the value and both flags.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class PageReference extends Field {

	private final String fieldCode = "PAGEREF";

	private String value;
	private boolean hyperlink;
	private boolean relativePosition;

	public PageReference() {

	}

	/**
	 * The value runs from the first space to the next space, or to the end of the text when no
	 * switch follows it.
	 */
	PageReference(String fieldCode) {
		if (fieldCode != null && fieldCode.length() > 0) {
			fieldCode = fieldCode.trim();

			int firstSpaceIndex = fieldCode.indexOf(" ");

			if (firstSpaceIndex >= 0) {
				int secondSpaceIndex = fieldCode.indexOf(" ", firstSpaceIndex + 1);

				// With no second space and no switch directly after the first space, the value
				// runs to the end. PAGEREF _Ref1 yields _Ref1, while PAGEREF \h leaves the index
				// at -1, so no value is set.
				if (secondSpaceIndex < 0 && !fieldCode.startsWith("\\", firstSpaceIndex + 1)) {
					secondSpaceIndex = fieldCode.length();
				}

				if (secondSpaceIndex > firstSpaceIndex) {
					value = fieldCode.substring(firstSpaceIndex, secondSpaceIndex);
					value = value.trim();
										
					value = Util.trim(value, "\"");
					
					value = value.replace("\\\\", "\\");
					value = value.replace("\\\"", "\"");
				}
			}

			// The searches cover the whole text, including the value, and the two flags are
			// independent, so both can be set.
			int hyperlinkIndex = fieldCode.indexOf("\\h");
			int relativePositionIndex = fieldCode.indexOf("\\p");

			if (hyperlinkIndex >= 0) {
				hyperlink = true;
			}
			
			if (relativePositionIndex >= 0) {
				relativePosition = true;
			}
		}
	}

	@Override
	public PageReference clone() {
		PageReference clonedField = new PageReference();

		clonedField.value = value;
		clonedField.hyperlink = hyperlink;
		clonedField.relativePosition = relativePosition;

		return clonedField;
	}

	@Override
	public String toString() {
		String fieldCode = "PAGEREF";

		// The value is written as stored, with no quoting or escaping, unlike in the parser.
		if (value != null) {
			fieldCode += " ";
			fieldCode += value;
		}

		if (hyperlink) {
			fieldCode += " \\h";
		} 
		
		if (relativePosition) {
			fieldCode += " \\p";
		}

		return fieldCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean useHyperlink() {
		return hyperlink;
	}

	public void setUseHyperlink(boolean useHyperlink) {
		this.hyperlink = useHyperlink;
	}

	public boolean useRelativePosition() {
		return relativePosition;
	}

	public void setUseRelativePosition(boolean useRelativePosition) {
		this.relativePosition = useRelativePosition;
	}

}
