/*
 * Parses a c:marker element into a symbol name, a size and shape properties, and writes them back
 * as XML. Parsing stops at the closing c:marker tag. symbol and size stay unset (null and -1)
 * unless a non-empty val attribute is read.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Data point marker of a series (c:marker): symbol, size and shape properties.
 */
public class Marker
{
	/**
	 * Stored as the raw val text and escaped with Util.encodeEscapeCharacters on output.
	 */
	private String symbol;
	/**
	 * -1 means no c:size was read. For example, size val="7" is stored as 7 and written back as
	 * val="7". Non-numeric text throws NumberFormatException.
	 */
	private int size = -1;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public Marker()
	{

	}

	/**
	 * Only one of symbol, size and spPr is handled per event, and a repeated child overwrites the
	 * earlier value.
	 */
	Marker(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("symbol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					symbol = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("size") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					size = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Marker clone()
	{
		Marker copy = new Marker();

		copy.symbol = symbol;
		copy.size = size;

		// Shape properties are cloned, while the symbol string and the size primitive are copied
		// as they are.
		copy.chartShapeProperties = chartShapeProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		// A marker with nothing set still yields <c:marker></c:marker>.
		String xml = "<c:marker>";

		if (symbol != null)
		{
			xml += "<c:symbol val=\"" + Util.encodeEscapeCharacters(symbol) + "\" />";
		}

		if (size > -1)
		{
			xml += "<c:size val=\"" + size + "\" />";
		}

		String shapeXml = chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		xml += "</c:marker>";

		return xml;
	}
}
