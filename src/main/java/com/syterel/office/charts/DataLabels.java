/*
 * Parses a c:dLbls element from a streaming XML reader and writes it back as XML text. The reading
 * constructor loops over events until the chart-namespace dLbls end tag. Each dLbl child becomes a
 * DataLabel built from the same reader, and the other recognized children fill the shared
 * settings. toString writes the per-point labels first, then either a lone delete or the shared
 * settings in a fixed order, and clone copies the label list item by item.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Data labels of a chart or series (c:dLbls): labels for single points, then either delete or the
 * settings shared by all labels.
 */
public class DataLabels
{
	/**
	 * Per-point labels in the order read; toString writes them in this order ahead of all shared
	 * settings, even when delete is set.
	 */
	private List<DataLabel> dataLabels = new ArrayList<DataLabel>();
	private boolean delete;
	private NumberFormat numberFormat;
	/**
	 * Created empty rather than null so clone and toString can use them unconditionally; replaced
	 * when spPr or txPr is read.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TextProperties textProperties = new TextProperties();
	private String position;
	private boolean showLegendKey;
	private boolean showValue;
	private boolean showCategoryName;
	private boolean showSeriesName;
	private boolean showPercent;
	private boolean showBubbleSize;
	private String separator;
	/**
	 * Defaults to false; only a true value ever reaches the output.
	 */
	private boolean showLeaderLines;

	public DataLabels()
	{

	}

	/**
	 * The reader must be positioned on or inside the dLbls start tag; construction ends with the
	 * reader on the dLbls end tag.
	 */
	DataLabels(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// DataLabel runs the reader to its own dLbl end tag, which does not match the
				// dLbls test below, so this loop continues with the next sibling.
				dataLabels.add(new DataLabel(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("delete") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// An empty or absent val leaves delete false; otherwise the value is interpreted
				// by ChartsEnumUtil.parseBoolean.
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					delete = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// A later numFmt, spPr or txPr replaces an earlier one; only the last of each is
				// kept.
				numberFormat = new NumberFormat(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLblPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Position is kept as raw text and is not validated here.
					position = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showLegendKey") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showLegendKey = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showValue = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showCatName") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showCategoryName = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showSerName") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showSeriesName = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showPercent") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showPercent = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showBubbleSize") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showBubbleSize = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("separator") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The separator comes from element text, not from a val attribute.
				separator = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Content of the extension list is skipped by advancing to its end tag, so
				// elements inside it cannot be taken for settings of this element.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
				{
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showLeaderLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// showLeaderLines is tested after extLst but, like the other children, is matched
				// wherever it appears in the input.
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showLeaderLines = ChartsEnumUtil.parseBoolean(value);
				}
			}

			// Only the chart-namespace dLbls end tag stops the loop; the end tags of nested
			// children, including each dLbl, are stepped over by next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public DataLabels clone()
	{
		DataLabels copy = new DataLabels();

		// Each DataLabel is cloned, so the copy's list and its entries are independent of this
		// object's.
		for (DataLabel item : dataLabels)
		{
			copy.dataLabels.add(item.clone());
		}

		copy.delete = delete;
		copy.position = position;
		copy.showLegendKey = showLegendKey;
		copy.showValue = showValue;
		copy.showCategoryName = showCategoryName;
		copy.showSeriesName = showSeriesName;
		copy.showPercent = showPercent;
		copy.showBubbleSize = showBubbleSize;
		copy.separator = separator;

		if (numberFormat != null)
		{
			copy.numberFormat = numberFormat.clone();
		}

		// The always-present property objects are cloned without a null check; numberFormat is
		// cloned only when it was set.
		copy.chartShapeProperties = chartShapeProperties.clone();
		copy.textProperties = textProperties.clone();
		copy.showLeaderLines = showLeaderLines;

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:dLbls>";

		// Example: one label with index 0 and delete set, plus delete on the group, gives
		// <c:dLbls><c:dLbl><c:idx val="0" /><c:delete val="1" /></c:dLbl><c:delete val="1"
		// /></c:dLbls>.
		for (int i = 0; i < dataLabels.size(); i++)
		{
			xml += dataLabels.get(i).toString();
		}

		// With delete set, the shared settings are dropped from the output, though the object
		// still holds them.
		if (delete)
		{
			xml += "<c:delete val=\"1\" />";
		}
		else
		{
			if (numberFormat != null)
			{
				xml += numberFormat.toString();
			}

			// Shape and text properties are appended only when isEmptyElement or isEmpty does not
			// judge their serialized text empty.
			String shapeXml = chartShapeProperties.toString();

			if (!ChartShapeProperties.isEmptyElement(shapeXml))
			{
				xml += shapeXml;
			}

			String textXml = textProperties.toString();

			if (!TextProperties.isEmpty(textXml))
			{
				xml += textXml;
			}

			if (position != null)
			{
				// Position is escaped by Util.encodeEscapeCharacters before going inside the
				// quotes.
				xml += "<c:dLblPos val=\"" + Util.encodeEscapeCharacters(position) + "\" />";
			}

			// Each of these six flags is always written, as val="1" or val="0", so defaults become
			// explicit zeros on output.
			if (showLegendKey)
			{
				xml += "<c:showLegendKey val=\"1\" />";
			}
			else
			{
				xml += "<c:showLegendKey val=\"0\" />";
			}

			if (showValue)
			{
				xml += "<c:showVal val=\"1\" />";
			}
			else
			{
				xml += "<c:showVal val=\"0\" />";
			}

			if (showCategoryName)
			{
				xml += "<c:showCatName val=\"1\" />";
			}
			else
			{
				xml += "<c:showCatName val=\"0\" />";
			}

			if (showSeriesName)
			{
				xml += "<c:showSerName val=\"1\" />";
			}
			else
			{
				xml += "<c:showSerName val=\"0\" />";
			}

			if (showPercent)
			{
				xml += "<c:showPercent val=\"1\" />";
			}
			else
			{
				xml += "<c:showPercent val=\"0\" />";
			}

			if (showBubbleSize)
			{
				xml += "<c:showBubbleSize val=\"1\" />";
			}
			else
			{
				xml += "<c:showBubbleSize val=\"0\" />";
			}

			if (separator != null)
			{
				// The separator text is escaped the same way and written only when not null.
				xml += "<c:separator>" + Util.encodeEscapeCharacters(separator) + "</c:separator>";
			}

			// A false value is simply omitted, so reading and writing back drops an explicit
			// showLeaderLines val="0" from the input.
			if (showLeaderLines)
			{
				xml += "<c:showLeaderLines val=\"1\" />";
			}
		}

		xml += "</c:dLbls>";

		return xml;
	}
}
