/*
 * Holds the a attribute of an a:alphaRepl element, parsed from a stream reader and written back as
 * a self-closing tag; clone copies the int.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Alpha replace effect.
 */
public class AlphaReplaceEffect
{
	private int alpha = Integer.MIN_VALUE;

	public AlphaReplaceEffect()
	{
		
	}

	AlphaReplaceEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read while the reader is on the start element; missing or empty leaves the sentinel, and
		// non-numeric text makes Integer.parseInt throw NumberFormatException.
		String alphaAttribute = reader.get().getAttributeValue(null, "a");

		if (alphaAttribute != null && alphaAttribute.length() > 0)
		{
			alpha = Integer.parseInt(alphaAttribute);
		}

		// Nothing inside the element is kept; the loop stops with the reader on the alphaRepl end
		// element.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public AlphaReplaceEffect clone()
	{
		AlphaReplaceEffect copy = new AlphaReplaceEffect();

		copy.alpha = alpha;

		return copy;
	}

	public String toString()
	{
		String str = "<a:alphaRepl";

		// Integer.MIN_VALUE marks no attribute. Example: a="25000" is stored as 25000 and written
		// as <a:alphaRepl a="25000"/>; otherwise <a:alphaRepl/>.
		if (alpha > Integer.MIN_VALUE)
		{
			str += " a=\"" + alpha + "\"";
		}

		str += "/>";

		return str;
	}
}
