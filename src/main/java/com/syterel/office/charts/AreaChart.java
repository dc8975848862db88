package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the area chart type
 */
public class AreaChart extends Chart
{
	/**
	 * -1 marks the axis ID as unset; toString writes an axId element only for values above -1, so
	 * a caller-set negative ID is never written.
	 */
	private long firstAxisID = -1;
	private long secondAxisID = -1;
	/**
	 * -1 marks the gap depth as unset; toString writes gapDepth only when it is zero or more.
	 */
	private int gapDepth = -1;
	private boolean varyColors;
	private DataLabels dataLabels;
    private DropLines dropLines;
    /**
     * NONE means no grouping element is written; any other value is formatted through
     * ChartsEnumUtil.
     */
    private Grouping grouping = Grouping.NONE;
    private List<AreaChartSerie> series = new ArrayList<AreaChartSerie>();

    /**
	 * Default constructor
	 */
	public AreaChart()
	{
		
	}
	
	/**
	 * Reads the children of an areaChart element, leaving the reader on its end tag.
	 */
	AreaChart(InternalXMLStreamReader reader) throws XMLStreamException 
	{	    
		readElements(reader);
	}
	
	/**
	 * Walks events until the end tag of areaChart in the chart namespace. Child constructors
	 * consume their own subtrees, so their end tags are not mistaken for this one. Unknown
	 * elements are skipped by the shared next() call.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
		{	    
		    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	String value = reader.get().getAttributeValue(null, "val");
		    	
		    	if (value != null && value.length() > 0)
		    	{
		    		// The first axId fills firstAxisID and the second fills secondAxisID; any
		    		// later ones are ignored. An axId whose value is -1 leaves its slot open for
		    		// the next one.
		    		if (firstAxisID == -1)
		    		{
		    			// Long.parseLong throws NumberFormatException on non-numeric text; an
		    			// empty or missing val is skipped above.
		    			firstAxisID = Long.parseLong(value);
		    		}
		    		else if (secondAxisID == -1)
		    		{
		    			secondAxisID = Long.parseLong(value);
		    		}
		    	}	    	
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
		    		gapDepth = Integer.parseInt(value);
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
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {	    
		    	// Series are appended in document order, and toString writes them back in that
		    	// same order.
		    	AreaChartSerie serie = new AreaChartSerie(reader);
		    	series.add(serie);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	String value = reader.get().getAttributeValue(null, "val");
		    	if (value != null && value.length() > 0)
		    	{
		    		varyColors = ChartsEnumUtil.parseBoolean(value);
		    	}
		    }

		    // Checked after the branches above, so a child parser that stops on its own end tag
		    // still advances past it with next().
		    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("areaChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		        break;
		    }	    	    

		    reader.get().next();		    		   
		}
	}
	
	/**
	 * Creates a clone of this object
	 * @return A deep copy of the AreaChart object
	 */
	@Override
	public AreaChart clone()
	{
		// The clone shares no mutable child objects; grouping is an enum and is safe to share by
		// reference.
		AreaChart clone = new AreaChart();
		
		clone.firstAxisID = firstAxisID;
		clone.secondAxisID = secondAxisID;

		if (dataLabels != null)
		{
			clone.dataLabels = dataLabels.clone();
		}
		
		if (dropLines != null)
		{
			clone.dropLines = dropLines.clone();
		}
		
		clone.gapDepth = gapDepth;
		clone.grouping = grouping;

		for (int i = 0; i < series.size(); i++)
		{
			clone.series.add(series.get(i).clone());
		}
		
		clone.varyColors = varyColors;
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		// Elements are emitted in a fixed order: grouping, varyColors, series, dLbls, dropLines,
		// gapDepth, then the two axId elements. Changing this order alters the XML that is
		// produced.
		String text = "<c:areaChart>";
		
		if (grouping != Grouping.NONE)
		{
			text = "<c:areaChart><c:grouping val=\"" + ChartsEnumUtil.formatGrouping(grouping) + "\" />";
		}

		// varyColors is always written, as 1 or 0, even when it was absent from the parsed input.
		if (varyColors)
		{	
			text += "<c:varyColors val=\"1\" />";
		}
		else 
		{
			text += "<c:varyColors val=\"0\" />";
		}                    

		for (int i = 0; i < series.size(); i++)
		{
			text += series.get(i).toString();
		}	
		
		if (dataLabels != null)
        {
            text += dataLabels.toString();
        }

        if (dropLines != null)
        {
            text += dropLines.toString();
        }
		
        if (gapDepth >= 0)
		{
			text += "<c:gapDepth val=\"" + gapDepth + "\" />";
		}
		
		if (firstAxisID > -1)
		{
			text += "<c:axId val=\"" + firstAxisID + "\" />";
		}

		if (secondAxisID > -1)
		{
			text += "<c:axId val=\"" + secondAxisID + "\" />";
		}	
		
		text += "</c:areaChart>";

		return text;
	}
	
	/**
	 * Returns the first axis ID
	 * @return The first axis ID
	 */
	public long getFirstAxisID()
	{
		return firstAxisID;
	}
	
	/**
	 * Sets the first axis ID
	 * @param value The first axis ID
	 */
	public void setFirstAxisID(long value)
	{
		firstAxisID = value;
	}
	
	/**
	 * Returns the second axis ID
	 * @return The second axis ID
	 */
	public long getSecondAxisID()
	{
		return secondAxisID;
	}
	
	/**
	 * Sets the second axis ID
	 * @param value The second axis ID
	 */
	public void setSecondAxisID(long value)
	{
		secondAxisID = value;
	}
	
	/**
	 * Returns the data labels
	 * @return The data labels
	 */
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}
	
	/**
	 * Sets the data labels
	 * @param value The data labels
	 */
	public void setDataLabels(DataLabels value)
	{
		dataLabels = value;
	}
	
	/**
	 * Returns the drop lines
	 * @return The drop lines
	 */
	public DropLines getDropLines()
	{
		return dropLines;
	}
	
	/**
	 * Sets the drop lines
	 * @param value The drop lines
	 */
	public void setDropLines(DropLines value)
	{
		dropLines = value;
	}
	
	/**
	 * Returns the gap depth
	 * @return The gap depth
	 */
	public int getGapDepth()
	{
		return gapDepth;
	}
	
	/**
	 * Sets the gap depth
	 * @param value The gap depth
	 */
	public void setGapDepth(int value)
	{
		gapDepth = value;
	}
	
	/**
	 * Returns the area chart grouping
	 * @return The area chart grouping
	 */
	public Grouping getGrouping()
	{
		return grouping;
	}
	
	/**
	 * Sets the area chart grouping
	 * @param value The area chart grouping
	 */
	public void setGrouping(Grouping value)
	{
		grouping = value;
	}

	/**
	 * Returns the chart series
	 * @return The chart series
	 */
	public List<AreaChartSerie> getSeries()
	{
		// Returns the live list, so callers add or remove series directly on it.
		return series;
	}
	
	/**
	 * Gets if an individual color is specified for each data point
	 * @return True if an individual color is specified for each data point
	 */
	public boolean hasVaryColors()
	{
		return varyColors;
	}
	
	/**
	 * Sets if an individual color is specified for each data point
	 * @param value True if an individual color is specified for each data point
	 */
	public void setVaryColors(boolean value)
	{
		varyColors = value;
	}
}
