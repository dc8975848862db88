package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for SUBJECT: an optional value followed by at most one \* case switch. Parsing and
 * formatting keep the same quoting and escaping rules, so a parsed value survives a later
 * toString.
 */
public class Subject extends Field {
	private final String keyword = "SUBJECT";
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;
	
	public Subject() {
		
	}
	
	/**
	 * The value starts at the first space, so the keyword itself is never part of it. Null or
	 * empty codes leave every member at its default.
	 */
	Subject(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();

			int index1 = codes.indexOf("\\*");
			
			if(index1 >= 0) {
				int index2 = codes.indexOf(" ");
				
				if(index2 >= 0 && index2 < index1) {
					// The substring runs from the first space up to the \* switch. Both ends are
					// trimmed later.
					value = codes.substring(index2, index1);
				}	
				
				codes = codes.substring(index1);
				// Splitting on the literal "\*" leaves an empty first piece, which is skipped.
				// Names that are not recognised are
				// ignored.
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
				// Surrounding quotes are removed first, then the escapes are undone. Doing "\\\\"
				// before "\\\"" turns an escaped backslash back into one backslash before quote
				// escapes are read.
				value = Util.trim(value, "\"");
				
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public Subject clone() {
		Subject copy = new Subject();
		
		copy.caps = caps;
		copy.firstCap = firstCap;
		copy.lower = lower;
		copy.upper = upper;
		copy.value = value;
		
		return copy;
	}
	
	/**
	 * When several case flags are set, only the first is written, checked in the order Caps,
	 * FirstCap, Lower, Upper.
	 */
	public String toString() {
		String text = keyword;
		
		if(value != null) {
			// Backslashes must be escaped before quotes. If the order were reversed, the backslash
			// added for each quote would be doubled again.
			String copy = value.replace("\\", "\\\\");
			copy = copy.replace("\"", "\\\"");
			
			// The value is quoted only when it has a space, so a one-word value is written bare.
			// For example "My Doc" becomes SUBJECT "My Doc".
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
	 * Gets the document's subject.
	 * 
	 * @return a string of text that contains the document's subject.
	 */
	public String getValue() {
		return value;
	}
	
	
	/**
	 * Sets the document's subject.
	 * 
	 * @param value a string of text that contains the document's subject.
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
