package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for TITLE. It uses the shared value-plus-\*-switch parsing and writing.
 */
public class Title extends Field {
	private final String keyword = "TITLE";
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;
	
	public Title() {
		
	}
	
	/**
	 * The value is the text after the first space and before \*, with quotes stripped and escapes
	 * undone. Null or empty codes leave the defaults.
	 */
	Title(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();

			int index1 = codes.indexOf("\\*");
			
			if(index1 >= 0) {
				int index2 = codes.indexOf(" ");
				
				if(index2 >= 0 && index2 < index1) {
					value = codes.substring(index2, index1);
				}	
				
				codes = codes.substring(index1);
				// Splitting on "\*" leaves an empty first piece, so only the pieces that
				// follow can set a case flag.
				String[] parts = codes.split("\\\\\\*");
				
				for(int i = 0; i < parts.length; i++) {
					String part = parts[i].trim();

					if(part.length() > 0 && !part.equals("\\*")) {
						if(part.equals("Caps")) {
							caps = true;
						} else if(part.equals("FirstCap")) {
							firstCap = true;
						} else if(part.equals("Lower")) {
							lower = true;
						} else if(part.equals("Upper")) {
							upper = true;
						}
					}
				}
			} else {
				int index2 = codes.indexOf(" ");
				
				if(index2 >= 0) {
					value = codes.substring(index2);
				}	
			}
			
			if(value != null && value.length() > 0) {
				value = value.trim();
				// Quotes are stripped before unescaping. The escaped backslash is replaced first
				// so that escaped quotes are read correctly.
				value = Util.trim(value, "\"");
				
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public Title clone() {
		Title copy = new Title();
		
		copy.caps = caps;
		copy.firstCap = firstCap;
		copy.lower = lower;
		copy.upper = upper;
		copy.value = value;
		
		return copy;
	}
	
	/**
	 * Only one case switch is written, with priority Caps, FirstCap, Lower, Upper.
	 */
	public String toString() {
		String text = keyword;
		
		if(value != null) {
			// Backslashes are escaped before quotes. The value is quoted only when it has a space.
			String copy = value.replace("\\", "\\\\");
			copy = copy.replace("\"", "\\\"");
			
			if(copy.indexOf(" ") >= 0) {
				copy = "\"" + copy + "\"";
			}
			
			text = keyword + " " + copy;
		}
		
		if(caps) {
			text += " \\* Caps";
		} else if(firstCap) {
			text += " \\* FirstCap";
		} else if(lower) {
			text += " \\* Lower";
		} else if(upper) {
			text += " \\* Upper";
		}
		
		return text;
	}

	
	/**
	 * Gets the document's title.
	 * 
	 * @return a string of text that contains the document's title.
	 */
	public String getValue() {
		return value;
	}
	
	
	/**
	 * Sets the document's title.
	 * 
	 * @param value a string of text that contains the document's title.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	
	/**
	 * Indicates if the field result is displayed in all capital letters.
	 * 
	 * @return true to indicate the field result is in all capital letters; otherwise, false.
	 */
	public boolean isCaps() {
		return caps;
	}
	
	
	/**
	 * Allows to set if the field result should be displayed in all capital letters.
	 * 
	 * @param caps true to indicate the field result should be in all capital letters; otherwise, false.
	 */
	public void setCaps(boolean caps) {
		this.caps = caps;
	}
	
	
	/**
	 * Indicates if the field result is displayed with the first letter of the first word of the field capitalized.
	 * 
	 * @return true to indicate the field result is has the first letter of the first word of the field capitalized; otherwise, false.
	 */
	public boolean isFirstCap() {
		return firstCap;
	}
	
	
	/**
	 * Allows to set if the field result should be displayed with the first letter of the first word of the field capitalized.
	 * 
	 * @param firstCap true to indicate the field result should have the first letter of the first word of the field capitalized; otherwise, false.
	 */
	public void setFirstCap(boolean firstCap) {
		this.firstCap = firstCap;
	}
	
	
	/**
	 * Indicates if the field result should be displayed in all lowercase letters.
	 * 
	 * @return true to indicate the field result is in all lowercase letters; otherwise, false.
	 */
	public boolean isLower() {
		return lower;
	}
	
	
	/**
	 * Allows to set if the field result should be displayed in all lowercase letters.
	 * 
	 * @param lower true to indicate the field result should be in all lowercase letters; otherwise, false.
	 */
	public void setLower(boolean lower) {
		this.lower = lower;
	}
	
	
	/**
	 * Indicates if the field result should be displayed in all uppercase letters.
	 * 
	 * @return true to indicate the field result is in all uppercase letters; otherwise, false.
	 */
	public boolean isUpper() {
		return upper;
	}
	
	
	/**
	 * Allows to set if the field result should be displayed in all uppercase letters.
	 * 
	 * @param upper true to indicate the field result should be in all uppercase letters; otherwise, false.
	 */
	public void setUpper(boolean upper) {
		this.upper = upper;
	}
}
