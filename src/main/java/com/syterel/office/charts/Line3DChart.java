/*
 * Models a c:line3DChart plot: grouping, colour variation, line series, data labels, drop lines,
 * gap depth and up to three axis IDs. The constructor runs parse once, which walks the stream to
 * the closing tag and hands series, dLbls and dropLines to their own parsers. Numbers use -1 and
 * grouping uses Grouping.NONE to mean absent, and toString skips absent values, so a round trip
 * writes back only what was read plus varyColors.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-dimensional line chart (c:line3DChart).
 */
public class Line3DChart extends Chart
{
	/**
	 * NONE means no c:grouping was read; in that case it is not written out.
	 */
	private Grouping grouping = Grouping.NONE;
	private boolean varyColors;
	private List<LineChartSerie> series = new ArrayList<LineChartSerie>();
	private DataLabels dataLabels;
	private DropLines dropLines;
	/**
	 * -1 marks an absent value; toString writes any value above -1, including 0.
	 */
	private int gapDepth = -1;
	/**
	 * The three axis slots are filled in the order the c:axId elements appear; -1 means the slot
	 * is still free.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private long thirdAxisID = -1;

	public Line3DChart()
	{

	}

	Line3DChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * Each pass inspects one event, lets at most one branch handle it, checks for the closing
	 * c:line3DChart tag and then advances. A missing or empty val leaves the field at its default.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Fills the first free slot. For example, axId values 10, 20 and 30 land in
					// the first, second and third slots, and a fourth axId is ignored because all
					// slots are taken. Text that does not parse as a long throws
					// NumberFormatException.
					if (firstAxisID == -1)
					{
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grouping") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					grouping = ChartsEnumUtil.parseGrouping(value);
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
				// Series are appended in document order and written back in that order.
				series.add(new LineChartSerie(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				dataLabels = new DataLabels(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				dropLines = new DropLines(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gapDepth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// gapDepth val="150" becomes 150 and is written back as val="150"; non-numeric
					// text throws NumberFormatException.
					gapDepth = Integer.parseInt(value);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("line3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Line3DChart clone()
	{
		// Scalars and axis IDs are copied directly; series, data labels and drop lines are cloned
		// so the copy can be changed on its own.
		Line3DChart copy = new Line3DChart();

		copy.grouping = grouping;
		copy.varyColors = varyColors;
		copy.gapDepth = gapDepth;
		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;
		copy.thirdAxisID = thirdAxisID;

		for (LineChartSerie item : series)
		{
			copy.series.add(item.clone());
		}

		if (dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}

		if (dropLines != null)
		{
			copy.dropLines = dropLines.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:line3DChart>";

		if (grouping != Grouping.NONE)
		{
			xml += "<c:grouping val=\"" + ChartsEnumUtil.formatGrouping(grouping) + "\" />";
		}

		// Always written, as val="1" or val="0", even when the source had no c:varyColors.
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

		if (dropLines != null)
		{
			xml += dropLines.toString();
		}

		if (gapDepth > -1)
		{
			xml += "<c:gapDepth val=\"" + gapDepth + "\" />";
		}

		// Axis IDs come last, after gapDepth, in slot order. An ID of 0 is written, since only -1
		// is skipped.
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

		xml += "</c:line3DChart>";

		return xml;
	}
}
