/*
 * Holds the formatting of one chart data point and writes it back out as an XML string. A value is
 * either left at its default or filled in by the package-private constructor, which reads events
 * from a shared streaming reader up to the closing dPt tag. Nested elements (marker, shape
 * properties, picture options) are handed to their own reader-driven constructors. clone copies
 * the plain fields and deep-copies the nested objects; toString emits only the children that
 * differ from their "unset" values.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Formatting of one data point of a series (c:dPt).
 */
public class DataPoint
{
	/**
	 * -1 marks an index that was never read. toString writes c:idx only for values above -1, so a
	 * parsed idx of 0 comes out as val="0" while the default is left out.
	 */
	private int index = -1;
	private boolean invertIfNegative;
	private Marker marker;
	private boolean bubble3D;
	/**
	 * Uses the same -1 sentinel as index: explosion is written only when it is 0 or more.
	 */
	private int explosion = -1;
	/**
	 * Starts non-null so that clone and toString can use it without a null check. An unset
	 * instance is dropped in toString through isEmptyElement.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private PictureOptions pictureOptions;

	public DataPoint()
	{

	}

	/**
	 * Expects the reader to sit on the dPt start tag and returns with it on the matching end tag,
	 * so the caller's loop can step past it. Each pass tests the current event against the known
	 * children, then tests for the closing dPt, then advances. Children that match no branch are
	 * skipped one event at a time.
	 */
	DataPoint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException on a non-numeric val. Nothing
					// here catches it, so it ends the whole parse.
					index = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invertIfNegative") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					invertIfNegative = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The nested constructor drives the same reader through the marker's whole
				// subtree, so none of the marker's children reach this loop's branches.
				marker = new Marker(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubble3D") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					bubble3D = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("explosion") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					explosion = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureOptions") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				pictureOptions = new PictureOptions(reader);
			}

			// Runs after the start-element branches, so the first event (the dPt start tag) is
			// tested before any end test. Only an end tag named dPt in the chart namespace stops
			// the loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public DataPoint clone()
	{
		DataPoint copy = new DataPoint();

		copy.index = index;
		copy.invertIfNegative = invertIfNegative;
		copy.bubble3D = bubble3D;
		copy.explosion = explosion;

		if (marker != null)
		{
			copy.marker = marker.clone();
		}

		if (pictureOptions != null)
		{
			copy.pictureOptions = pictureOptions.clone();
		}

		// No null check is needed because chartShapeProperties is always set, either by the field
		// initializer or by the reading constructor.
		copy.chartShapeProperties = chartShapeProperties.clone();

		return copy;
	}

	/**
	 * Builds the element by string concatenation in a fixed child order; moving an append changes
	 * the element order in the output.
	 */
	@Override
	public String toString()
	{
		String xml = "<c:dPt>";

		if (index > -1)
		{
			xml += "<c:idx val=\"" + index + "\" />";
		}

		// Booleans are written only when true, as val="1". A false value is written by leaving the
		// element out.
		if (invertIfNegative)
		{
			xml += "<c:invertIfNegative val=\"1\" />";
		}

		if (marker != null)
		{
			xml += marker.toString();
		}

		if (bubble3D)
		{
			xml += "<c:bubble3D val=\"1\" />";
		}

		if (explosion > -1)
		{
			xml += "<c:explosion val=\"" + explosion + "\" />";
		}

		String shapeXml = chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		if (pictureOptions != null)
		{
			xml += pictureOptions.toString();
		}

		xml += "</c:dPt>";

		return xml;
	}
}
