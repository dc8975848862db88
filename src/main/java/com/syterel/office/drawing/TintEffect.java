/*
 * Holds the hue and amount of a DrawingML a:tint element, read from the attributes of the reader's
 * current start tag and written back as a self-closing a:tint. Integer.MIN_VALUE marks a value as
 * absent: parse keeps it when an attribute is missing or empty, and toString then leaves that
 * attribute out.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Tint effect.
 */
public class TintEffect
{
	private int hue = Integer.MIN_VALUE;
	private int amount = Integer.MIN_VALUE;

	public TintEffect()
	{
		
	}

	TintEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hueAttribute = reader.get().getAttributeValue(null, "hue");
		String amountAttribute = reader.get().getAttributeValue(null, "amt");

		if (hueAttribute != null && hueAttribute.length() > 0)
		{
			hue = Integer.parseInt(hueAttribute);
		}

		if (amountAttribute != null && amountAttribute.length() > 0)
		{
			amount = Integer.parseInt(amountAttribute);
		}

		while (true)
		{
			// Stops on the a:tint end tag without stepping past it, skipping any child events in
			// between unread.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public TintEffect clone()
	{
		TintEffect copy = new TintEffect();

		copy.hue = hue;
		copy.amount = amount;

		return copy;
	}

	public String toString()
	{
		String str = "<a:tint";

		if (hue > Integer.MIN_VALUE)
		{
			str += " hue=\"" + hue + "\"";
		}

		if (amount > Integer.MIN_VALUE)
		{
			str += " amt=\"" + amount + "\"";
		}

		str += "/>";

		return str;
	}
}
