/*
 * Parses a c:minorGridlines element, of which only the spPr child is kept, and serializes it back
 * to XML. The shape properties are the only state, and clone copies them deeply.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Minor gridlines of an axis (c:minorGridlines), drawn with its shape properties.
 */
public class MinorGridlines
{
	/**
	 * Initialized to an empty instance and only reassigned to parsed ones, so it is never null.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public MinorGridlines()
	{

	}

	/**
	 * Advances one event per pass. A repeated spPr overwrites the earlier one, and the closing
	 * c:minorGridlines tag ends the loop.
	 */
	MinorGridlines(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public MinorGridlines clone()
	{
		MinorGridlines copy = new MinorGridlines();
		copy.chartShapeProperties = chartShapeProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:minorGridlines>";

		String shapeXml = chartShapeProperties.toString();

		// When the shape properties render as empty they are left out, which gives
		// <c:minorGridlines></c:minorGridlines>.
		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		xml += "</c:minorGridlines>";

		return xml;
	}
}
