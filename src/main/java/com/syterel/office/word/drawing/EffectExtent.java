/*
 * Reads and writes the wp:effectExtent element of a drawing object, keeping its l, t, r and b
 * attributes as unparsed strings under left, top, right and bottom.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The extra extent of a drawing object's effects (wp:effectExtent).
 */
public class EffectExtent
{
	private String left;
	private String top;
	private String right;
	private String bottom;

	public EffectExtent()
	{
	}

	/**
	 * Reads all four attributes from the current event, so the reader must be on the opening
	 * wp:effectExtent; it then advances to the matching end element and leaves the reader there.
	 */
	EffectExtent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		left = reader.get().getAttributeValue(null, "l");
		top = reader.get().getAttributeValue(null, "t");
		right = reader.get().getAttributeValue(null, "r");
		bottom = reader.get().getAttributeValue(null, "b");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectExtent") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public EffectExtent clone()
	{
		EffectExtent copy = new EffectExtent();
		copy.left = left;
		copy.top = top;
		copy.right = right;
		copy.bottom = bottom;

		return copy;
	}

	public String toString()
	{
		// Attributes go out in l, t, r, b order and null ones are skipped; left "0" and bottom "5"
		// with the others null give <wp:effectExtent l="0" b="5"/>.
		String str = "<wp:effectExtent";

		if (left != null)
		{
			str += " l=\"" + Util.encodeEscapeCharacters(left) + "\"";
		}

		if (top != null)
		{
			str += " t=\"" + Util.encodeEscapeCharacters(top) + "\"";
		}

		if (right != null)
		{
			str += " r=\"" + Util.encodeEscapeCharacters(right) + "\"";
		}

		if (bottom != null)
		{
			str += " b=\"" + Util.encodeEscapeCharacters(bottom) + "\"";
		}

		return str + "/>";
	}
}
