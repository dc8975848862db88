package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Field code for TEMPLATE. The value is parsed with the shared value-plus-\*-switch scheme. The
 * showFullPath flag is copied by clone but is never read from codes or written by toString.
 */
public class Template extends Field {
	private final String keyword = "TEMPLATE";
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;
	private boolean showFullPath;
	
	public Template() {
		
	}
	
	/**
	 * The value runs from the first space up to the \* switch, or to the end when there is no
	 * switch. Empty or null codes leave the defaults.
	 */
	Template(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();

			int index1 = codes.indexOf("\\*");
			
			if(index1 >= 0) {
				int index2 = codes.indexOf(" ");
				
				if(index2 >= 0 && index2 < index1) {
					value = codes.substring(index2, index1);
				}	
				
				codes = codes.substring(index1);
				// Splitting on "\*" leaves an empty first piece, which is skipped. Unknown names
				// are skipped too.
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
				// Quotes are removed before unescaping. The backslash pair is restored before the
				// escaped quote.
				value = Util.trim(value, "\"");
				
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public Template clone() {
		Template copy = new Template();
		
		copy.caps = caps;
		copy.firstCap = firstCap;
		copy.lower = lower;
		copy.upper = upper;
		copy.value = value;
		// The showFullPath flag is carried over, so the copy keeps the caller's setting.
		copy.showFullPath = showFullPath;
		
		return copy;
	}
	
	/**
	 * Only the first set case flag is emitted, in the order Caps, FirstCap, Lower, Upper. The
	 * showFullPath flag adds nothing to the text.
	 */
	public String toString() {
		String text = keyword;
		
		if(value != null) {
			// Backslashes are escaped before quotes, so the escape added for a quote stays a
			// single backslash.
			String copy = value.replace("\\", "\\\\");
			copy = copy.replace("\"", "\\\"");
			
			// A value without spaces is written unquoted, for example TEMPLATE a.dotx.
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
	 * Gets the path with the file name to a Word 95 or later document template.
	 * 
	 * @return a string of text that contains the path with the file name to a Word 95 or later document template.
	 */
	public String getValue() {
		return value;
	}
	
	
	/**
	 * Sets the path with the file name to a Word 95 or later document template.
	 * 
	 * @param value a string of text that contains the path with the file name to a Word 95 or later document template.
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
	
	
	/**
	 * Indicates if the field result is displayed with the full path, including the directory drive, the folders, and the file name.
	 * 
	 * @return true to indicate the field result is displayed with the full path, including the directory drive, the folders, and the file name; otherwise, false.
	 */
	public boolean showFullPath() {
		return showFullPath;
	}
	
	
	/**
	 * Allows to set if the field result should be displayed with the full path, including the directory drive, the folders, and the file name.
	 * 
	 * @param showFullPath true to indicate the field result should be displayed with the full path, including the directory drive, the folders, and the file name; otherwise, false.
	 */
	public void setShowFullPath(boolean showFullPath) {
		this.showFullPath = showFullPath;
	}
}
