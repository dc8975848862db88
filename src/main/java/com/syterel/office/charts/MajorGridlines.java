/*
 * Parses a c:majorGridlines element, keeping only its spPr child as ChartShapeProperties, and
 * writes it back as XML. clone returns a copy with cloned shape properties.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Major gridlines of an axis (c:majorGridlines), drawn with its shape properties.
 */
public class MajorGridlines
{
	/**
	 * Starts as an empty instance and is only ever replaced by a parsed one, so it is never null.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public MajorGridlines()
	{

	}

	/**
	 * Other children are passed over, and a second spPr replaces the first. The loop ends on the
	 * closing c:majorGridlines tag in the chart namespace.
	 */
	MajorGridlines(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public MajorGridlines clone()
	{
		MajorGridlines copy = new MajorGridlines();
		copy.chartShapeProperties = chartShapeProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:majorGridlines>";

		String shapeXml = chartShapeProperties.toString();

		// Empty shape properties are omitted, which leaves <c:majorGridlines></c:majorGridlines>.
		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		xml += "</c:majorGridlines>";

		return xml;
	}
}
