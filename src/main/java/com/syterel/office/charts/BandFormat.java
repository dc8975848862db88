package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Band format entry, read from and written as a c:bandFmt element holding an index and shape
 * properties.
 */
public class BandFormat 
{
	/**
	 * -1 means unset; idx is written only when it is zero or more.
	 */
	private int index = -1;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();

	/**
	 * Default constructor
	 */
	public BandFormat()
	{
		
	}
	
	BandFormat(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}
	
	/**
	 * Loops until the end tag of bandFmt. A repeated idx or spPr overwrites the earlier value.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
		{	    
		    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	String value = reader.get().getAttributeValue(null, "val");
		    	
		    	if (value != null && value.length() > 0)
		    	{
		    		index = Integer.parseInt(value);
		    	}
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	chartShapeProperties = new ChartShapeProperties(reader);
		    }
		    
		    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bandFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		        break;
		    }	    	    

		    reader.get().next();		    		   
		}
	}
	
	/**
	 * Creates a clone of this object
	 * @return A deep copy of the BandFormat object
	 */
	@Override
	public BandFormat clone()
	{
		BandFormat clone = new BandFormat();

		clone.index = index;
		clone.chartShapeProperties = chartShapeProperties.clone();
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		String text = "<c:bandFmt>";
		
		if (index >= 0)
		{
			// idx is placed directly after the opening tag so that it comes before spPr.
			text = "<c:bandFmt><c:idx val=\"" + index + "\" />";
		}
		
		String chartShapeProperties = this.chartShapeProperties.toString();
		
		// Shape properties are written only when they serialize to something other than an empty
		// element.
		if (!ChartShapeProperties.isEmptyElement(chartShapeProperties))
		{
			text += chartShapeProperties;
		}		
		
		text += "</c:bandFmt>";

		return text;
	}

	/**
	 * Returns the index of the band format
	 * @return The index of the band format
	 */
	public int getIndex()
	{
		return index;
	}
	
	/**
	 * Sets the index of the band format
	 * @param value The index of the band format
	 */
	public void setIndex(int value)
	{
		index = value;
	}

	/**
	 * Returns the chart shape properties
	 * @return The chart shape properties
	 */
	public ChartShapeProperties getCartShapeProperties()
	{
		// Returns the live instance; there is no matching setter.
		return chartShapeProperties;
	}
}
