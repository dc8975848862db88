/*
 * Models a surface chart read from a c:surfaceChart element, parsed and written like
 * Surface3DChart except for the element name. One loop over a shared reader dispatches axis IDs,
 * the wireframe flag, series and band formats. clone() and toString() then work only from the
 * parsed fields.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface chart (c:surfaceChart).
 */
public class SurfaceChart extends Chart
{
	/**
	 * Default false, so a missing c:wireframe is written back as val="0".
	 */
	private boolean wireframe;
	private List<SurfaceChartSerie> series = new ArrayList<SurfaceChartSerie>();
	private List<BandFormat> bandFormats = new ArrayList<BandFormat>();
	/**
	 * Three axis slots, each -1 while unfilled; any value of -1 or below is left out by
	 * toString().
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private long thirdAxisID = -1;

	public SurfaceChart()
	{

	}

	/**
	 * Expects the reader at or before the c:surfaceChart start tag; on return it sits on
	 * </c:surfaceChart>.
	 */
	SurfaceChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// A missing or empty val is ignored and uses no slot; for example values 5,
					// empty and 7 fill the first two slots with 5 and 7.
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wireframe") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// A later c:wireframe overrides an earlier one.
					wireframe = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// SurfaceChartSerie receives the same reader and advances it through its own
				// content before this loop continues.
				series.add(new SurfaceChartSerie(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bandFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				bandFormats.add(new BandFormat(reader));
			}

			// Only an end tag named surfaceChart in the chart namespace stops the loop; end tags
			// of children pass through to next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("surfaceChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public SurfaceChart clone()
	{
		SurfaceChart copy = new SurfaceChart();

		copy.wireframe = wireframe;
		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;
		copy.thirdAxisID = thirdAxisID;

		for (SurfaceChartSerie item : series)
		{
			copy.series.add(item.clone());
		}

		for (BandFormat item : bandFormats)
		{
			copy.bandFormats.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Writes wireframe, series, the bandFmts group and axis IDs in that order, regardless of
		// input order.
		String xml = "<c:surfaceChart>";

		if (wireframe)
		{
			xml += "<c:wireframe val=\"1\" />";
		}
		else
		{
			xml += "<c:wireframe val=\"0\" />";
		}

		for (int i = 0; i < series.size(); i++)
		{
			xml += series.get(i).toString();
		}

		if (bandFormats.size() > 0)
		{
			xml += "<c:bandFmts>";

			for (int i = 0; i < bandFormats.size(); i++)
			{
				xml += bandFormats.get(i).toString();
			}

			xml += "</c:bandFmts>";
		}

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

		xml += "</c:surfaceChart>";

		return xml;
	}
}
