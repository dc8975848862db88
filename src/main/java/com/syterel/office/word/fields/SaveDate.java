/*
 * Parses and writes a SAVEDATE field code that holds a \@ date picture and an optional \h or \s
 * calendar switch. The constructor removes any \* switch and the text after it, sets a flag for
 * each calendar switch present, cuts off such a switch when it follows the picture, and then
 * unquotes and unescapes the text after \@ as the format. toString quotes and escapes the format
 * and writes one calendar switch.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class SaveDate extends Field {

	private final String fieldCode = "SAVEDATE";

	private String format;
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;

	public SaveDate() {

	}

	SaveDate(String fieldCode) {
		if (fieldCode != null && fieldCode.length() > 0) {
			fieldCode = fieldCode.trim();

			int formatStartIndex = fieldCode.indexOf("\\*");

			if (formatStartIndex >= 0) {
				// The end index is one before \*, which also drops the space in front of it.
				fieldCode = fieldCode.substring(0, formatStartIndex - 1);
			}

			int formatIndex = fieldCode.indexOf("\\@");
			int hijriCalendarIndex = fieldCode.indexOf("\\h");
			int sakaEraCalendarIndex = fieldCode.indexOf("\\s");

			if (hijriCalendarIndex >= 0) {
				hijriCalendar = true;
				// Indexes were taken from the untrimmed text, so only a switch that lies after the
				// \@ picture is cut off.
				if (hijriCalendarIndex > formatIndex) {
					fieldCode = fieldCode.substring(0, Math.min(hijriCalendarIndex - 1, fieldCode.length()));
				}
			}

			if (sakaEraCalendarIndex >= 0) {
				sakaEraCalendar = true;
				if (sakaEraCalendarIndex > formatIndex) {
					// Math.min matters when the \h cut above has already made the text shorter
					// than this index.
					fieldCode = fieldCode.substring(0, Math.min(sakaEraCalendarIndex - 1, fieldCode.length()));
				}
			}

			if (formatIndex >= 0) {
				// The offset 2 skips the \@ itself; the space after it is removed by the trim.
				format = fieldCode.substring(formatIndex + 2);

				format = format.trim();
				
				format = Util.trim(format, "\"");
						
				format = format.replace("\\\\", "\\");
				format = format.replace("\\\"", "\"");
			}
		}
	}

	@Override
	public SaveDate clone() {
		SaveDate clonedField = new SaveDate();

		clonedField.format = format;
		clonedField.hijriCalendar = hijriCalendar;
		clonedField.sakaEraCalendar = sakaEraCalendar;

		return clonedField;
	}

	@Override
	public String toString() {
		String fieldCode = "SAVEDATE";

		if (format != null) {
			String tempValue = format.replace("\\", "\\\\");
			tempValue = tempValue.replace("\"", "\\\"");
						
			fieldCode += " \\@ ";
			
			if(tempValue.indexOf(" ") >= 0) {
				fieldCode += "\"" + tempValue + "\"";
			}else {
				fieldCode += tempValue;
			}				
	
		}

		// When both calendar flags are set, only \h is written.
		if (hijriCalendar) {
			fieldCode += " \\h";
		} else if (sakaEraCalendar) {
			fieldCode += " \\s";
		}

		return fieldCode;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public boolean isHijriCalendar() {
		return hijriCalendar;
	}

	public void setHijriCalendar(boolean useHijriCalendar) {
		this.hijriCalendar = useHijriCalendar;
	}

	public boolean isSakaEraCalendar() {
		return sakaEraCalendar;
	}

	public void setSakaEraCalendar(boolean useSakaEraCalendar) {
		this.sakaEraCalendar = useSakaEraCalendar;
	}
}
