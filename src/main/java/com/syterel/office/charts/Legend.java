/*
 * Parses a c:legend element into a position, a layout, an overlay flag, shape properties and text
 * properties, and writes them back as XML in a fixed child order. The constructor reads events
 * until the legend's end tag and hands nested layout, spPr and txPr elements to their own parsers.
 * clone copies the string and the flag directly and clones each nested object.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Legend of a chart (c:legend).
 */
public class Legend
{
	/**
	 * Raw legendPos val text, stored unchecked and escaped on output; null means it was not
	 * present, and nothing is written.
	 */
	private String position;
	private Layout layout;
	/**
	 * Defaults to false, and toString always writes it, so a legend parsed without c:overlay comes
	 * back with val="0".
	 */
	private boolean overlay;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TextProperties textProperties = new TextProperties();

	public Legend()
	{

	}

	/**
	 * At most one branch of the else-if chain handles each event. A val attribute that is missing
	 * or empty leaves the field at its default. The end-tag test runs after the branch, on
	 * whatever event a nested parser left current.
	 */
	Legend(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("legendPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					position = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				layout = new Layout(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("overlay") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					overlay = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("legend") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Legend clone()
	{
		Legend copy = new Legend();

		copy.position = position;
		copy.overlay = overlay;

		if (layout != null)
		{
			copy.layout = layout.clone();
		}

		// Both property objects start non-null and are only replaced, so they are cloned without a
		// check, while layout needs one.
		copy.chartShapeProperties = chartShapeProperties.clone();
		copy.textProperties = textProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		// Children are emitted as legendPos, layout, overlay, spPr, txPr; keep that sequence when
		// adding elements.
		String xml = "<c:legend>";

		if (position != null)
		{
			xml += "<c:legendPos val=\"" + Util.encodeEscapeCharacters(position) + "\" />";
		}

		if (layout != null)
		{
			xml += layout.toString();
		}

		if (overlay)
		{
			xml += "<c:overlay val=\"1\" />";
		}
		else
		{
			xml += "<c:overlay val=\"0\" />";
		}

		String shapeXml = chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		String textXml = textProperties.toString();

		// Text properties are left out when TextProperties.isEmpty reports their rendered text as
		// empty, just as spPr is dropped above.
		if (!TextProperties.isEmpty(textXml))
		{
			xml += textXml;
		}

		xml += "</c:legend>";

		return xml;
	}
}
