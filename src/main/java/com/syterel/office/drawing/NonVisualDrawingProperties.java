/*
 * Holds the identity attributes of a cNvPr element: id, name, description and a hidden flag. It
 * reads them from the current start tag of a shared stream reader, skips any extension list, and
 * stops on the closing tag. toString rebuilds the element with escaped attribute values, and
 * isEmptyElement recognises the output produced when nothing is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class NonVisualDrawingProperties {
	private String id;
	private String name;
	private String description;
	/**
	 * Stays false unless a non-empty hidden attribute is parsed or the setter is called.
	 */
	private boolean hidden;

	public NonVisualDrawingProperties() {
	}
	
	NonVisualDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		id = reader.get().getAttributeValue(null, "id");
		name = reader.get().getAttributeValue(null, "name");
		description = reader.get().getAttributeValue(null, "descr");
		
		String hiddenValue = reader.get().getAttributeValue(null, "hidden");
		
		// An absent or empty hidden attribute leaves the flag at false without being parsed.
		if (hiddenValue != null && hiddenValue.length() > 0) {
			hidden = DrawingEnumUtil.parseBoolean(hiddenValue);
		}
				
		while (true)
		{
			//extLst
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Everything between the extLst tags is passed over without being read.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			// Leaves the reader on the closing cNvPr tag for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}
	

	public final String getId() {
		return id;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	/**
	 * A second spelling of getId and setId backed by the same field, so either pair reads and
	 * writes one value.
	 */
	public final String getID() {
		return id;
	}
	
	public final void setID(String id) {
		this.id = id;
	}
	
	public final String getName() {
		return name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final boolean isHidden() {
		return hidden;
	}
	
	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	@Override
	public NonVisualDrawingProperties clone() {
		NonVisualDrawingProperties nonVisualDrawingProperties = new NonVisualDrawingProperties();
		// Strings are immutable, so copying the references gives a copy whose fields can be
		// reassigned independently.
		nonVisualDrawingProperties.description = this.description;
		nonVisualDrawingProperties.id = this.id;
		nonVisualDrawingProperties.hidden = this.hidden;
		nonVisualDrawingProperties.name = this.name;
		return nonVisualDrawingProperties;
	}
	
	/**
	 * Matches only the exact text toString gives when id, name and description are null and hidden
	 * is false. An empty-string attribute, as in id="", makes it return false, and a null argument
	 * throws NullPointerException.
	 */
	static boolean isEmptyElement(String text) {
		if (text.equals("<a:cNvPr/>")) return true;
		return false;
	}
	
	@Override
	public String toString() {
		String text = "";

		text = "<a:cNvPr";

		if (id != null) {
			text += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (name != null) {
			text += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		// A null field is left out, but an empty string is still written as an empty attribute.
		if (description != null) {
			text += " descr=\"" + Util.encodeEscapeCharacters(description) + "\"";
		}

		// False is expressed by leaving the attribute out, so hidden is only ever written as "1".
		if (hidden) {
			text += " hidden=\"1\"";
		}

		text += "/>";

		return text;
	}
}
