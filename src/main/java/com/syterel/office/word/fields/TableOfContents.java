package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for TOC. It is parsed and written with the same value-plus-\*-switch scheme as the
 * other document property fields here, and any other switch is kept, as written, as the value
 * text.
 */
public class TableOfContents extends Field {
	private final String keyword = "TOC";
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;
	
	public TableOfContents() {
		
	}
	
	/**
	 * The text between the first space and the first \* becomes the value. Null or empty codes
	 * leave the defaults in place.
	 */
	TableOfContents(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();

			int index1 = codes.indexOf("\\*");
			
			if(index1 >= 0) {
				int index2 = codes.indexOf(" ");
				
				if(index2 >= 0 && index2 < index1) {
					value = codes.substring(index2, index1);
				}	
				
				codes = codes.substring(index1);
				// Splitting on "\*" leaves an empty first piece, so only the pieces after it can
				// match a switch name.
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
			}

			// Switch text such as \o "1-3" \h is kept as written; only a plain value is unquoted.
			if(value != null && value.length() > 0 && !value.startsWith("\\")) {
				// Quotes are stripped before unescaping. "\\\\" is replaced before "\\\"" so that
				// an escaped backslash next to a quote is restored correctly.
				value = Util.trim(value, "\"");
				
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public TableOfContents clone() {
		TableOfContents copy = new TableOfContents();
		
		copy.caps = caps;
		copy.firstCap = firstCap;
		copy.lower = lower;
		copy.upper = upper;
		copy.value = value;
		
		return copy;
	}
	
	/**
	 * Only one case switch is written, with Caps taking priority, then FirstCap, Lower and Upper.
	 */
	public String toString() {
		String text = keyword;
		
		if(value != null && value.startsWith("\\")) {
			text = keyword + " " + value;
		} else if(value != null) {
			// Backslashes are escaped first, so that the backslashes added in front of quotes are
			// not doubled.
			String copy = value.replace("\\", "\\\\");
			copy = copy.replace("\"", "\\\"");
			
			// Quotes are added only when there is a space, for example a b is written as "a b".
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
	 * Gets the last value used in the document in a \f table-of-contents field.
	 * 
	 * @return a string of text that contains the last value used in the document in a \f table-of-contents field.
	 */
	public String getValue() {
		return value;
	}
	
	
	/**
	 * Sets the last value used in the document in a \f table-of-contents field.
	 * 
	 * @param value a string of text that contains the last value used in the document in a \f table-of-contents field.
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
