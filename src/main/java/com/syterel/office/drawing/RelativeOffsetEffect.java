/*
 * Reads and writes an a:relOff effect that holds two integer offsets, tx and ty. Parsing reads
 * both from the start tag and skips to the closing tag. toString writes back only the offsets that
 * were present.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Relative offset effect.
 */
public class RelativeOffsetEffect
{
	/**
	 * Integer.MIN_VALUE marks an absent offset, so an input of exactly that value is dropped on
	 * output.
	 */
	private int horizontalOffset = Integer.MIN_VALUE;
	private int verticalOffset = Integer.MIN_VALUE;

	public RelativeOffsetEffect()
	{
		
	}

	/**
	 * Package-private; expects the reader on the opening relOff tag.
	 */
	RelativeOffsetEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String horizontalOffsetAttribute = reader.get().getAttributeValue(null, "tx");
		String verticalOffsetAttribute = reader.get().getAttributeValue(null, "ty");

		if (horizontalOffsetAttribute != null && horizontalOffsetAttribute.length() > 0)
		{
			// Non-numeric text makes Integer.parseInt throw NumberFormatException.
			horizontalOffset = Integer.parseInt(horizontalOffsetAttribute);
		}

		if (verticalOffsetAttribute != null && verticalOffsetAttribute.length() > 0)
		{
			verticalOffset = Integer.parseInt(verticalOffsetAttribute);
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("relOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public RelativeOffsetEffect clone()
	{
		RelativeOffsetEffect copy = new RelativeOffsetEffect();

		copy.horizontalOffset = horizontalOffset;
		copy.verticalOffset = verticalOffset;

		return copy;
	}

	public String toString()
	{
		String str = "<a:relOff";

		// For tx="5000" and no ty the result is <a:relOff tx="5000"/>; the element is always
		// self-closing.
		if (horizontalOffset > Integer.MIN_VALUE)
		{
			str += " tx=\"" + horizontalOffset + "\"";
		}

		if (verticalOffset > Integer.MIN_VALUE)
		{
			str += " ty=\"" + verticalOffset + "\"";
		}

		str += "/>";

		return str;
	}
}
