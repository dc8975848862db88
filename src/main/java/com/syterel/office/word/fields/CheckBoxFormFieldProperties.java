/*
 * Holds the properties of a w:checkBox form field element, read from an XML stream and written
 * back as XML. The package-private constructor walks the reader through the element's children,
 * storing checked, default, size and sizeAuto, and stops on the closing checkBox tag. toString
 * rebuilds the element from those fields, and isEmpty lets a caller recognise the output of an
 * untouched instance so it can be left out. Each on/off setting has three states: FALSE means the
 * child was absent, TRUE means it was present and on, and OFF means it was present with a value
 * that parses as off.
 */
package com.syterel.office.word.fields;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class CheckBoxFormFieldProperties {
	
    private ExtendedBoolean checked = ExtendedBoolean.FALSE;
    private ExtendedBoolean def = ExtendedBoolean.FALSE;
    /**
     * -1 marks no explicit size. toString writes w:size only for values of 0 or more, and any such
     * value stops sizeAuto from being written.
     */
    private int size = -1;
    private ExtendedBoolean sizeAuto = ExtendedBoolean.FALSE;
    
    public CheckBoxFormFieldProperties() {

    }

    /**
     * The reader must be positioned within a checkBox element. On return it rests on that
     * element's end tag, because the loop tests for the end before calling next.
     */
    CheckBoxFormFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException  {
        readProperties(reader);
    }
    
    private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
    	while (true) {
    		if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("checked") && reader.get().getNamespaceURI().equals(Util.W)) {
        		String value = reader.get().getAttributeValue(Util.W, "val");
        		
        		// A checked child with no val attribute counts as on, as does any value that
        		// EnumUtil.parseOnOff accepts. Every other value is stored as OFF, so toString
        		// writes it back with val 0.
        		if(value == null || EnumUtil.parseOnOff(value)) {
        			checked = ExtendedBoolean.TRUE;	
        		} else {
        			checked = ExtendedBoolean.OFF;	
        		}
        	} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("default") && reader.get().getNamespaceURI().equals(Util.W)) {
        		String value = reader.get().getAttributeValue(Util.W, "val");
        		
        		if(value == null || EnumUtil.parseOnOff(value)) {
        			def = ExtendedBoolean.TRUE;	
        		} else {
        			def = ExtendedBoolean.OFF;	
        		}
        	} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("size") && reader.get().getNamespaceURI().equals(Util.W)) {
        		String value = reader.get().getAttributeValue(Util.W, "val");
        		
        		if(value != null && value.length() > 0) {
        			// Integer.parseInt throws NumberFormatException on non-numeric text. A missing
        			// or empty val keeps the previous size.
        			size = Integer.parseInt(value);
        		}
        	} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("sizeAuto") && reader.get().getNamespaceURI().equals(Util.W)) {
        		String value = reader.get().getAttributeValue(Util.W, "val");
        		
        		if(value == null || EnumUtil.parseOnOff(value)) {
        			sizeAuto = ExtendedBoolean.TRUE;	
        		} else {
        			sizeAuto = ExtendedBoolean.OFF;	
        		}
        	}
    		
    		// This is tested after the child checks and before next, so the end tag is never
    		// stepped past. An element named checkBox in another namespace does not end the loop.
    		if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("checkBox") && reader.get().getNamespaceURI().equals(Util.W)) {
    			break;
    		}
    		
    		reader.get().next();
    	}
    }
	
    public CheckBoxFormFieldProperties clone() {
    	CheckBoxFormFieldProperties copy = new CheckBoxFormFieldProperties();
    	
    	copy.sizeAuto = this.sizeAuto;
    	copy.checked = this.checked;
    	copy.def = this.def;
    	copy.size = this.size;
    	
    	return copy;
	}
	
	public String toString() {	
		String checkBoxProperties = "<w:checkBox>";
		
		// Children are written in the order size or sizeAuto, then default, then checked. Example:
		// size 20 with checked TRUE and the rest FALSE gives <w:checkBox><w:size w:val="20"
		// /><w:checked/></w:checkBox>.
		if(size >= 0) {
			checkBoxProperties = "<w:checkBox><w:size w:val=\"" + size + "\" />";
		} else if(sizeAuto != ExtendedBoolean.FALSE) {
			if(sizeAuto == ExtendedBoolean.TRUE) {
				checkBoxProperties = "<w:checkBox>" + "<w:sizeAuto/>";
			} else {
				checkBoxProperties = "<w:checkBox>" + "<w:sizeAuto w:val=\"0\"/>";
			}
		}
		
		if(def != ExtendedBoolean.FALSE) {
			if(def == ExtendedBoolean.TRUE) {
				checkBoxProperties += "<w:default/>";
			} else {
				checkBoxProperties += "<w:default w:val=\"0\"/>";
			}
		}
		
		if(checked != ExtendedBoolean.FALSE) {
			if(checked == ExtendedBoolean.TRUE) {
				checkBoxProperties += "<w:checked/>";
			} else {
				checkBoxProperties += "<w:checked w:val=\"0\"/>";
			}
		}
		
		checkBoxProperties += "</w:checkBox>";
		
		return checkBoxProperties;
	}
	
	/**
	 * Matches only the exact string toString returns when size is negative and all three flags are
	 * FALSE. Any other field state adds a child and makes this false.
	 */
	static boolean isEmpty(String value) {
		if(value.equals("<w:checkBox></w:checkBox>")) {
			return true;
		}
		
		return false;
	}

	/**
	 * Gets the value that indicates the checked state. 
	 * 
	 * @return the value.
	 */
	public ExtendedBoolean getChecked() {
		return checked;
	}

	/**
	 * Sets the value that indicates the checked state. 
	 * 
	 * @param value of type ExtendedBoolean.
	 */
	public void setChecked(ExtendedBoolean value) {
		checked = value;
	}
	
	/**
	 * Gets the value that indicates the default state.
	 * 
	 * @return the value.
	 */
	public ExtendedBoolean getDefault() {
		return def;
	}

	/**
	 * Sets the value that indicates the default state.
	 * 
	 * @param value of type ExtendedBoolean.
	 */
	public void setDefault(ExtendedBoolean value) {
		def = value;
	}
	
	/**
	 * Gets the value that indicates the font size.
	 * 
	 * @return the value.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Sets the value that indicates the font size.
	 * 
	 * @param value of type int.
	 */
	public void setSize(int value) {
		size = value;
	}
	
	/**
	 * Gets the value that indicates the automatic font size.
	 * 
	 * @return the value.
	 */
	public ExtendedBoolean getAutoSize() {
		return sizeAuto;
	}

	/**
	 * Sets the value that indicates the automatic font size.
	 * 
	 * @param value of type ExtendedBoolean.
	 */
	public void setAutoSize(ExtendedBoolean value) {
		sizeAuto = value;
	}
}
