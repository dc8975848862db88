/*
 * Holds the c:pt entries of one c:lvl element in document order. It parses each entry with
 * NumericPoint and writes them back inside <c:lvl>.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of a multi-level string cache (c:lvl).
 */
public class Level
{
	private List<NumericPoint> points = new ArrayList<NumericPoint>();

	public Level()
	{

	}

	/**
	 * Every c:pt start tag before the closing c:lvl adds one point, duplicates included; a level
	 * with no points stays empty.
	 */
	Level(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				points.add(new NumericPoint(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Level clone()
	{
		// Points are cloned one by one, so the copy's list shares no point objects with this one.
		Level copy = new Level();

		for (NumericPoint item : points)
		{
			copy.points.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:lvl>";

		// An empty list produces <c:lvl></c:lvl>.
		for (int i = 0; i < points.size(); i++)
		{
			xml += points.get(i).toString();
		}

		xml += "</c:lvl>";

		return xml;
	}
}
