package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The M.CT_SSubSup complex type specifies a subscript-superscript object whose appearance is that of base text with a subscript
 * and a superscript applied.
 * <p> 
 * This element specifies a subscript-superscript object whose appearance is that of base text with a subscript and a superscript
 * applied. The term subscript is a character or set of characters that appear directly beneath character(s) and indicate some
 * mathematical or other data pertaining to them. The term superscript is a character or set of characters that appear directly
 * above character(s) and indicate some mathematical or other data pertaining to them.
 */
public class SubSuperscript implements IMathMathElement {
	private Base base;
	private SubPreSubSuperscript subPreSubSuperscript;
	private SubSuperscriptProperties properties = new SubSuperscriptProperties();
	private SupSuperscript superscript;
	
	/**
	 * Default constructor.
	 */
	public SubSuperscript() {
		
	}
	
	public SubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * Reads children until the closing m:sSubSup tag, so the reader must be positioned at or
	 * inside the opening tag. A child that appears twice replaces the earlier one, and unknown
	 * children are skipped.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			// Matching needs both the local name and the math namespace, so an element with the
			// same name in another namespace is ignored.
			if (reader.get().isStartElement()  && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				subPreSubSuperscript = new SubPreSubSuperscript(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				superscript = new SupSuperscript(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSupPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				properties = new SubSuperscriptProperties(reader);
			} 
			
			// The end check runs after the child constructors, which return with the reader on
			// their own end tag. The next() below then steps past it. If the end tag never comes,
			// next() is left to fail at the end of the stream.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
	    	
			reader.get().next();	    			
		}
	}
	
	/**
	 * Always returns a new empty list. Base, subscript and superscript content is not exposed
	 * through this method.
	 */
	public List<IContentElement> getContentElements() {
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		return contentElements;	
	}
	
	/**
	 * Deep copy: each part is cloned when present. Properties are cloned without a null check, so
	 * setting them to null makes clone and toString throw.
	 */
	public SubSuperscript clone() {
		SubSuperscript clone = new SubSuperscript();
		
		if (base != null) {
			clone.base = base.clone();
		}
		
		if (subPreSubSuperscript != null) {
			clone.subPreSubSuperscript = subPreSubSuperscript.clone();
		}
		
		clone.properties = properties.clone();
		
		if (superscript != null) {
			clone.superscript = superscript.clone();
		}
		
		return clone;
	}
	
	/**
	 * Writes properties, then base, then sub, then sup. Missing parts are left out instead of
	 * written as empty tags.
	 */
	public String toString() {
		String value = "<m:sSubSup>";
		
		String propertiesString = properties.toString();
		
		// Properties that serialize to an empty wrapper are dropped, so a default object writes no
		// m:sSubSupPr.
		if (!SubSuperscriptProperties.isEmpty(propertiesString)) {
			value += propertiesString;
		}
		
		if (base != null) {
			value += base.toString();
		}
		
		if (subPreSubSuperscript != null) {
			value += subPreSubSuperscript.toString();
		}
		
		if (superscript != null) {
			value += superscript.toString();
		}
		
		value += "</m:sSubSup>";
		return value;
	}	
	
	/**
	 * Returns the operand for the subscript-superscript object.
	 */
	public Base getBase() {
		return base;
	}
	
	/**
	 * Sets the operand for the subscript-superscript object.
	 */
	public void setBase(Base base) {
		this.base = base;
	}
	
	/**
	 * Returns the subscript-superscript object's properties.
	 */
	public SubSuperscriptProperties getSubSuperscriptProperties() {
		return properties;
	}
	
	/**
	 * Sets the subscript-superscript object's properties.
	 */
	public void setSubSuperscriptProperties(SubSuperscriptProperties properties) {
		this.properties = properties;
	}
	
	/**
	 * Returns the superscript content.
	 */
	public SupSuperscript getSuperscript() {
		return superscript;
	}
	
	/**
	 * Sets the superscript content.
	 */
	public void setSuperscript(SupSuperscript superscript) {
		this.superscript = superscript;
	}
	
	/**
	 * Returns the rule that stores the default formatting properties for the contents in the object's container.
	 */
	public ControlProperties getControlProperties() {
		// Delegates to the properties, so this throws if the properties were set to null.
		return properties.getControlProperties();
	}
}
