/*
 * Holds a radar chart's settings and series: it fills them from a chart XML stream and writes them
 * back as c:radarChart markup. The package-private constructor hands the reader to parseElements,
 * which walks events until the closing radarChart tag and passes each dLbls and ser subtree to
 * DataLabels and RadarChartSerie on the same reader. clone builds a deep copy through the
 * children's own clone methods. toString writes the fields in a fixed order, whatever order they
 * were read in.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class RadarChart extends Chart
{
	/**
	 * -1 marks an axis ID as absent; toString writes an axId only when the value is above -1, so
	 * an ID of 0 is written.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private DataLabels dataLabels;
	private RadarStyle style = RadarStyle.NONE;
	/**
	 * Series keep document order. getSeries returns this list itself, so changes made through it
	 * show up in clone and toString.
	 */
	private List<RadarChartSerie> series = new ArrayList<RadarChartSerie>();
	private boolean varyColors;
	
	public RadarChart()
	{
		
	}
	
	/**
	 * The reader must be at or inside a radarChart element in the chart namespace. Parsing
	 * consumes events until that element's end tag is current.
	 */
	RadarChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}

	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Each branch tests only the current event. Elements outside the chart namespace, or
			// with other names, are passed over by the next() at the bottom of the loop.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                    // The first non-empty axId fills firstAxisID and the second fills
                    // secondAxisID; any later axId is ignored.
                    if (firstAxisID == -1)
                    {
                    	// Long.parseLong throws NumberFormatException for text that is not a
                    	// whole number in long range, so such input aborts the parse.
                    	firstAxisID = Long.parseLong(attValue);
                    }
                    else if (secondAxisID == -1)
                    {
                    	secondAxisID = Long.parseLong(attValue);
                    }
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {     
                // The child parser reads from the same reader, so the event that is current when
                // it returns is the one checked for the closing tag below.
                dataLabels = new DataLabels(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("radarStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	style =  ChartsEnumUtil.parseRadarStyle(attValue);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                RadarChartSerie radarChartSerie = new RadarChartSerie(reader);

                series.add(radarChartSerie);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attributeValue = reader.get().getAttributeValue(null, "val");

                if (attributeValue != null && attributeValue.length() > 0)
                {
                    varyColors = ChartsEnumUtil.parseBoolean(attributeValue);
                }
            }
			
			// The end check runs after the start-element branches in the same pass. The loop
			// therefore exits with the closing radarChart event current and does not move past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("radarChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			
			reader.get().next();
		}
		
	}
	
	@Override
	public RadarChart clone()
	{
		// The primitive IDs, the flag and the enum style are copied by value. The labels and every
		// series are cloned, so the copy shares no mutable child with this chart.
		RadarChart chart = new RadarChart();
		chart.firstAxisID = this.firstAxisID;
		chart.secondAxisID = this.secondAxisID;
		
		if (this.dataLabels != null)
		{
			chart.dataLabels = this.dataLabels.clone();
		}
		
		chart.style = this.style;
		
		for (RadarChartSerie chartSerie : this.series)
		{
			chart.series.add(chartSerie.clone());
		}
		
		chart.varyColors = this.varyColors;
		
		return chart;
	}

	@Override
	public String toString()
	{
        String str = "<c:radarChart>";

        // Example: style NONE, varyColors false, no series or labels, firstAxisID 5 and
        // secondAxisID -1 give <c:radarChart><c:varyColors val="0" /><c:axId val="5"
        // /></c:radarChart>.
        if (this.style != RadarStyle.NONE)
        {
            str = "<c:radarChart><c:radarStyle val=\"" + ChartsEnumUtil.radarStyleToString(this.style) + "\" />";
        }

        // varyColors is always written, as 1 or 0, even when the input had no such element.
        if (this.varyColors)
        {
            str += "<c:varyColors val=\"1\" />";
        }
        else
        {
            str += "<c:varyColors val=\"0\" />";
        }

        for (int i = 0; i < this.series.size(); i++)
        {
            str += this.series.get(i).toString();
        }

        if (this.dataLabels != null)
        {
            str += this.dataLabels.toString();
        }

        if (this.firstAxisID > -1)
        {
            str += "<c:axId val=\"" + this.firstAxisID + "\" />";
        }

        if (this.secondAxisID > -1)
        {
            str += "<c:axId val=\"" + this.secondAxisID + "\" />";
        }	        

        str += "</c:radarChart>";

        return str;
	}

	public long getFirstAxisID()
	{
		return firstAxisID;
	}

	public void setFirstAxisID(long value)
	{
		firstAxisID = value;
	}

	public long getSecondAxisID()
	{
		return secondAxisID;
	}

	public void setSecondAxisID(long value)
	{
		secondAxisID = value;
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public void setDataLabels(DataLabels value)
	{
		dataLabels = value;
	}

	public RadarStyle getStyle()
	{
		return style;
	}

	public void setStyle(RadarStyle value)
	{
		style = value;
	}

	public List<RadarChartSerie> getSeries()
	{
		return series;
	}

	public boolean hasVaryColors()
	{
		return varyColors;
	}

	public void setVaryColors(boolean value)
	{
		varyColors = value;
	}
}
