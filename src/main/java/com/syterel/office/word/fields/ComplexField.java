/*
 * Models a w:fldChar element, one character of a complex field, as run content. Reading takes the
 * dirty, fldLock and fldCharType attributes from the current start tag. It then walks the children
 * until the fldChar end tag, handing ffData and numberingChange to their own property classes and
 * keeping fldData text as CustomFieldData. toString writes the attributes and whichever children
 * differ from their defaults. clone copies the state so the copy can change apart from the
 * original, except for the custom data, which both share.
 */
package com.syterel.office.word.fields;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.IRunContent;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.office.word.numbering.PreviousNumberingFieldProperties;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ComplexField implements IRunContent{
	
    /**
     * Both property objects start non-null and are only ever replaced by newly read instances.
     * toString and clone rely on this when they call into them without a null check.
     */
    private FormFieldProperties formFieldProperties = new FormFieldProperties();
    private PreviousNumberingFieldProperties previousNumberingFieldProperties = new PreviousNumberingFieldProperties();
    /**
     * Null means no fldData child, and toString then writes none.
     */
    private CustomFieldData customFieldData;
    private ExtendedBoolean lock = ExtendedBoolean.FALSE;
    private ExtendedBoolean dirty = ExtendedBoolean.FALSE;
    private ComplexFieldCharacterType type = ComplexFieldCharacterType.NONE;
    
    public ComplexField() {

    }

    /**
     * The reader must be on the fldChar start tag, since the attributes are read from the current
     * event before the loop advances.
     */
    public ComplexField(InternalXMLStreamReader reader) throws XMLStreamException {
        readProperties(reader);
    }

    public ComplexField(ComplexFieldCharacterType value) {
        type = value;
    }

    private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
    	String dirtyString = reader.get().getAttributeValue(Util.W, "dirty");
        String lockString = reader.get().getAttributeValue(Util.W, "fldLock");
        // This local shadows the type field, so the assignment below uses this.type.
        String type = reader.get().getAttributeValue(Util.W, "fldCharType");
        
        // A missing or empty attribute leaves the flag FALSE, so it is omitted on output. A
        // present one becomes TRUE or OFF, matching the "true" or "off" text that toString writes.
        if (dirtyString != null && dirtyString.length() > 0) {
            if (EnumUtil.parseOnOff(dirtyString)) {
                dirty = ExtendedBoolean.TRUE;
            } else {
                dirty = ExtendedBoolean.OFF;
            }
        }

        if (lockString != null && lockString.length() > 0) {
            if (EnumUtil.parseOnOff(lockString)) {
                lock = ExtendedBoolean.TRUE;
            } else {
                lock = ExtendedBoolean.OFF;
            }
        }
        
        if (type != null && type.length() > 0) {
            this.type = WordEnumUtil.parseComplexFieldCharacterType(type);
        }
        
        while (true) {
        	if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("ffData") && reader.get().getNamespaceURI().equals(Util.W)) {      		
        		formFieldProperties = new FormFieldProperties(reader);
        	} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("numberingChange") && reader.get().getNamespaceURI().equals(Util.W)) {      		
        		previousNumberingFieldProperties = new PreviousNumberingFieldProperties(reader);
        	} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("fldData") && reader.get().getNamespaceURI().equals(Util.W)) {
        		// Looked up with a null namespace URI. Only the exact value preserve sets
        		// preserveSpace; anything else leaves it false rather than the CustomFieldData
        		// default of true.
        		String space = reader.get().getAttributeValue(null, "space");
                
                boolean preserveSpace = false;
                
                if(space != null && space.equals("preserve")) {
                    preserveSpace = true;
                }
                
                String value = reader.get().getElementText();
                
                if(value != null) {
                    customFieldData = new CustomFieldData(value, preserveSpace);
                }
        	}
            
        	// Checked after the child handlers so that, on return, the reader rests on the fldChar
        	// end tag.
        	if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
        			reader.get().getLocalName().equals("fldChar") && reader.get().getNamespaceURI().equals(Util.W)) {
    			break;
    		}
        	
        	reader.get().next();
        }
    }
	
    /**
     * Returns a new empty list on each call, since a field character exposes no content elements
     * of its own.
     */
    public List<IContentElement> getContentElements() {
    	return new ArrayList<IContentElement>();
    }
	
    public ComplexField clone() {
    	ComplexField copy = new ComplexField();
    	
    	copy.type = this.type;
    	// The CustomFieldData instance is shared, not cloned. Changing its value or preserveSpace
    	// through either object shows in both.
    	copy.customFieldData = this.customFieldData;
    	copy.dirty = this.dirty;
    	copy.formFieldProperties = this.formFieldProperties.clone();
    	copy.previousNumberingFieldProperties = this.previousNumberingFieldProperties.clone();
    	copy.lock = this.lock;
    	
    	return copy;
    }
	
	public String toString() {	
		String complexFieldCharacterData = "";

        // Attributes are written in the order fldCharType, fldLock, dirty, each only when set, and
        // a NONE type omits fldCharType. Example: lock TRUE and dirty OFF with type NONE give
        // <w:fldChar w:fldLock="true" w:dirty="off">.
        if (type != ComplexFieldCharacterType.NONE) {
        	complexFieldCharacterData += " w:fldCharType=\"" + WordEnumUtil.parseComplexFieldCharacterType(type) + "\"";
        } 
		
		if(lock != ExtendedBoolean.FALSE) {
			if(lock == ExtendedBoolean.TRUE) {
				complexFieldCharacterData += " w:fldLock=" + "\"" + true + "\"";
			} else {
				complexFieldCharacterData += " w:fldLock=" + "\"" + "off" + "\"";
			}	
		}
				
		if(dirty != ExtendedBoolean.FALSE) {
			if(dirty == ExtendedBoolean.TRUE) {
				complexFieldCharacterData += " w:dirty=" + "\"" + true + "\"";
			} else {
				complexFieldCharacterData += " w:dirty=" + "\"" + "off" + "\"";
			}
		}
        
		// Opening and closing tags are always written, so an instance with every default yields
		// <w:fldChar></w:fldChar>.
		complexFieldCharacterData = "<w:fldChar" + complexFieldCharacterData + ">";
		
		// Children come out as ffData, then fldData, then numberingChange, whatever order they
		// were read in. The static isEmpty checks drop the two property blocks when their text
		// counts as empty.
		String formFieldPropertiesString = formFieldProperties.toString();
		
		if (!FormFieldProperties.isEmpty(formFieldPropertiesString)) {
			complexFieldCharacterData += formFieldPropertiesString;
		}
		
		if (customFieldData != null) {
			complexFieldCharacterData += customFieldData.toString();
		}
		
		String previousNumberingFieldPropertiesString = previousNumberingFieldProperties.toString();
		
		if (!PreviousNumberingFieldProperties.isEmpty(previousNumberingFieldPropertiesString)) {
			complexFieldCharacterData += previousNumberingFieldPropertiesString;
		}
		
		complexFieldCharacterData += "</w:fldChar>";
		
		return complexFieldCharacterData;
	}

	/**
	 * Gets form field properties.
	 * 
	 * @return the value.
	 */
	public FormFieldProperties getFormFieldProperties() {
		return formFieldProperties;
	}

	/**
	 * Gets the numbering change.
	 * 
	 * @return the value.
	 */
	public PreviousNumberingFieldProperties getPreviousNumberingFieldProperties() {
		return previousNumberingFieldProperties;
	}

	/**
	 * Gets custom data.
	 * 
	 * @return the value.
	 */
	public CustomFieldData getCustomFieldData() {
		return customFieldData;
	}

	/**
	 * Sets the custom data.
	 * 
	 * @param value of type CustomFieldData.
	 */
	public void setCustomFieldData(CustomFieldData value) {
		customFieldData = value;
	}

	/**
	 * Gets the value that indicates that the field is locked.
	 * 
	 * @return the value.
	 */
	public ExtendedBoolean getLock() {
		return lock;
	}

	/**
	 * Sets the value that indicates that the field is locked.
	 * 
	 * @param value of type ExtendedBoolean.
	 */
	public void setLock(ExtendedBoolean value) {
		lock = value;
	}

	/**
	 * Gets the value that indicates that the contents are out of date and need to be recalculated.
	 * 
	 * @return the value.
	 */
	public ExtendedBoolean getDirty() {
		return dirty;
	}

	/**
	 * Sets the value that indicates that the contents are out of date and need to be recalculated.
	 * 
	 * @param value of type ExtendedBoolean.
	 */
	public void setDirty(ExtendedBoolean value) {
		dirty = value;
	}

	/**
	 * Gets the value that indicates the character type.
	 * 
	 * @return the value.
	 */
	public ComplexFieldCharacterType getCharacterType() {
		return type;
	}

	/**
	 * Sets the value that indicates the character type.
	 * 
	 * @param value of type ComplexFieldCharacterType.
	 */
	public void setCharacterType(ComplexFieldCharacterType value) {
		type = value;
	}
	
}
