/*
 * Holds a DOCVARIABLE field instruction, parsing a variable name from instruction text and writing
 * it back in the same form. The name is the text after the first space, up to the first \* switch
 * when one is present. That text is then trimmed, passed through Util.trim with a quote character,
 * and unescaped for backslash and quote escapes. toString escapes those again and quotes the name
 * when it contains a space.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class DocVariable extends Field {
	
	private final String keyword = "DOCVARIABLE";
	private String name;
	
	public DocVariable() {

	}
	
	DocVariable(String value) {
		if(value != null && value.length() > 0) {
    		value = value.trim();
    		
    		int sIndex = value.indexOf("\\*");    		
    		
    		if(sIndex >= 0) {
    			int startIndex = value.indexOf(" ");
    			
    			if(startIndex >= 0) {
    				name = value.substring(startIndex, sIndex);
    			}
    		} else {
    			int startIndex = value.indexOf(" ");
    			
    			// Text with no space, such as the bare keyword, leaves name null, and toString
    			// then writes only DOCVARIABLE.
    			if(startIndex >= 0) {
    				name = value.substring(startIndex);
    			}
    		}
    		
    		if(name != null && name.length() > 0) {
    			name = name.trim();
    			
    			name = Util.trim(name, "\"");
    			
    			name = name.replace("\\\\", "\\");
    			name = name.replace("\\\"", "\"");
    		}    		
    	}
	}
	
	public DocVariable clone() {
		DocVariable copy = new DocVariable();
    	
    	copy.name = this.name;
    	
    	return copy;
	}
	
	public String toString() {	
		String fieldValue = "DOCVARIABLE";
		
		if(name != null) {
			String escapedName = name.replace("\\", "\\\\");
			escapedName = escapedName.replace("\"", "\\\"");
			
			fieldValue += " ";
			
			if(escapedName.indexOf(" ") >= 0) {
				fieldValue += "\"" + escapedName + "\"";
			} else {
				fieldValue += escapedName;
			}
		}
		
		return fieldValue;
	}
	
	/**
	 * Gets the value to set as the document variables name.
	 * 
	 * @return the value
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the value to set as the document variables name.
	 * 
	 * @param value of type String
	 */
	public void setName(String value) {
		name = value;
	}	
}
