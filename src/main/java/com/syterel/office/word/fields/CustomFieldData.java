package com.syterel.office.word.fields;

import com.syterel.office.Util;

/**
 * Content of a w:fldData element.
 */
public class CustomFieldData {
	
    private String value;
    /**
     * Defaults to true, so the one-argument constructor writes xml:space="preserve".
     */
    private boolean preserveSpace = true;

    public CustomFieldData() {

    }

    public CustomFieldData(String value) {
    	this.value = value;
    }

    public CustomFieldData(String value, boolean preserveSpace) {
    	this.value = value;
    	this.preserveSpace = preserveSpace;
    }
    
    public CustomFieldData clone() {
    	CustomFieldData copy = new CustomFieldData();
    	
    	copy.preserveSpace = this.preserveSpace;
    	copy.value = this.value;
    	
    	return copy;
    }

    public String toString() {
    	String customFieldDataXml = "";

        if (value != null) {            
        	String preserveSpaceString = "";

            if(preserveSpace) {
                preserveSpaceString = " xml:space=\"preserve\"";
            }
            
            // The value is escaped for XML before it is written.
            customFieldDataXml = "<w:fldData" + preserveSpaceString + ">" + Util.encodeEscapeCharacters(value) + "</w:fldData>";
        } else {
        	// A null value gives an empty element, and preserveSpace is ignored in that case.
        	customFieldDataXml = "<w:fldData/>";
        }

        return customFieldDataXml;
    }

	/**
	 * Gets the custom data.
	 * 
	 * @return the value.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Sets the custom data.
	 * 
	 * @param value of type String.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Is true if the white-space should be preserved.
	 * 
	 * @return true or false
	 */
	public boolean isPreserveSpace() {
		return preserveSpace;
	}

	/**
	 * Sets a value that indicates that the white-space should be preserved.
	 * 
	 * @param value of type boolean
	 */
	public void setPreserveSpace(boolean value) {
		preserveSpace = value;
	}
}
