/*
 * Wraps the shape properties used to draw drop lines and writes them back as a c:dropLines
 * element. The package-private constructor reads them from a streaming reader up to the closing
 * dropLines tag; clone deep-copies the properties.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Drop lines of a line or area chart (c:dropLines), drawn with its shape properties.
 */
public class DropLines
{
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public DropLines()
	{

	}

	/**
	 * The reader must be on the dropLines start tag. Any child other than spPr is skipped, and the
	 * loop ends on the dropLines end tag.
	 */
	DropLines(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public DropLines clone()
	{
		DropLines copy = new DropLines();
		// A deep copy: editing the copy's shape properties does not affect this instance.
		copy.chartShapeProperties = chartShapeProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:dropLines>";

		String shapeXml = chartShapeProperties.toString();

		// When the properties render as empty, the output is a bare <c:dropLines></c:dropLines>.
		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		xml += "</c:dropLines>";

		return xml;
	}
}
