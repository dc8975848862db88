/*
 * Reads and writes the wp:extent element of a drawing object, keeping its cx and cy attributes as
 * unparsed strings under width and height.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The size of a drawing object (wp:extent).
 */
public class DrawingObjectSize
{
	private String width;
	private String height;

	public DrawingObjectSize()
	{
	}

	/**
	 * Both attributes come from the current event, so the reader must be on the opening wp:extent;
	 * the loop then runs to its end element and stops there.
	 */
	DrawingObjectSize(InternalXMLStreamReader reader) throws XMLStreamException
	{
		width = reader.get().getAttributeValue(null, "cx");
		height = reader.get().getAttributeValue(null, "cy");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extent") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DrawingObjectSize clone()
	{
		DrawingObjectSize copy = new DrawingObjectSize();
		copy.width = width;
		copy.height = height;

		return copy;
	}

	public String toString()
	{
		// A null width or height is left out; width "100" with height null gives <wp:extent
		// cx="100"/>.
		String str = "<wp:extent";

		if (width != null)
		{
			str += " cx=\"" + Util.encodeEscapeCharacters(width) + "\"";
		}

		if (height != null)
		{
			str += " cy=\"" + Util.encodeEscapeCharacters(height) + "\"";
		}

		return str + "/>";
	}
}
