package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for COMMENTS: an optional value followed by at most one text-case switch.
 */
public class Comments extends Field {
	
	private final String keyword = "COMMENTS";
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;
	
	public Comments() {

	}
	
	/**
	 * Parses text such as COMMENTS "Draft text" \* Upper; a null or empty input leaves all
	 * defaults in place.
	 */
	Comments(String value) {
		if(value != null && value.length() > 0) {
    		value = value.trim();
    		
    		int sIndex = value.indexOf("\\*");    		
    		
    		if(sIndex >= 0) {
    			// The first space ends the keyword; the value runs up to the first \* switch.
    			int startIndex = value.indexOf(" ");
    			
    			if(startIndex >= 0 && startIndex < sIndex) {
    				this.value = value.substring(startIndex, sIndex);
    			}
    			
    			value = value.substring(sIndex);
    			
    			// Splitting on the literal "\*" gives one piece per switch; only a piece equal to a
    			// switch name sets a flag.
    			String[] values = value.split("\\\\\\*");
        		
        		for(int i = 0; i < values.length; i++) {
        			values[i] = values[i].trim();

        			if(values[i].length() <= 0 || values[i].equals("\\*")) {
        				continue;
        			}
        			
        			if(values[i].equals("Caps")) {
        				caps = true;
        			} else if(values[i].equals("FirstCap")) {
        				firstCap = true;
        			} else if(values[i].equals("Lower")) {
        				lower = true;
        			} else if(values[i].equals("Upper")) {
        				upper = true;
        			}
        		}
    		} else {
    			int startIndex = value.indexOf(" ");
    			
    			if(startIndex >= 0) {
    				this.value = value.substring(startIndex);
    			}
    		}
    		
    		// Strips the outer quotes, then unescapes \\ before \", which mirrors the order used
    		// in toString.
    		if(this.value != null && this.value.length() > 0) {
    			this.value = this.value.trim();
    			
    			this.value = Util.trim(this.value, "\"");
    			
    			this.value = this.value.replace("\\\\", "\\");
    			this.value = this.value.replace("\\\"", "\"");
    		}    		
    	}
	}
	
	public Comments clone() {
		Comments copy = new Comments();
    	
    	copy.caps = this.caps;
    	copy.firstCap = this.firstCap;
    	copy.lower = this.lower;
    	copy.upper = this.upper;
    	
    	copy.value = this.value;
    	
    	return copy;
	}
	
	/**
	 * Writes only the first true flag, in the order Caps, FirstCap, Lower, Upper.
	 */
	public String toString() {	
		String fieldValue = "COMMENTS";
		
		if(value != null) {
			// Backslashes must be escaped before quotes, or the escape characters themselves would
			// be doubled.
			String escapedValue = value.replace("\\", "\\\\");
			escapedValue = escapedValue.replace("\"", "\\\"");
			
			fieldValue += " ";
			
			// The value is quoted only when it contains a space.
			if(escapedValue.indexOf(" ") >= 0) {
				fieldValue += "\"" + escapedValue + "\"";
			} else {
				fieldValue += escapedValue;
			}
		}
		
		if(caps) {
			fieldValue += " \\* Caps";
		} else if(firstCap) {
			fieldValue += " \\* FirstCap";
		} else if(lower) {
			fieldValue += " \\* Lower";
		} else if(upper) {
			fieldValue += " \\* Upper";
		}
		
		return fieldValue;
	}
	
	/**
	 * Gets the comments text. 
	 * 
	 * @return the value.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Sets the comments text. 
	 * 
	 * @param value of type String.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Is true if the text data in the result is formatted with the first letter of each word capitalized.
	 * 
	 * @return true or false.
	 */
	public boolean isCaps() {
		return caps;
	}
	
	/**
	 * Sets value that indicates that the text data in the result is formatted with the first letter of each word capitalized.
	 * 
	 * @param value of type boolean.
	 */
	public void setCaps(boolean value) {
		caps = value;
	}

	/**
	 * Is true if the text data in the result is formatted with the first letter only of the first word capitalized. 
	 * 
	 * @return true or false.
	 */
	public boolean isFirstCap() {
		return firstCap;
	}
	
	/**
	 * Sets the value that indicates that the text data in the result is formatted with the first letter only of the first word capitalized. 
	 * 
	 * @param value of type boolean.
	 */
	public void setFirstCap(boolean value) {
		firstCap = value;
	}
	
	/**
	 * Is true if the field's text data in the result is formatted with all lowercase letters. 
	 * 
	 * @return true or false.
	 */
	public boolean isLower() {
		return lower;
	}
	
	/**
	 * Sets the value that indicates that the text data in the result is formatted with all lowercase letters. 
	 * 
	 * @param value of type boolean.
	 */
	public void setLower(boolean value) {
		lower = value;
	}
	
	/**
	 * Is true if the text data in the result is formatted with all uppercase letters.
	 * 
	 * @return true or false.
	 */
	public boolean isUpper() {
		return upper;
	}
	
	/**
	 * Sets the value that indicates that the text data in the result is formatted with all uppercase letters.
	 * 
	 * @param value of type boolean.
	 */
	public void setUpper(boolean value) {
		upper = value;
	}	
}
