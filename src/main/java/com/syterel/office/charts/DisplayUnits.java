/*
 * Holds a value axis's display-unit settings and writes them back as an XML string. The
 * package-private constructor reads custUnit, builtInUnit and an optional label from a streaming
 * reader until the closing dispUnits tag; clone and toString mirror those three fields.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Display units of a value axis (c:dispUnits): a custom or built-in unit and its label.
 */
public class DisplayUnits
{
	/**
	 * -1 marks an unset custom unit; only values greater than -1 are written back.
	 */
	private double customUnit = -1;
	private String builtInUnit;
	private DisplayUnitsLabel label;

	public DisplayUnits()
	{

	}

	/**
	 * The reader must be on the dispUnits start tag, and returns on its end tag. If both custUnit
	 * and builtInUnit appear, both are kept and both are written.
	 */
	DisplayUnits(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					customUnit = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("builtInUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					builtInUnit = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dispUnitsLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The label constructor consumes its own subtree on the shared reader before this
				// loop continues.
				label = new DisplayUnitsLabel(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dispUnits") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public DisplayUnits clone()
	{
		DisplayUnits copy = new DisplayUnits();

		copy.customUnit = customUnit;
		copy.builtInUnit = builtInUnit;

		// The label is cloned only when present, so a copy of an instance without a label has none
		// either.
		if (label != null)
		{
			copy.label = label.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:dispUnits>";

		// Example: custUnit val="1000" becomes 1000.0 and is written as val="1000.0".
		if (customUnit > -1)
		{
			xml += "<c:custUnit val=\"" + Double.toString(customUnit) + "\" />";
		}

		if (builtInUnit != null)
		{
			// builtInUnit is stored as read and escaped only here.
			xml += "<c:builtInUnit val=\"" + Util.encodeEscapeCharacters(builtInUnit) + "\" />";
		}

		if (label != null)
		{
			xml += label.toString();
		}

		xml += "</c:dispUnits>";

		return xml;
	}
}
