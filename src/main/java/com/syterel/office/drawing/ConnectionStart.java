/*
 * Reads a stCxn element's id and idx attributes, skips its content, and writes them back as a
 * self-closing a:stCxn element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The shape a connector starts at.
 */
public class ConnectionStart
{
	private String id;
	/**
	 * Integer.MIN_VALUE stands for no idx; a missing or empty attribute keeps it.
	 */
	private int index = Integer.MIN_VALUE;

	public ConnectionStart()
	{
		
	}

	ConnectionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(null, "id");
		String indexAttribute = reader.get().getAttributeValue(null, "idx");

		if (indexAttribute != null && indexAttribute.length() > 0)
		{
			// A non-numeric idx makes Integer.parseInt throw NumberFormatException from the
			// constructor.
			index = Integer.parseInt(indexAttribute);
		}

		// Walks to the stCxn end tag and stops on it, leaving the caller to advance.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stCxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public ConnectionStart clone()
	{
		ConnectionStart copy = new ConnectionStart();

		copy.id = id;
		copy.index = index;

		return copy;
	}

	public String toString()
	{
		String str = "<a:stCxn";

		if (id != null)
		{
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (index > Integer.MIN_VALUE)
		{
			// Written only when parsed, e.g. id "3" and idx 0 give <a:stCxn id="3" idx="0"/>; a
			// missing index writes nothing.
			str += " idx=\"" + index + "\"";
		}

		str += "/>";

		return str;
	}
}
