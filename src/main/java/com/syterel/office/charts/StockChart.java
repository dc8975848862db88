/*
 * Models a stock chart: parse() walks the events of a c:stockChart element with one shared reader,
 * handing each c:ser, c:dLbls, c:dropLines, c:hiLowLines and c:upDownBars start tag to the
 * matching class and collecting up to two axis IDs. clone() builds a copy through each child's
 * clone(), and toString() writes the children back in a fixed order followed by the axis IDs.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock chart (c:stockChart): three or four line series such as high, low and close.
 */
public class StockChart extends Chart
{
	private List<LineChartSerie> series = new ArrayList<LineChartSerie>();
	private DataLabels dataLabels;
	private DropLines dropLines;
	private HiLowLines hiLowLines;
	private UpDownBars upDownBars;
	/**
	 * -1 marks an empty axis slot; the slots fill in the order the c:axId elements appear.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;

	public StockChart()
	{

	}

	/**
	 * Expects the reader at or before the c:stockChart start tag and returns with it on
	 * </c:stockChart>.
	 */
	StockChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Every branch tests the event type and a non-null name and namespace before calling
			// equals(), so text, comment and other-namespace events fall through to next().
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// The first non-empty value fills the first slot and the second fills the
					// next; with IDs 10, 20 and 30 the result is 10 and 20, and 30 is ignored.
					if (firstAxisID == -1)
					{
						firstAxisID = Long.parseLong(value);
					}
					else if (secondAxisID == -1)
					{
						secondAxisID = Long.parseLong(value);
					}
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Each child constructor receives this same reader and advances it, so the loop
				// resumes from wherever that constructor stopped.
				series.add(new LineChartSerie(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// A repeated element replaces the earlier one; only series accumulate in a list.
				dataLabels = new DataLabels(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				dropLines = new DropLines(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hiLowLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				hiLowLines = new HiLowLines(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("upDownBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				upDownBars = new UpDownBars(reader);
			}

			// Checked on every pass, including right after a child constructor returns; without
			// this break the loop would read past the end of this chart.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stockChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StockChart clone()
	{
		// Axis IDs are copied as values; the series and optional children are copied through their
		// own clone(), keeping series order, and null children stay null.
		StockChart copy = new StockChart();

		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;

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

		if (hiLowLines != null)
		{
			copy.hiLowLines = hiLowLines.clone();
		}

		if (upDownBars != null)
		{
			copy.upDownBars = upDownBars.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Output order is fixed: series, data labels, drop lines, high-low lines, up-down bars,
		// then axis IDs, whatever order they were read in; unset axis slots are omitted.
		String xml = "<c:stockChart>";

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

		if (hiLowLines != null)
		{
			xml += hiLowLines.toString();
		}

		if (upDownBars != null)
		{
			xml += upDownBars.toString();
		}

		if (firstAxisID > -1)
		{
			xml += "<c:axId val=\"" + firstAxisID + "\" />";
		}

		if (secondAxisID > -1)
		{
			xml += "<c:axId val=\"" + secondAxisID + "\" />";
		}

		xml += "</c:stockChart>";

		return xml;
	}
}
