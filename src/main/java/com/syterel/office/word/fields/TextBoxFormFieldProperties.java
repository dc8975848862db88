package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Properties of a w:textInput form field. A maxLength of -1 and a type of NONE mean unset, and
 * neither is written by toString.
 */
public class TextBoxFormFieldProperties {
	private String defaultValue;
	private String format;
	private int maxLength = -1;
	private TextBoxFormFieldType type = TextBoxFormFieldType.NONE;
	
	public TextBoxFormFieldProperties() {
		
	}

	TextBoxFormFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		readProperties(reader);
	}
	
	/**
	 * The reader must be positioned inside w:textInput. It advances until the matching w:textInput
	 * end element and stops on it, without consuming past it.
	 */
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		while(true) {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("default") && reader.get().getNamespaceURI().equals(Util.W)) {
				// A missing val attribute leaves the value as whatever the reader returns for an
				// absent attribute. Only an empty string is skipped for maxLength and type.
				defaultValue = reader.get().getAttributeValue(Util.W, "val");
			} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("format") && reader.get().getNamespaceURI().equals(Util.W)) {
				format = reader.get().getAttributeValue(Util.W, "val");
			} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("maxLength") && reader.get().getNamespaceURI().equals(Util.W)) {
				String maxLengthValue = reader.get().getAttributeValue(Util.W, "val");
				
				if(maxLengthValue != null && maxLengthValue.length() > 0) {
					// A non-numeric val throws NumberFormatException, and parsing of this element
					// stops there.
					maxLength = Integer.parseInt(maxLengthValue);
				}
			} else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("type") && reader.get().getNamespaceURI().equals(Util.W)) {
				String typeValue = reader.get().getAttributeValue(Util.W, "val");
				
				if(typeValue != null && typeValue.length() > 0) {
					type = WordEnumUtil.parseTextBoxFormFieldType(typeValue);
				}
			}
			
			// This end check runs after the start-element checks on the same event, so both are
			// evaluated before the reader advances.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("textInput") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			
			reader.get().next();
		}
	}
	
	public TextBoxFormFieldProperties clone() {
		TextBoxFormFieldProperties copy = new TextBoxFormFieldProperties();
		
		copy.defaultValue = defaultValue;
		copy.format = format;
		copy.maxLength = maxLength;
		copy.type = type;
		
		return copy;
	}
	
	/**
	 * Children are written in a fixed order: type, default, maxLength, format. Text values are
	 * escaped for XML.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<w:textInput>");
		
		if(type != TextBoxFormFieldType.NONE) {
			builder.append("<w:type w:val=\"" + WordEnumUtil.parseTextBoxFormFieldType(type) + "\" />");
		}
		
		if(defaultValue != null) {
			builder.append("<w:default w:val=\"" + Util.encodeEscapeCharacters(defaultValue) + "\" />");
		}
		
		// A maxLength of 0 is written. Only negative values are treated as unset.
		if(maxLength >= 0) {
			builder.append("<w:maxLength w:val=\"" + maxLength + "\" />");
		}
		
		if(format != null) {
			builder.append("<w:format w:val=\"" + Util.encodeEscapeCharacters(format) + "\" />");
		}
		
		builder.append("</w:textInput>");
		
		return builder.toString();
	}
	
	/**
	 * This matches the exact output toString produces when nothing is set. The part must be
	 * non-null.
	 */
	static boolean isEmpty(String part) {
		if(part.equals("<w:textInput></w:textInput>")) {
			return true;
		}
		
		return false;
	}

	
	/**
	 * Gets the default string value present in this text form field.
	 * 
	 * @return a string of text that contains the default string value present in this text form field.
	 */
	public String getDefault() {
		return defaultValue;
	}
	
	
	/**
	 * Sets the default string value present in this text form field.
	 * 
	 * @param defaultValue a string of text that contains the default string value present in this text form field.
	 */
	public void setDefault(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	
	/**
	 * Gets the formatting that should be applied to the text form field when the text form field run is entered into by a user.
	 * 
	 * @return a string of text that contains the formatting that should be applied to the text form field when the text form field run is entered into by a user.
	 */
	public String getFormat() {
		return format;
	}
	
	
	/**
	 * Sets the formatting that should be applied to the text form field when the text form field run is entered into by a user.
	 * 
	 * @param format a string of text that contains the formatting that should be applied to the text form field when the text form field run is entered into by a user.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
	
	
	/**
	 * Gets the maximum number of characters that a user is allowed to enter into this text form field. 
	 * 
	 * @return an integer that represents the maximum number of characters that a user is allowed to enter into this text form field.
	 */
	public int getMaxLength() {
		return maxLength;
	}
	
	
	/**
	 * Sets the maximum number of characters that a user is allowed to enter into this text form field. 
	 * 
	 * @param maxLength an integer that represents the maximum number of characters that a user is allowed to enter into this text form field.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	
	/**
	 * Gets the type of input that a user is allowed to input in this text form field. 
	 * 
	 * @return an enum value that represents the type of input that a user is allowed to input in this text form field.
	 */
	public TextBoxFormFieldType getType() {
		return type;
	}
	
	
	/**
	 * Sets the type of input that a user is allowed to input in this text form field. 
	 * 
	 * @param type an enum value that represents the type of input that a user is allowed to input in this text form field.
	 */
	public void setType(TextBoxFormFieldType type) {
		this.type = type;
	}
}
