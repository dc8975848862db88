/*
 * Holds the two settings of an m:sSubSupPr element, the align-scripts flag and the control
 * properties, reads them from a stream reader and writes them back as markup. Parsing walks events
 * up to the closing sSubSupPr tag and fills the fields from alnScr and ctrlPr children. toString
 * rebuilds the element, and isEmpty lets the owning object drop a properties element that carries
 * nothing.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The M.CT_SSubSupPr complex type specifies the properties that pertain to an object that can have both a subscript as well as
 * a superscript applied to it.
 */
public class SubSuperscriptProperties {
	/**
	 * Three states are used: FALSE means no alnScr element was seen, TRUE a bare or switched-on
	 * one, and OFF one whose val parseOnOff read as false.
	 */
	private ExtendedBoolean alignScripts = ExtendedBoolean.FALSE;
	private ControlProperties controlProperties = new ControlProperties();	

	public SubSuperscriptProperties() {

	}	

	SubSuperscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alnScr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				String alignScriptsString = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				// An alnScr with no val counts as on, so only a present val that parseOnOff
				// rejects yields OFF.
				if (alignScriptsString != null && !EnumUtil.parseOnOff(alignScriptsString)) {
					alignScripts = ExtendedBoolean.OFF;
				} else {
					alignScripts = ExtendedBoolean.TRUE;
				}				
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				controlProperties = new ControlProperties(reader);
			} 

			// The end test runs after the child checks, so the reader must start on or before the
			// opening sSubSupPr tag; the loop breaks on the closing tag before next(), leaving the
			// reader on it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSupPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}

			reader.get().next();	    			
		}
	}

	public SubSuperscriptProperties clone() {
		SubSuperscriptProperties clone = new SubSuperscriptProperties();
		clone.alignScripts = alignScripts;
		clone.controlProperties = controlProperties.clone();
		return clone;
	}

	public String toString() {
		String value = "<m:sSubSupPr>";

		// FALSE writes nothing, so a default instance renders as the bare tag pair that isEmpty
		// matches; OFF is written with an explicit m:val of 0.
		if (alignScripts != ExtendedBoolean.FALSE) {
			if (alignScripts == ExtendedBoolean.TRUE) {
				value += "<m:alnScr/>";
			} else {
				value += "<m:alnScr m:val=\"0\"/>";
			}
		}

		String controlPropertiesString = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesString)) {
			value += controlPropertiesString;
		}

		value += "</m:sSubSupPr>";
		return value;
	}

	static boolean isEmpty(String propertiesString) {
		// This is an exact text match, so any attribute or whitespace added to the empty output of
		// toString would stop the owning object from omitting the element.
		if (propertiesString.equals("<m:sSubSupPr></m:sSubSupPr>")) {
			return true;
		}

		return false;		
	}

	/**
	 * Returns the align scripts setting of the object.
	 */
	public ExtendedBoolean getAlignScripts() {
		return alignScripts;
	}

	/**
	 * Sets the align scripts setting of the object.
	 */
	public void setAlignScripts(ExtendedBoolean alignScripts) {
		this.alignScripts = alignScripts;
	}

	/**
	 * Returns the rule that stores the default formatting properties for the contents in the object's container.
	 */
	public ControlProperties getControlProperties() {
		return controlProperties;
	}
}
