/*
 * Parses and writes a PRINTDATE field code with a \@ date picture and the \h or \s calendar
 * switch. The constructor drops any \* switch, flags each calendar switch it finds, cuts off a
 * switch that comes after the picture, and takes the remaining text after \@ as the format.
 * toString escapes the format, quotes it when it contains a space, and appends one calendar
 * switch.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class PrintDate extends Field {

	private final String fieldCode = "PRINTDATE";

	private String format;
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;

	public PrintDate() {

	}

	PrintDate(String fieldCode) {
		if (fieldCode != null && fieldCode.length() > 0) {
			fieldCode = fieldCode.trim();

			int formatStartIndex = fieldCode.indexOf("\\*");

			if (formatStartIndex >= 0) {
				// The cut ends one character before \*, which also removes the separating space.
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
					// Example: in PRINTDATE \@ "dd MM" \h the picture is at 10 and \h at 21, so
					// the text is cut to index 20 and the format becomes dd MM.
					fieldCode = fieldCode.substring(0, Math.min(hijriCalendarIndex - 1, fieldCode.length()));
				}
			}

			if (sakaEraCalendarIndex >= 0) {
				sakaEraCalendar = true;
				if (sakaEraCalendarIndex > formatIndex) {
					// Math.min keeps the end inside the text when an earlier \h cut has already
					// shortened it.
					fieldCode = fieldCode.substring(0, Math.min(sakaEraCalendarIndex - 1, fieldCode.length()));
				}
			}

			if (formatIndex >= 0) {
				format = fieldCode.substring(formatIndex + 2);

				format = format.trim();
				
				format = Util.trim(format, "\"");
			
				format = format.replace("\\\\", "\\");
				format = format.replace("\\\"", "\"");
			}
		}
	}

	@Override
	public PrintDate clone() {
		PrintDate clonedField = new PrintDate();

		clonedField.format = format;
		clonedField.hijriCalendar = hijriCalendar;
		clonedField.sakaEraCalendar = sakaEraCalendar;

		return clonedField;
	}

	@Override
	public String toString() {
		String fieldCode = "PRINTDATE";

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

		// Only one calendar switch is written, and \h takes precedence when both flags are set.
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
