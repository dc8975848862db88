/*
 * Models a c:ofPieChart plot: its type, colour variation, pie series, data labels, gap width,
 * split settings, custom split points, second pie size and any series lines. The constructor calls
 * parse once, which walks the stream to the closing tag, hands ser, dLbls and the spPr inside each
 * serLines to their own parsers, and collects custSplit points in place. Absent numbers are -1,
 * and absent strings and the custom split list are null. toString skips absent values and writes
 * the rest in a fixed order.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie of pie or bar of pie chart (c:ofPieChart).
 */
public class OfPieChart extends Chart
{
	/**
	 * Raw ofPieType val text, written back escaped; null means no c:ofPieType was read.
	 */
	private String ofPieType;
	private boolean varyColors;
	private List<PieChartSerie> series = new ArrayList<PieChartSerie>();
	private DataLabels dataLabels;
	private int gapWidth = -1;
	private String splitType;
	/**
	 * A double, so fractional split positions are kept; -1 marks that no c:splitPos was read.
	 */
	private double splitPosition = -1;
	/**
	 * Null when no c:custSplit was read. An empty list means the element was present with no
	 * points, and it is written as an empty c:custSplit.
	 */
	private List<Integer> customSplit;
	private int secondPieSize = -1;
	/**
	 * One entry per c:serLines element, in document order; each entry holds that element's spPr or
	 * an empty instance.
	 */
	private List<ChartShapeProperties> seriesLines = new ArrayList<ChartShapeProperties>();

	public OfPieChart()
	{

	}

	OfPieChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * Each pass inspects one event, lets at most one branch of the else-if chain act on it, tests
	 * for the closing c:ofPieChart tag and then advances. A missing or empty val leaves the field
	 * at its default.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ofPieType") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					ofPieType = value;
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
				series.add(new PieChartSerie(reader));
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("splitType") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					splitType = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("splitPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// For example, splitPos val="2" parses to 2.0 and is written back by
					// Double.toString as val="2.0". Non-numeric text throws NumberFormatException.
					splitPosition = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custSplit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Only the list is created here; the c:secondPiePt children are picked up by the
				// next branch on later passes of the same loop.
				customSplit = new ArrayList<Integer>();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("secondPiePt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				// A secondPiePt is kept only after a custSplit start tag has created the list, and
				// one seen before that is dropped. Points are appended in document order, so
				// duplicates stay.
				if (value != null && value.length() > 0 && customSplit != null)
				{
					customSplit.add(Integer.parseInt(value));
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("secondPieSize") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					secondPieSize = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("serLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Starts as an empty instance, so a serLines without spPr still adds an entry.
				ChartShapeProperties lines = new ChartShapeProperties();

				// The inner loop consumes events up to this serLines end tag; its first pass sees
				// the serLines start tag itself and just advances. On exit the outer loop sees
				// that end tag, which matches no branch, and moves on.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("serLines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
					{
						// A second spPr inside the same serLines replaces the first.
						lines = new ChartShapeProperties(reader);
					}

					reader.get().next();
				}

				seriesLines.add(lines);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ofPieChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public OfPieChart clone()
	{
		OfPieChart copy = new OfPieChart();

		copy.ofPieType = ofPieType;
		copy.varyColors = varyColors;
		copy.gapWidth = gapWidth;
		copy.splitType = splitType;
		copy.splitPosition = splitPosition;
		copy.secondPieSize = secondPieSize;

		for (PieChartSerie item : series)
		{
			copy.series.add(item.clone());
		}

		if (dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}

		if (customSplit != null)
		{
			// A new list holding the same Integer values, so adding or removing points on the copy
			// leaves this chart's list as it is.
			copy.customSplit = new ArrayList<Integer>(customSplit);
		}

		// Series lines, like series, are cloned item by item in their existing order.
		for (ChartShapeProperties item : seriesLines)
		{
			copy.seriesLines.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Elements are written in this order: ofPieType, varyColors, series, dLbls, gapWidth,
		// splitType, splitPos, custSplit, secondPieSize, serLines.
		String xml = "<c:ofPieChart>";

		if (ofPieType != null)
		{
			xml += "<c:ofPieType val=\"" + Util.encodeEscapeCharacters(ofPieType) + "\" />";
		}

		// Always written, so a chart parsed without c:varyColors comes back with val="0".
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

		if (splitType != null)
		{
			xml += "<c:splitType val=\"" + Util.encodeEscapeCharacters(splitType) + "\" />";
		}

		// Zero and any value above -1 are written; only values at or below -1 are skipped.
		if (splitPosition > -1)
		{
			xml += "<c:splitPos val=\"" + Double.toString(splitPosition) + "\" />";
		}

		if (customSplit != null)
		{
			xml += "<c:custSplit>";

			for (Integer point : customSplit)
			{
				xml += "<c:secondPiePt val=\"" + point + "\" />";
			}

			xml += "</c:custSplit>";
		}

		if (secondPieSize > -1)
		{
			xml += "<c:secondPieSize val=\"" + secondPieSize + "\" />";
		}

		for (ChartShapeProperties lines : seriesLines)
		{
			String shapeProperties = lines.toString();

			// Lines whose shape properties render as empty become a self-closing <c:serLines />,
			// so the number of serLines elements written always equals the list size.
			if (ChartShapeProperties.isEmptyElement(shapeProperties))
			{
				xml += "<c:serLines />";
			}
			else
			{
				xml += "<c:serLines>" + shapeProperties + "</c:serLines>";
			}
		}

		xml += "</c:ofPieChart>";

		return xml;
	}
}
