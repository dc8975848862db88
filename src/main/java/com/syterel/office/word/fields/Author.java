package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for AUTHOR: an optional value followed by at most one text-case switch.
 */
public class Author extends Field {
	
    private final String keyword = "AUTHOR";
    private String value;
    private boolean caps;
    private boolean firstCap;
    private boolean lower;
    private boolean upper;
    
    public Author() {

    }
    
    /**
     * Parses instruction text such as AUTHOR "Jane Doe" \* Caps; a null or empty input leaves
     * every member at its default.
     */
    Author(String value) {
    	if(value != null && value.length() > 0) {
    		value = value.trim();
    		
    		int sIndex = value.indexOf("\\*");    		
    		
    		if(sIndex >= 0) {
    			// The first space ends the keyword, so the value runs from there to the first \*
    			// switch.
    			int startIndex = value.indexOf(" ");
    			
    			if(startIndex >= 0 && startIndex < sIndex) {
    				// If no space comes before the switch, the value stays null and only the
    				// switches are read.
    				this.value = value.substring(startIndex, sIndex);
    			}
    			
    			value = value.substring(sIndex);
    			
    			// Splitting on the literal "\*" turns "\* Caps \* Upper" into pieces that trim
    			// to "", "Caps" and "Upper"; only pieces equal to a switch name exactly set a flag.
    			String[] values = value.split("\\\\\\*");
        		
        		for(int i = 0; i < values.length; i++) {
        			values[i] = values[i].trim();

        			if(values[i].length() <= 0 || values[i].equals("\\*")) {
        				continue;
        			}
        			
        			// Names are matched case-sensitively, and unknown names are ignored.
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
    		
    		// Strips the outer quotes and then unescapes \\ and \", which reverses the escaping in
    		// toString.
    		if(this.value != null && this.value.length() > 0) {
    			this.value = this.value.trim();
    			
    			this.value = Util.trim(this.value, "\"");
    			
    			// Backslashes are unescaped before quotes, so the two-character sequence \\
    			// followed by a quote turns into \ followed by a quote.
    			this.value = this.value.replace("\\\\", "\\");
    			this.value = this.value.replace("\\\"", "\"");
    		}    		
    	}
    }
    
	public Author clone() {
		Author copy = new Author();
    	
    	copy.caps = this.caps;
    	copy.firstCap = this.firstCap;
    	copy.lower = this.lower;
    	copy.upper = this.upper;
    	
    	copy.value = this.value;
    	
    	return copy;
	}
	
	/**
	 * Only the first true flag is written, in the order Caps, FirstCap, Lower, Upper, so any other
	 * flags that are set are lost on output.
	 */
	public String toString() {	
		String fieldValue = "AUTHOR";
		
		if(value != null) {
			// Backslashes are escaped before quotes so that the backslash added in front of a
			// quote is not doubled again.
			String escapedValue = value.replace("\\", "\\\\");
			escapedValue = escapedValue.replace("\"", "\\\"");
			
			fieldValue += " ";
			
			// The value is quoted only when it contains a space; a value such as A"B is written as
			// A\"B with no surrounding quotes.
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
	 * Gets the value to set as username.
	 * 
	 * @return the value.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Sets the value to set as username.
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
	 * Is true if the text data in the result is formatted with all lowercase letters. 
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
