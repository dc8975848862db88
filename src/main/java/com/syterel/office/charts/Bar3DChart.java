/*
 * Reads a c:bar3DChart element from the chart namespace into fields, copies it deeply and writes
 * it back as XML. parse walks the shared reader event by event until the element's end tag. It
 * stores simple val attributes itself and hands ser and dLbls subtrees to BarChartSerie and
 * DataLabels, which read from the same reader. A field left at -1 or NONE means that child was
 * absent, and toString omits it, so a read-then-write round trip keeps only the children this
 * class knows.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-dimensional bar or column chart (c:bar3DChart).
 */
public class Bar3DChart extends Chart
{
	/**
	 * NONE here, and -1 in the numeric fields below, mark a child that was not read; toString
	 * writes none of these.
	 */
	private BarDirection barDirection = BarDirection.NONE;
	private BarGrouping grouping = BarGrouping.NONE;
	/**
	 * Stays false when varyColors is absent, but toString always writes it, as val="0" in that
	 * case.
	 */
	private boolean varyColors;
	private List<BarChartSerie> series = new ArrayList<BarChartSerie>();
	private DataLabels dataLabels;
	private int gapWidth = -1;
	private int gapDepth = -1;
	private ShapeType shapeType = ShapeType.NONE;
	/**
	 * Axis ids are filled in order of appearance: axId values 10, 20 and 30 give first 10, second
	 * 20 and third 30. Any fourth axId is ignored.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private long thirdAxisID = -1;

	public Bar3DChart()
	{

	}

	/**
	 * The reader must be on or inside the c:bar3DChart element; on return it rests on that
	 * element's end tag.
	 */
	Bar3DChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Name and namespace are checked for null first because the reader returns null when
			// it is not on a tag; only children in the chart namespace are recognised.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					if (firstAxisID == -1)
					{
						// A val that is not a whole number throws NumberFormatException, which
						// parse does not catch; the same holds for the Integer.parseInt calls
						// below.
						firstAxisID = Long.parseLong(value);
					}
					else if (secondAxisID == -1)
					{
						secondAxisID = Long.parseLong(value);
					}
					else if (thirdAxisID == -1)
					{
						thirdAxisID = Long.parseLong(value);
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
				// The serie reads its own subtree from the shared reader, and this loop carries on
				// from whatever event it stops on.
				series.add(new BarChartSerie(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// A later dLbls element replaces an earlier one.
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gapDepth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					gapDepth = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					shapeType = ChartsEnumUtil.parseShapeType(value);
				}
			}

			// Tested after the branches and before next(), so the loop ends on the end tag without
			// reading past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			// Advancing at the bottom means each branch sees the event the loop arrived at,
			// including one left behind by a sub-parser.
			reader.get().next();
		}
	}

	/**
	 * Series and data labels are cloned one by one, so the copy shares no mutable children with
	 * this chart.
	 */
	@Override
	public Bar3DChart clone()
	{
		Bar3DChart copy = new Bar3DChart();

		copy.barDirection = barDirection;
		copy.grouping = grouping;
		copy.varyColors = varyColors;
		copy.gapWidth = gapWidth;
		copy.gapDepth = gapDepth;
		copy.shapeType = shapeType;
		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;
		copy.thirdAxisID = thirdAxisID;

		for (BarChartSerie item : series)
		{
			copy.series.add(item.clone());
		}

		if (dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}

		return copy;
	}

	/**
	 * Children are appended in the order the chart schema sets for c:bar3DChart, from barDir
	 * through the axis ids; reordering these appends changes that order in the output.
	 */
	@Override
	public String toString()
	{
		// The output uses the c prefix without declaring it, so the enclosing XML must bind c to
		// the chart namespace.
		String xml = "<c:bar3DChart>";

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

		// Zero is a real value and is written; only the -1 default is left out, and the same
		// applies to gapDepth.
		if (gapWidth > -1)
		{
			xml += "<c:gapWidth val=\"" + gapWidth + "\" />";
		}

		if (gapDepth > -1)
		{
			xml += "<c:gapDepth val=\"" + gapDepth + "\" />";
		}

		if (shapeType != ShapeType.NONE)
		{
			xml += "<c:shape val=\"" + ChartsEnumUtil.shapeTypeToString(shapeType) + "\" />";
		}

		// An axId is written only for ids that were actually read, so a chart read with two axes
		// writes two.
		if (firstAxisID > -1)
		{
			xml += "<c:axId val=\"" + firstAxisID + "\" />";
		}

		if (secondAxisID > -1)
		{
			xml += "<c:axId val=\"" + secondAxisID + "\" />";
		}

		if (thirdAxisID > -1)
		{
			xml += "<c:axId val=\"" + thirdAxisID + "\" />";
		}

		xml += "</c:bar3DChart>";

		return xml;
	}
}
