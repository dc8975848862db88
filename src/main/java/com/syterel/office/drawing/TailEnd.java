/*
 * Holds the type, w and len attributes of a DrawingML tailEnd element as raw strings, read from a
 * stream reader that is then advanced to the tailEnd end element. toString writes back each
 * attribute that was present, unescaped, always as a self-closed element. clone copies the three
 * strings.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The line end at the end of a line.
 */
public class TailEnd
{
	private String type;
	private String width;
	private String length;

	public TailEnd()
	{
		
	}

	TailEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * Expects the reader on the tailEnd start element; absent attributes stay null and are omitted
	 * on output.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = reader.get().getAttributeValue(null, "type");
		width = reader.get().getAttributeValue(null, "w");
		length = reader.get().getAttributeValue(null, "len");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public TailEnd clone()
	{
		TailEnd copy = new TailEnd();

		copy.type = type;
		copy.width = width;
		copy.length = length;

		return copy;
	}

	public String toString()
	{
		String str = "<a:tailEnd";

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
