/*
 * Holds the thresh attribute of an a:alphaBiLevel element, read from a stream reader and written
 * back as a self-closing tag; clone copies the single int.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Alpha bi-level effect.
 */
public class AlphaBiLevelEffect
{
	private int threshold = Integer.MIN_VALUE;

	public AlphaBiLevelEffect()
	{
		
	}

	AlphaBiLevelEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop, while the reader is still on the start element; missing or empty
		// keeps the sentinel, and non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
		String thresholdAttribute = reader.get().getAttributeValue(null, "thresh");

		if (thresholdAttribute != null && thresholdAttribute.length() > 0)
		{
			threshold = Integer.parseInt(thresholdAttribute);
		}

		// Children are not kept; the loop only advances to the end element and leaves the reader
		// there.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaBiLevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public AlphaBiLevelEffect clone()
	{
		AlphaBiLevelEffect copy = new AlphaBiLevelEffect();

		copy.threshold = threshold;

		return copy;
	}

	public String toString()
	{
		String str = "<a:alphaBiLevel";

		// Integer.MIN_VALUE means absent. Example: thresh="50000" is stored as 50000 and written
		// as <a:alphaBiLevel thresh="50000"/>; without it the output is <a:alphaBiLevel/>.
		if (threshold > Integer.MIN_VALUE)
		{
			str += " thresh=\"" + threshold + "\"";
		}

		str += "/>";

		return str;
	}
}
