/*
 * Models a DrawingML scatter-chart element, built empty and filled through setters or read from a
 * streaming XML reader, and written back as markup by toString. Reading walks the events inside
 * the element until the closing scatterChart tag, storing axis IDs, style, the vary-colors flag
 * and data labels, and handing each series to ScatterChartSerie. clone copies the whole tree, so
 * the copy shares no labels or series with the source.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ScatterChart extends Chart
{
	/**
	 * -1 means no axis ID has been read or set; toString writes an axId only for values above -1,
	 * so 0 is written.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	private DataLabels dataLabels;
	/**
	 * NONE leaves the scatterStyle element out of the output.
	 */
	private ScatterStyle style = ScatterStyle.NONE;
	private boolean varyColors;

	/**
	 * Series in document order; getSeries returns this list itself, so changes to it show up in
	 * clone and toString.
	 */
	private List<ScatterChartSerie> series = new ArrayList<ScatterChartSerie>();

	public ScatterChart()
	{
		
	}
	
	ScatterChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}
	
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{			
			// Each branch needs both the local name and the chart namespace URI to match, so
			// same-named elements from other namespaces are passed over.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				// A missing or empty val is skipped, and non-numeric text makes Long.parseLong
				// throw NumberFormatException. For axIds 500 and 600, the first goes to
				// firstAxisID and the second to secondAxisID; any further axId is ignored.
				if (value != null && value.length() > 0)
				{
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
				dataLabels = new DataLabels(reader);
            }
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("scatterStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String value = reader.get().getAttributeValue(null, "val");
            	
            	if (value != null && value.length() > 0)
    			{
            		style = ChartsEnumUtil.parseScatterStyle(value);
    			}
            }
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The reader is on the ser start element here, and the series reads up to its own
				// ser end tag.
				ScatterChartSerie serie = new ScatterChartSerie(reader);
				series.add(serie);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					varyColors = ChartsEnumUtil.parseBoolean(value);
				}
			}

			// Tested after the branches rather than as one of them, so the end tag still stops the
			// loop when it is the current event just after a nested constructor returns.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("scatterChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}		
			
			// Advancing only after the end check leaves the reader on the closing scatterChart tag
			// when the loop exits.
			reader.get().next();
		}
	}
	
	/**
	 * Data labels and every series are copied through their own clone; the style and primitive
	 * fields are copied by value.
	 */
	@Override
	public ScatterChart clone()
	{
		ScatterChart copy = new ScatterChart();
		copy.firstAxisID = firstAxisID;
		copy.secondAxisID = secondAxisID;
		
		if (dataLabels != null)
		{			
			copy.dataLabels = dataLabels.clone();
		}

		copy.style = style;
		
		for (ScatterChartSerie serie : series)
		{
			copy.series.add(serie.clone());
		}
		
		copy.varyColors = varyColors;
		
		return copy;
	}
	
	/**
	 * Writes scatterStyle unless NONE, varyColors always, then each series, the data labels and
	 * the set axis IDs. With style NONE, no series, varyColors false and axis IDs 10 and 20, the
	 * result is <c:scatterChart><c:varyColors val="0" /><c:axId val="10" /><c:axId val="20"
	 * /></c:scatterChart>.
	 */
	@Override
	public String toString()
    {
		String tag = "<c:scatterChart>";
		
		if (style != ScatterStyle.NONE)
		{
			tag = "<c:scatterChart><c:scatterStyle val=\"" + ChartsEnumUtil.serializeScatterStyle(style) + "\" />";
		}
		
		if (varyColors)
		{
			tag += "<c:varyColors val=\"1\" />";
		}
		else
		{
			tag += "<c:varyColors val=\"0\" />";
		}
		
		int i = 0;
		while (i < series.size())
        {
        	tag += series.get(i).toString();
        	
            i++;
        }
		
		if (dataLabels != null)
		{
			tag += dataLabels.toString();
		}		
        		
        if (firstAxisID > -1)
        {
        	tag += "<c:axId val=\"" + firstAxisID + "\" />";
        }
        
		if (secondAxisID > -1)
        {
        	tag += "<c:axId val=\"" + secondAxisID + "\" />";
        }
		
		tag += "</c:scatterChart>";
        
        return tag;
    }
	
	public long getFirstAxisID()
	{
		return firstAxisID;
	}

	public void setFirstAxisID(long firstAxisID)
	{
		this.firstAxisID = firstAxisID;
	}

	public long getSecondAxisID()
	{
		return secondAxisID;
	}

	public void setSecondAxisID(long secondAxisID)
	{
		this.secondAxisID = secondAxisID;
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	public ScatterStyle getStyle()
	{
		return style;
	}

	public void setStyle(ScatterStyle style)
	{
		this.style = style;
	}

	public List<ScatterChartSerie> getSeries()
	{
		return series;
	}

	public boolean hasVaryColors()
	{
		return varyColors;
	}

	public void setVaryColors(boolean varyColors)
	{
		this.varyColors = varyColors;
	}
}
