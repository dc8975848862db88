package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for DATE: an optional \@ date format and a \h or \s calendar switch.
 */
public class Date extends Field {
	
	private final String keyword = "DATE";
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;
	private String format;
	
	public Date() {

	}
	
	/**
	 * Strips any \* switch; the separating space is cut along with it by taking up to sIndex - 1.
	 */
	Date(String value) {
		if(value != null && value.length() > 0) {
			value = value.trim();
			
			int sIndex = value.indexOf("\\*");
    		
    		if(sIndex >= 0) {
    			value = value.substring(0, sIndex - 1);
    		}
    		
    		int formatIndex = value.indexOf("\\@");
            int hIndex = value.indexOf("\\h");
            int sakaEraIndex = value.indexOf("\\s");
            
            if (hIndex >= 0) {
                hijriCalendar = true;
                // The index comes from before the earlier cuts; a \s found inside the format text
                // would also set sakaEraCalendar.
                if (hIndex > formatIndex) {
                    value = value.substring(0, Math.min(hIndex - 1, value.length()));
                }
            }

            if (sakaEraIndex >= 0) {
                sakaEraCalendar = true;
                if (sakaEraIndex > formatIndex) {
                    value = value.substring(0, Math.min(sakaEraIndex - 1, value.length()));
                }
            }

            if(formatIndex >= 0) {
            	// The format is the text after \@, with the quotes removed and the escapes undone.
            	value = value.substring(formatIndex + 2);
            	value = value.trim();
    			
    			value = Util.trim(value, "\"");
    			
    			value = value.replace("\\\\", "\\");
    			value = value.replace("\\\"", "\"");
            	
            	this.format = value;
            } 
		}
	}
	
	public Date clone() {
		Date copy = new Date();
    	
    	copy.format = this.format;
    	copy.hijriCalendar = this.hijriCalendar;
    	copy.sakaEraCalendar = this.sakaEraCalendar;
    	
    	return copy;
	}
	
	public String toString() {	
		String fieldValue = "DATE";
		
		if(format != null) {
			String escapedFormat = format.replace("\\", "\\\\");
			escapedFormat = escapedFormat.replace("\"", "\\\"");
			
			fieldValue += " \\@ ";
			
			if(escapedFormat.indexOf(" ") >= 0) {
				fieldValue += "\"" + escapedFormat + "\"";
			} else {
				fieldValue += escapedFormat;
			}
		}

		// Only one calendar switch is written, and \h wins.
		if(hijriCalendar) {
			fieldValue += " \\h";
		} else if(sakaEraCalendar) {
			fieldValue += " \\s";
		}
		
		return fieldValue;
	}
	
	/**
	 * Gets a string representing the format used to display the date. 
	 * 
	 * @return the value.
	 */
	public String getFormat() {
		return format;
	}
	
	/**
	 * Sets a string representing the format used to display the date. 
	 * 
	 * @param value of type String.
	 */
	public void setFormat(String value) {
		format = value;
	}
	
	/**
	 * Is true if the date/time is in Hijri calendar. 
	 * 
	 * @return true or false.
	 */
	public boolean isHijriCalendar() {
		return hijriCalendar;
	}
	
	/**
	 * Sets value that indicates that Hijri calendar date/time to be used.
	 * 
	 * @param value of type boolean.
	 */
	public void setHijriCalendar(boolean value) {
		hijriCalendar = value;
	}
	
	/**
	 * Is true if the date/time is in Saka era. 
	 * 
	 * @return true or false.
	 */
	public boolean isSakaEraCalendar() {
		return sakaEraCalendar;
	}
	
	/**
	 * Sets the value that indicates that Saka era date/time to be used. 
	 * 
	 * @param value of type boolean.
	 */
	public void setSakaEraCalendar(boolean value) {
		sakaEraCalendar = value;
	}
	
}
