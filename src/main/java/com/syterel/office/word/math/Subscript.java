package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The M.CT_SSub complex type specifies a subscript object whose appearance is that of base text with a subscript applied.
 * <p> 
 * This element specifies a subscript object whose appearance is that of base text with a subscript applied. The term subscript
 * is a character or set of characters that appear directly beneath character(s) and indicate some mathematical or other data
 * pertaining to them.
 */
public class Subscript implements IMathMathElement {
	private Base base;
	private SubPreSubSuperscript subPreSubSuperscript;
	private SubscriptProperties subscriptProperties = new SubscriptProperties();
	
	/**
	 * Default constructor.
	 */
	public Subscript() {
		
	}
	
	public Subscript(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * Reads until the closing m:sSub tag. A repeated child replaces the earlier one, and unmatched
	 * tags are skipped.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement()  && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				subPreSubSuperscript = new SubPreSubSuperscript(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				subscriptProperties = new SubscriptProperties(reader);
			} 
			
			// Child constructors leave the reader on their own end tag, so this check runs before
			// next() advances the reader.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
	    	
			reader.get().next();	    			
		}
	}
	
	/**
	 * Always returns a new empty list, whatever the base and subscript hold.
	 */
	public List<IContentElement> getContentElements() {
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		return contentElements;	
	}
	
	public Subscript clone() {
		Subscript clone = new Subscript();
		
		if (base != null) {
			clone.base = base.clone();
		}
		
		if (subPreSubSuperscript != null) {
			clone.subPreSubSuperscript = subPreSubSuperscript.clone();
		}
		
		// No null check, so a null subscriptProperties makes clone, toString and
		// getControlProperties throw.
		clone.subscriptProperties = subscriptProperties.clone();
		
		return clone;
	}
	
	/**
	 * Writes properties, then the base, then the subscript. Properties that serialize to an empty
	 * m:sSubPr are omitted.
	 */
	public String toString() {
		String value = "<m:sSub>";
		
		String subscriptPropertiesString = subscriptProperties.toString();
		
		if (!SubscriptProperties.isEmpty(subscriptPropertiesString)) {
			value += subscriptPropertiesString;
		}
		
		if (base != null) {
			value += base.toString();
		}
		
		if (subPreSubSuperscript != null) {
			value += subPreSubSuperscript.toString();
		}
		
		value += "</m:sSub>";
		return value;
	}
	
	/**
	 * Returns the operand for the subscript object.
	 */
	public Base getBase() {
		return base;
	}
	
	/**
	 * Sets the operand for the subscript object.
	 */
	public void setBase(Base base) {
		this.base = base;
	}

	/**
	 * Returns the subscript content.
	 */
	public SubPreSubSuperscript getSubPreSubSuperscript() {
		return subPreSubSuperscript;
	}
	
	/**
	 * Sets the subscript content.
	 */
	public void setSubPreSubSuperscript(SubPreSubSuperscript subPreSubSuperscript) {
		this.subPreSubSuperscript = subPreSubSuperscript;
	}
	
	/**
	 * Returns the rule that stores the default formatting properties for the contents in the object's container.
	 */
	public ControlProperties getControlProperties() {
		return subscriptProperties.getControlProperties();
	}
}
