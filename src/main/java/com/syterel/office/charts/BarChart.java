/*
 * Reads a c:barChart element from the chart namespace, copies it deeply and writes it back as XML.
 * The parse loop mirrors Bar3DChart's, but it keeps only two axis ids, reads overlap, and collects
 * each serLines child as shape properties instead of gapDepth and shape. Unset fields keep
 * sentinel values that toString treats as absent, and the output always includes varyColors.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar or column chart (c:barChart).
 */
public class BarChart extends Chart
{
	private BarDirection barDirection = BarDirection.NONE;
	private BarGrouping grouping = BarGrouping.NONE;
	private boolean varyColors;
	private List<BarChartSerie> series = new ArrayList<BarChartSerie>();
	private DataLabels dataLabels;
	/**
	 * Stays -1 until read; any non-negative width, 0 included, is written.
	 */
	private int gapWidth = -1;
	/**
	 * Integer.MIN_VALUE marks overlap as unread, because overlap can be negative, so -1 is a real
	 * setting.
	 */
	private int overlap = Integer.MIN_VALUE;
	/**
	 * Holds one entry per serLines element, in document order.
	 */
	private List<ChartShapeProperties> seriesLines = new ArrayList<ChartShapeProperties>();
	private long firstAxisID = -1;
	/**
	 * Only two axis ids are kept; a third axId is ignored.
	 */
	private long secondAxisID = -1;

	public BarChart()
	{

	}

	/**
	 * The reader must be on or inside c:barChart; parsing stops on its end tag and leaves the
	 * reader there.
	 */
	BarChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Null checks come first because the reader reports no name or namespace off a tag.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					if (firstAxisID == -1)
					{
						// A non-numeric val throws NumberFormatException out of the constructor;
						// the same holds for gapWidth and overlap.
						firstAxisID = Long.parseLong(value);
					}
					else if (secondAxisID == -1)
					{
						secondAxisID = Long.parseLong(value);
					}
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barDir") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					barDirection = ChartsEnumUtil.parseBarDirection(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grouping") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					grouping = ChartsEnumUtil.parseBarGrouping(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					varyColors = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// BarChartSerie reads its own subtree, and scanning resumes at the event it stops
				// on.
				series.add(new BarChartSerie(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				dataLabels = new DataLabels(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gapWidth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					gapWidth = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("overlap") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// A negative value is stored as read: val="-25" is kept as -25 and written
					// back unchanged.
					overlap = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("serLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Starts empty, so a serLines with no spPr still adds an entry.
				ChartShapeProperties lines = new ChartShapeProperties();

				// The inner loop runs until the serLines end tag. The outer loop then tests that
				// tag, finds it is not barChart's end, and moves on.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("serLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
					{
						// A second spPr inside one serLines replaces the first.
						lines = new ChartShapeProperties(reader);
					}

					reader.get().next();
				}

				seriesLines.add(lines);
			}

			// Tested before next(), so the reader stays on barChart's end tag for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy: series, data labels and each serLines entry are cloned, while numbers and enums
	 * are copied as values.
	 */
	@Override
	public BarChart clone()
	{
		BarChart copy = new BarChart();

		copy.barDirection = barDirection;
		copy.grouping = grouping;
		copy.varyColors = varyColors;
		copy.gapWidth = gapWidth;
		copy.overlap = overlap;
		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;

		for (BarChartSerie item : series)
		{
			copy.series.add(item.clone());
		}

		if (dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}

		for (ChartShapeProperties item : seriesLines)
		{
			copy.seriesLines.add(item.clone());
		}

		return copy;
	}

	/**
	 * Children follow the order the chart schema sets for barChart, from barDir through axId. The
	 * c prefix is used without being declared, so the enclosing XML must declare it.
	 */
	@Override
	public String toString()
	{
		String xml = "<c:barChart>";

		if (barDirection != BarDirection.NONE)
		{
			xml += "<c:barDir val=\"" + ChartsEnumUtil.barDirectionToString(barDirection) + "\" />";
		}

		if (grouping != BarGrouping.NONE)
		{
			xml += "<c:grouping val=\"" + ChartsEnumUtil.barGroupingToString(grouping) + "\" />";
		}

		if (varyColors)
		{
			xml += "<c:varyColors val=\"1\" />";
		}
		else
		{
			xml += "<c:varyColors val=\"0\" />";
		}

		for (int i = 0; i < series.size(); i++)
		{
			xml += series.get(i).toString();
		}

		if (dataLabels != null)
		{
			xml += dataLabels.toString();
		}

		if (gapWidth > -1)
		{
			xml += "<c:gapWidth val=\"" + gapWidth + "\" />";
		}

		// Written only once overlap has been read; 0 and negative values are written.
		if (overlap > Integer.MIN_VALUE)
		{
			xml += "<c:overlap val=\"" + overlap + "\" />";
		}

		for (ChartShapeProperties lines : seriesLines)
		{
			String shapeProperties = lines.toString();

			// When ChartShapeProperties.isEmptyElement accepts the string, serLines is written
			// self-closing without it; otherwise the properties go inside.
			if (ChartShapeProperties.isEmptyElement(shapeProperties))
			{
				xml += "<c:serLines />";
			}
			else
			{
				xml += "<c:serLines>" + shapeProperties + "</c:serLines>";
			}
		}

		// An axis id of 0 is written; only the -1 default is skipped.
		if (firstAxisID > -1)
		{
			xml += "<c:axId val=\"" + firstAxisID + "\" />";
		}

		if (secondAxisID > -1)
		{
			xml += "<c:axId val=\"" + secondAxisID + "\" />";
		}

		xml += "</c:barChart>";

		return xml;
	}
}
