/*
 * Reads and writes the element for a 3D area chart in DrawingML chart XML. The package-private
 * constructor walks the stream reader up to the matching area3DChart end tag, filling fields from
 * child elements. It hands the reader to DataLabels, DropLines and AreaChartSerie for their own
 * elements. toString writes the fields back as markup in a fixed order and skips values still at
 * their unset defaults. clone makes a copy in which the nested parts are cloned too.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Area3DChart extends Chart {

	/**
	 * -1 marks an axis slot as unset; parse fills the slots in order, and toString writes only ids
	 * above -1.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private long thirdAxisID = -1;

	private DataLabels dataLabels;
	private DropLines dropLines;

	/**
	 * -1 means no gapDepth was read or set; toString writes it only when it is zero or more.
	 */
	private int gapDepth = -1;

	/**
	 * NONE means no grouping was given and suppresses the grouping element on output.
	 */
	private Grouping grouping = Grouping.NONE;
	private List<AreaChartSerie> series = new ArrayList<AreaChartSerie>();
	
	private boolean varyColors;
	

	public Area3DChart()
	{

	}

	/**
	 * On return the reader rests on the area3DChart end tag, because the loop breaks before
	 * advancing past it.
	 */
	Area3DChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass inspects the current event, then advances by one. Children match on both local
		// name and the chart namespace, so same-named elements in other namespaces fall through
		// every branch.
		while (true)
		{
			if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("axId") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String val = reader.get().getAttributeValue(null, "val");

				if (val != null && val.length() > 0)
				{
					// axId elements fill the first, second and third slots in document order. Any
					// fourth one is ignored. Values are parsed as long, so an id beyond the long
					// range throws NumberFormatException.
					if (firstAxisID == -1)
					{
						// An axId whose value is -1 leaves its slot looking unset, so the next
						// axId overwrites it.
						firstAxisID = Long.parseLong(val);
					}
					else if (secondAxisID == -1)
					{
						secondAxisID = Long.parseLong(val);
					}
					else if (thirdAxisID == -1)
					{
						thirdAxisID = Long.parseLong(val);
					}
				}
			}
			else if (reader.get().isStartElement() &&
					   reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					   reader.get().getLocalName().equals("dLbls") &&
					   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The nested parsers take the same reader; whatever event they leave it on is
				// still checked for the end tag before next() is called.
				dataLabels = new DataLabels(reader);
			}
			else if (reader.get().isStartElement() &&
					   reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					   reader.get().getLocalName().equals("dropLines") &&
					   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				dropLines = new DropLines(reader);
			}
			else if (reader.get().isStartElement() &&
					   reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					   reader.get().getLocalName().equals("gapDepth") &&
					   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String val = reader.get().getAttributeValue(null, "val");

				if (val != null && val.length() > 0)
				{
					gapDepth = Integer.parseInt(val);
				}
			}
			else if (reader.get().isStartElement() &&
					   reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					   reader.get().getLocalName().equals("grouping") &&
					   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String val = reader.get().getAttributeValue(null, "val");

				if (val != null && val.length() > 0)
				{
					grouping = ChartsEnumUtil.parseGrouping(val);
				}
			}
			else if (reader.get().isStartElement() &&
					   reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					   reader.get().getLocalName().equals("ser") &&
					   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Series are appended in document order, and toString writes them back in that
				// order.
				AreaChartSerie areaSerie = new AreaChartSerie(reader);
				series.add(areaSerie);
			}
			else if (reader.get().isStartElement() &&
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("varyColors") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String val = reader.get().getAttributeValue(null, "val");

				if (val != null && val.length() > 0)
				{
					varyColors = ChartsEnumUtil.parseBoolean(val);
				}
			}

			// Only an end event with this name stops the loop, so the area3DChart start tag itself
			// is passed over.
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("area3DChart") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Scalar fields are copied, while dataLabels, dropLines and each series are cloned into the
	 * copy's own list, so changes to the copy's parts leave this chart untouched.
	 */
	@Override
	public Area3DChart clone()
	{
		Area3DChart copy = new Area3DChart();
		copy.firstAxisID = this.firstAxisID;
		copy.secondAxisID = this.secondAxisID;
		copy.thirdAxisID = this.thirdAxisID;

		if (this.dataLabels != null)
		{
			copy.dataLabels = this.dataLabels.clone();
		}

		if (this.dropLines != null)
		{
			copy.dropLines = this.dropLines.clone();
		}

		copy.gapDepth = this.gapDepth;
		copy.grouping = this.grouping;

		for (AreaChartSerie areaChartSerie : this.series)
		{
			copy.series.add(areaChartSerie.clone());
		}
		
		copy.varyColors = varyColors;

		return copy;
	}

	/**
	 * Builds markup in the order grouping, varyColors, series, dLbls, dropLines, gapDepth, axId,
	 * whatever order the input had. A fresh Area3DChart with nothing set gives
	 * <c:area3DChart><c:varyColors val="0" /></c:area3DChart>.
	 */
	@Override
	public String toString()
	{
		String val = "<c:area3DChart>";

		if (grouping != Grouping.NONE)
		{
			val += "<c:grouping val=\"" + ChartsEnumUtil.groupingToString(grouping) + "\" />";
		}

		// varyColors is always written, as 1 or 0, even when no varyColors element was read.
		if(varyColors)
		{
			val += "<c:varyColors val=\"1\" />";
		}
		else
		{
			val += "<c:varyColors val=\"0\" />";
		}
		
		for (int i = 0; i < series.size(); i++)
		{
			val += series.get(i).toString();
		}

		if (dataLabels != null)
		{
			val += dataLabels.toString();
		}

		if (dropLines != null)
		{
			val += dropLines.toString();
		}

		if (gapDepth >= 0)
		{
			val += "<c:gapDepth val=\"" + gapDepth + "\" />";
		}

		// An axis id set to any negative value is left out, not just -1.
		if (firstAxisID > -1)
		{
			val += "<c:axId val=\"" + firstAxisID + "\" />";
		}

		if (secondAxisID > -1)
		{
			val += "<c:axId val=\"" + secondAxisID + "\" />";
		}

		if (thirdAxisID > -1)
		{
			val += "<c:axId val=\"" + thirdAxisID + "\" />";
		}

		val += "</c:area3DChart>";

		return val;
	}

	public long getFirstAxisID()
	{
		return firstAxisID;
	}

	/**
	 * Setters accept any value; setting -1 makes toString omit that axis again.
	 */
	public void setFirstAxisID(long axisID)
	{
		this.firstAxisID = axisID;
	}

	public long getSecondAxisID()
	{
		return secondAxisID;
	}

	public void setSecondAxisID(long axisID)
	{
		this.secondAxisID = axisID;
	}

	public long getThirdAxisID()
	{
		return thirdAxisID;
	}

	public void setThirdAxisID(long axisID)
	{
		this.thirdAxisID = axisID;
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	public DropLines getDropLines()
	{
		return dropLines;
	}

	public void setDropLines(DropLines dropLines)
	{
		this.dropLines = dropLines;
	}

	public int getGapDepth()
	{
		return gapDepth;
	}

	public void setGapDepth(int gapDepth)
	{
		this.gapDepth = gapDepth;
	}

	public Grouping getGrouping()
	{
		return grouping;
	}

	public void setGrouping(Grouping grouping)
	{
		this.grouping = grouping;
	}

	/**
	 * Returns the live list, so series added or removed through it change what toString and clone
	 * produce.
	 */
	public List<AreaChartSerie> getSeries()
	{
		return this.series;
	}
	
	public boolean hasVaryColors() {
		return varyColors;
	}
	
	public void setVaryColors(boolean varyColors) {
		this.varyColors = varyColors;
	}

}
