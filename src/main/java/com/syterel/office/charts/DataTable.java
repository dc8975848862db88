/*
 * Holds the settings of a chart data table and writes them back as an XML string. The
 * package-private constructor reads them from a streaming reader positioned on the dTable start
 * tag and stops on its end tag, handing spPr and txPr to their own reader-driven constructors.
 * clone deep-copies both property objects; toString emits each flag only when set and drops
 * property blocks that render as empty.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Data table shown below the plot area (c:dTable).
 */
public class DataTable
{
	/**
	 * All four flags default to false and are written only when true, so a false flag and a
	 * missing element produce the same output.
	 */
	private boolean showHorizontalBorder;
	private boolean showVerticalBorder;
	private boolean showOutline;
	private boolean showKeys;
	/**
	 * Both property objects start non-null, so clone and toString use them without null checks.
	 * They are replaced, not merged, when spPr or txPr is read.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TextProperties textProperties = new TextProperties();

	public DataTable()
	{

	}

	/**
	 * The reader must be on the dTable start tag. On return it sits on the dTable end tag, and the
	 * caller advances past it. Unknown children are passed over by the final next() call on each
	 * pass.
	 */
	DataTable(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showHorzBorder") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// The value is stored only when val is present and non-empty; otherwise the
					// flag keeps its earlier value.
					showHorizontalBorder = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showVertBorder") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showVerticalBorder = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showOutline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showOutline = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showKeys") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showKeys = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The nested constructor reads through the whole spPr subtree on the shared
				// reader. This loop resumes at that subtree's end tag and then steps past it.
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(reader);
			}

			// Only the closing tag named dTable in the chart namespace ends the loop; end tags of
			// children such as spPr have other names and fall through to next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dTable") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Produces an independent copy: the flags are copied by value, and both property objects are
	 * cloned, so changes to the copy's nested objects do not reach this instance.
	 */
	@Override
	public DataTable clone()
	{
		DataTable copy = new DataTable();

		copy.showHorizontalBorder = showHorizontalBorder;
		copy.showVerticalBorder = showVerticalBorder;
		copy.showOutline = showOutline;
		copy.showKeys = showKeys;

		copy.chartShapeProperties = chartShapeProperties.clone();
		copy.textProperties = textProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		// The children are appended in a fixed order: the four flags, then spPr, then txPr.
		String xml = "<c:dTable>";

		if (showHorizontalBorder)
		{
			xml += "<c:showHorzBorder val=\"1\" />";
		}

		if (showVerticalBorder)
		{
			xml += "<c:showVertBorder val=\"1\" />";
		}

		if (showOutline)
		{
			xml += "<c:showOutline val=\"1\" />";
		}

		if (showKeys)
		{
			xml += "<c:showKeys val=\"1\" />";
		}

		String shapeXml = chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		String textXml = textProperties.toString();

		// TextProperties.isEmpty judges the rendered string, so an untouched default
		// TextProperties adds nothing to the output.
		if (!TextProperties.isEmpty(textXml))
		{
			xml += textXml;
		}

		xml += "</c:dTable>";

		return xml;
	}
}
