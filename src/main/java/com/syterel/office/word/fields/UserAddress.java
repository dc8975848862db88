package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for USERADDRESS. It uses the same value-plus-\*-switch parsing and writing as the
 * other property fields.
 */
public class UserAddress extends Field {
	private final String keyword = "USERADDRESS";
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;
	
	public UserAddress() {
		
	}
	
	/**
	 * The value spans from the first space to the \* switch, or to the end when there is none.
	 * Null or empty codes leave all defaults.
	 */
	UserAddress(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();

			int index1 = codes.indexOf("\\*");
			
			if(index1 >= 0) {
				int index2 = codes.indexOf(" ");
				
				if(index2 >= 0 && index2 < index1) {
					value = codes.substring(index2, index1);
				}	
				
				codes = codes.substring(index1);
				// Splitting on the "\*" switch leaves an empty first piece, which is skipped.
				// Unrecognised switch names are ignored.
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
				// Quotes are stripped first. The backslash pair is restored before the escaped
				// quote so that mixed escapes come out right.
				value = Util.trim(value, "\"");
				
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public UserAddress clone() {
		UserAddress copy = new UserAddress();
		
		copy.caps = caps;
		copy.firstCap = firstCap;
		copy.lower = lower;
		copy.upper = upper;
		copy.value = value;
		
		return copy;
	}
	
	/**
	 * When several case flags are set, only the first in the order Caps, FirstCap, Lower, Upper is
	 * written.
	 */
	public String toString() {
		String text = keyword;
		
		if(value != null) {
			// Backslashes are escaped before quotes. Quoting is added only for values with a
			// space, for example USERADDRESS "1 Main St".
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
	 * Gets the address that is listed for the user in the Options dialog box.
	 * 
	 * @return a string of text that contains the address that is listed for the user
	 */
	public String getValue() {
		return value;
	}
	
	
	/**
	 * Sets the address that is listed for the user in the Options dialog box.
	 * 
	 * @param value a string of text that contains the address that is listed for the user.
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
