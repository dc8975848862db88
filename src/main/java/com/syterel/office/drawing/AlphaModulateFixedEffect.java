/*
 * Holds the amt attribute of an a:alphaModFix element, parsed from a stream reader and written
 * back as a self-closing tag; clone copies the one int.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Alpha modulate fixed effect.
 */
public class AlphaModulateFixedEffect
{
	private int amount = Integer.MIN_VALUE;

	public AlphaModulateFixedEffect()
	{
		
	}

	AlphaModulateFixedEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Taken from the start element before any advance; an absent or empty amt keeps the
		// sentinel, and non-numeric text makes Integer.parseInt throw NumberFormatException.
		String amountAttribute = reader.get().getAttributeValue(null, "amt");

		if (amountAttribute != null && amountAttribute.length() > 0)
		{
			amount = Integer.parseInt(amountAttribute);
		}

		// Any child content is skipped; the reader ends on the alphaModFix end element.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaModFix") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public AlphaModulateFixedEffect clone()
	{
		AlphaModulateFixedEffect copy = new AlphaModulateFixedEffect();

		copy.amount = amount;

		return copy;
	}

	public String toString()
	{
		String str = "<a:alphaModFix";

		// Integer.MIN_VALUE stands for no attribute. Example: amt="40000" becomes 40000 and is
		// written as <a:alphaModFix amt="40000"/>; otherwise <a:alphaModFix/>.
		if (amount > Integer.MIN_VALUE)
		{
			str += " amt=\"" + amount + "\"";
		}

		str += "/>";

		return str;
	}
}
