/*
 * Holds the name of a MERGEFIELD and converts between that name and field code text. The
 * constructor takes the text between the first space and any \* switch as the name, then trims and
 * unescapes it the same way as the other field parsers. Switch contents are not kept. toString
 * escapes the name, quotes it when it contains a space, and writes no switches, so a parsed \*
 * switch is lost on a round trip.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class MergeField extends Field {

	private final String fieldCode = "MERGEFIELD";

	private String name;

	public MergeField() {

	}

	MergeField(String fieldCode) {
		if (fieldCode != null && fieldCode.length() > 0) {
			fieldCode = fieldCode.trim();

			int formatStartIndex = fieldCode.indexOf("\\*");

			if (formatStartIndex >= 0) {
				int firstSpaceIndex = fieldCode.indexOf(" ");

				if (firstSpaceIndex >= 0 && firstSpaceIndex < formatStartIndex) {
					name = fieldCode.substring(firstSpaceIndex, formatStartIndex);
				}

			} else {
				int firstSpaceIndex = fieldCode.indexOf(" ");

				if (firstSpaceIndex >= 0) {
					name = fieldCode.substring(firstSpaceIndex);
				}
			}

			if (name != null && name.length() > 0) {
				name = name.trim();

				name = Util.trim(name, "\"");
				
				name = name.replace("\\\\", "\\");
				name = name.replace("\\\"", "\"");
			}
		}
	}

	@Override
	public MergeField clone() {
		MergeField clonedField = new MergeField();

		clonedField.name = name;

		return clonedField;
	}

	@Override
	public String toString() {
		String fieldCode = "MERGEFIELD";

		if (name != null) {
			String tempValue = name.replace("\\", "\\\\");
			tempValue = tempValue.replace("\"", "\\\"");
						
			fieldCode += " ";
		
			if(tempValue.indexOf(" ") >= 0) {
				fieldCode += "\"" + tempValue + "\"";
			}else {
				fieldCode += tempValue;
			}
		}

		return fieldCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
