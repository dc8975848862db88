/*
 * Holds one dash-and-space pair of a custom dash as two integers, read from the d and sp
 * attributes of an a:ds element. toString writes them back, and clone copies both.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * One dash and space of a custom dash.
 */
public class DashStop
{
	/**
	 * Integer.MIN_VALUE marks an attribute that was absent or empty; toString then leaves that
	 * attribute out.
	 */
	private int dashLength = Integer.MIN_VALUE;
	private int spaceLength = Integer.MIN_VALUE;

	public DashStop()
	{
		
	}

	DashStop(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes come from the current event, so the reader must be on the ds start tag when
		// the constructor runs.
		String dashLengthAttribute = reader.get().getAttributeValue(null, "d");
		String spaceLengthAttribute = reader.get().getAttributeValue(null, "sp");

		if (dashLengthAttribute != null && dashLengthAttribute.length() > 0)
		{
			// Non-numeric text throws NumberFormatException from Integer.parseInt.
			dashLength = Integer.parseInt(dashLengthAttribute);
		}

		if (spaceLengthAttribute != null && spaceLengthAttribute.length() > 0)
		{
			spaceLength = Integer.parseInt(spaceLengthAttribute);
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DashStop clone()
	{
		DashStop copy = new DashStop();

		copy.dashLength = dashLength;
		copy.spaceLength = spaceLength;

		return copy;
	}

	public String toString()
	{
		String str = "<a:ds";

		// For example, d="300" with no sp gives <a:ds d="300"/>.
		if (dashLength > Integer.MIN_VALUE)
		{
			str += " d=\"" + dashLength + "\"";
		}

		if (spaceLength > Integer.MIN_VALUE)
		{
			str += " sp=\"" + spaceLength + "\"";
		}

		str += "/>";

		return str;
	}
}
