/*
 * Reads and writes the wp:positionV element of a floating drawing object. The reader constructor
 * takes relativeFrom from the start tag and the text content of the wp:align and wp:posOffset
 * children; clone copies the three strings, and toString writes relativeFrom and at most one child
 * back.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The vertical position of a floating drawing object (wp:positionV): what it is relative to,
 * and an alignment (wp:align) or an offset in EMUs (wp:posOffset).
 */
public class VerticalPositioning
{
	private String relativeFrom;
	private String alignment;
	private String offset;

	public VerticalPositioning()
	{
	}

	/**
	 * Expects the reader on the opening wp:positionV. Each getElementText call leaves the reader
	 * on that child's end element, which does not match positionV, so the loop keeps going.
	 */
	VerticalPositioning(InternalXMLStreamReader reader) throws XMLStreamException
	{
		relativeFrom = reader.get().getAttributeValue(null, "relativeFrom");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				if (reader.get().getLocalName().equals("align"))
				{
					alignment = reader.get().getElementText();
				}
				else if (reader.get().getLocalName().equals("posOffset"))
				{
					offset = reader.get().getElementText();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("positionV") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public VerticalPositioning clone()
	{
		VerticalPositioning copy = new VerticalPositioning();
		copy.relativeFrom = relativeFrom;
		copy.alignment = alignment;
		copy.offset = offset;

		return copy;
	}

	public String toString()
	{
		String str = relativeFrom != null ? "<wp:positionV relativeFrom=\"" + Util.encodeEscapeCharacters(relativeFrom) + "\">" : "<wp:positionV>";

		// wp:align wins over wp:posOffset when both are set; relativeFrom "page" with only
		// alignment "top" gives <wp:positionV
		// relativeFrom="page"><wp:align>top</wp:align></wp:positionV>.
		if (alignment != null)
		{
			str += "<wp:align>" + Util.encodeEscapeCharacters(alignment) + "</wp:align>";
		}
		else if (offset != null)
		{
			str += "<wp:posOffset>" + Util.encodeEscapeCharacters(offset) + "</wp:posOffset>";
		}

		return str + "</wp:positionV>";
	}
}
