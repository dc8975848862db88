/*
 * Holds the back wall settings of a chart: an optional thickness, shape properties and optional
 * picture options. The reader constructor scans stream events from the current position and picks
 * up thickness, pictureOptions and spPr start elements in the chart namespace until it meets the
 * closing backWall element. toString writes the same data back out as c:backWall markup, and clone
 * copies it by calling clone on each nested object.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BackWall
{
	private PictureOptions pictureOptions;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	/**
	 * -1 means "not set": toString writes thickness only when it is >= 0, so 0 is written but -1
	 * is not.
	 */
	private int thickness = -1;

	/**
	 * Default constructor
	 */
	public BackWall()
	{
		
	}
	
	BackWall(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}
	
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
		{	    
		    // An empty or missing val attribute leaves thickness at -1, and a non-numeric one
		    // makes Integer.parseInt throw NumberFormatException.
		    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("thickness") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	String value = reader.get().getAttributeValue(null, "val");
		    	
		    	if (value != null && value.length() > 0)
		    	{
		    		thickness = Integer.parseInt(value);
		    	}
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureOptions") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {	    
		    	pictureOptions = new PictureOptions(reader);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	chartShapeProperties = new ChartShapeProperties(reader);
		    }
		    
		    // next() is called only after this check, so the method returns with the reader still
		    // on the closing backWall event.
		    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("backWall") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		        break;
		    }	    	    

		    reader.get().next();		    		   
		}
	}
	
	/**
	 * Creates a clone of this object
	 * @return A deep copy of the BackWall object
	 */
	@Override
	public BackWall clone()
	{
		BackWall clone = new BackWall();

		if (pictureOptions != null)
		{
			clone.pictureOptions = pictureOptions.clone();
		}

		// No null check is needed here because the field starts as a default instance and the
		// reader only replaces it with a newly built one.
		clone.chartShapeProperties = chartShapeProperties.clone();
		clone.thickness = thickness;
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		String text = "<c:backWall>";
		
		if (thickness >= 0)
		{
			// Replacing the opening tag puts thickness first, so thickness 5 gives
			// <c:backWall><c:thickness val="5" /> followed by the other children.
			text = "<c:backWall><c:thickness val=\"" + thickness + "\" />";
		}
		
		String chartShapeProperties = this.chartShapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(chartShapeProperties))
		{
			text += chartShapeProperties;
		}	
		
		if (pictureOptions != null)
		{
			text += pictureOptions.toString();
		}
		
		// With thickness -1, no picture options and empty shape properties, the result is just
		// <c:backWall></c:backWall>.
		text += "</c:backWall>";

		return text;
	}

	/**
	 * Returns the picture options
	 * @return The picture options
	 */
	public PictureOptions getPictureOptions()
	{
		return pictureOptions;
	}
	
	/**
	 * Sets the picture options
	 * @param value The picture options
	 */
	public void setPictureOptions(PictureOptions value)
	{
		pictureOptions = value;
	}

	/**
	 * Returns the chart shape properties
	 * @return The chart shape properties
	 */
	public ChartShapeProperties getChartShapeProperties()
	{
		return chartShapeProperties;
	}

	/**
	 * Returns the back wall thickness
	 * @return The back wall thickness
	 */
	public int getThickness()
	{
		return thickness;
	}
	
	/**
	 * Sets the back wall thickness
	 * @param value The back wall thickness
	 */
	public void setThickness(int value)
	{
		thickness = value;
	}
}
