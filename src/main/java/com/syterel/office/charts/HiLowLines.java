/*
 * Reads a c:hiLowLines element from the shared stream reader and writes it back as XML text,
 * keeping only its spPr child as ChartShapeProperties; clone returns a copy whose shape properties
 * are cloned too.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * High-low lines of a line or stock chart (c:hiLowLines), drawn with its shape properties.
 */
public class HiLowLines
{
	/**
	 * Never null: it starts as an empty instance and is only replaced by a parsed one, so clone
	 * and toString need no null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	public HiLowLines()
	{

	}

	/**
	 * Each pass tests the current event and then advances. Children other than spPr are passed
	 * over. The loop ends on the closing c:hiLowLines tag in the chart namespace.
	 */
	HiLowLines(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hiLowLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public HiLowLines clone()
	{
		HiLowLines copy = new HiLowLines();
		copy.chartShapeProperties = chartShapeProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:hiLowLines>";

		String shapeXml = chartShapeProperties.toString();

		// Empty shape properties are dropped, so a default instance yields just
		// <c:hiLowLines></c:hiLowLines>.
		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		xml += "</c:hiLowLines>";

		return xml;
	}
}
