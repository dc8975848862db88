package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for TIME, which holds only the \@ date-time format.
 */
public class Time extends Field {
	private final String keyword = "TIME";
	private String format;

	public Time() {

	}

	Time(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();

			int index1 = codes.indexOf("\\*");

			if(index1 >= 0) {
				// This drops the \* switch and the character just before it. A \* at position 0
				// would give a negative end index and throw.
				codes = codes.substring(0, index1-1);
			}

			int index2 = codes.indexOf("\\@");

			if(index2 >= 0) {
				// The format is everything after "\@". Quotes are stripped and the escapes undone,
				// with backslashes restored before quotes.
				format = codes.substring(index2 + 2);
				format = format.trim();
				format = Util.trim(format, "\"");
				format = format.replace("\\\\", "\\");
				format = format.replace("\\\"", "\"");		
			}
		}
	}

	public Time clone() {
		Time copy = new Time();
		copy.format = format;
		return copy;
	}

	public String toString() {
		String text = keyword;

		if(format != null) {
			// The format is escaped the same way as the other field values, and quoted only when
			// it contains a space. For example h:mm am/pm is written as \@ "h:mm am/pm".
			String copy = format.replace("\\", "\\\\");
			copy = copy.replace("\"", "\\\"");


			if(copy.indexOf(" ") >= 0) {
				copy = "\"" + copy + "\"";
			}

			text = keyword + " \\@ " + copy;
		}

		return text;
	}
	
	/**
	 * Gets the time format (\@ switch) of the field result.
	 * 
	 * @return a string of text that contains the time format of the field result.
	 */
	public String getFormat() {
		return format;
	}
	
	
	/**
	 * Sets the time format (\@ switch) of the field result.
	 * 
	 * @param format a string of text that contains the time format of the field result.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
