/*
 * Holds the type, w and len attributes of an a:headEnd line end as raw strings, copies them on
 * clone, and writes them back as a tag that closes itself.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The line end at the start of a line.
 */
public class HeadEnd
{
	private String type;
	private String width;
	private String length;

	public HeadEnd()
	{
		
	}

	HeadEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = reader.get().getAttributeValue(null, "type");
		width = reader.get().getAttributeValue(null, "w");
		length = reader.get().getAttributeValue(null, "len");

		// Child content is ignored; the loop only advances until the headEnd end tag, where it
		// leaves the reader.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public HeadEnd clone()
	{
		HeadEnd copy = new HeadEnd();

		copy.type = type;
		copy.width = width;
		copy.length = length;

		return copy;
	}

	public String toString()
	{
		String str = "<a:headEnd";

		// Each attribute is written exactly as read and left out when null, so an empty HeadEnd
		// prints <a:headEnd/>.
		if (type != null)
		{
			str += " type=\"" + type + "\"";
		}

		if (width != null)
		{
			str += " w=\"" + width + "\"";
		}

		if (length != null)
		{
			str += " len=\"" + length + "\"";
		}

		str += "/>";

		return str;
	}
}
