/*
 * Holds a chart floor element with its thickness, shape properties and picture options. It is read
 * from a stream reader up to the closing floor tag, deep-copied by clone and written back by
 * toString as a c:floor element.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Floor 
{
	private PictureOptions pictureOptions;
	private ChartShapeProperties chartShapeProperties;
	/**
	 * -1 means unset; only values of 0 or more are written.
	 */
	private int thickness;
	
	public Floor()
	{
		chartShapeProperties = new ChartShapeProperties();
		thickness = -1;
	}
	
	/**
	 * Reads children in any order until the closing floor tag and leaves the reader on that tag; a
	 * non-integer thickness val throws NumberFormatException.
	 */
	Floor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		chartShapeProperties = new ChartShapeProperties();
		thickness = -1;
		
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
	    {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("thickness") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					thickness = Integer.parseInt(temp);
				}
				
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureOptions") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		pictureOptions = new PictureOptions(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		chartShapeProperties = new ChartShapeProperties(reader);
	    	}
	    	else if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("floor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart") ) 
	    	{
	    		return;
	    	}
	    	
	    	reader.get().next();
	    }
	}
	
	@Override
	public Floor clone()
	{
		Floor floor = new Floor();
		
		if(pictureOptions != null)
		{
			floor.pictureOptions = pictureOptions.clone();
		}
		
		// Shape properties are never null here, because both constructors create them and parsing
		// only replaces them with a parsed object.
		floor.chartShapeProperties = chartShapeProperties.clone();		
		floor.thickness = thickness;
		
		return floor;
	}
	
	@Override
	public String toString()
	{		
		String tag = "<c:floor>";	
		
		// With thickness 0 the output starts <c:floor><c:thickness val="0" />; at -1 the thickness
		// element is omitted.
		if(thickness >= 0)
		{
			tag = "<c:floor>" + "<c:thickness val=\"" + thickness + "\" />";	
		}
		
		// Output order is thickness, spPr, then pictureOptions, and spPr is left out when its
		// serialized form counts as empty.
		String shapeProperties = chartShapeProperties.toString();
		
		if(!ChartShapeProperties.isEmptyElement(shapeProperties))
		{
			tag += shapeProperties;
		}
		
		if(pictureOptions != null)
		{
			tag += pictureOptions.toString();
		}
						
		tag += "</c:floor>";	
		
		return tag;			
	}

	public PictureOptions getPictureOptions() 
	{
		return pictureOptions;
	}

	public void setPictureOptions(PictureOptions value) 
	{
		pictureOptions = value;
	}

	/**
	 * Returns the live object; there is no setter, so changes are made on it directly.
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	public int getThickness() 
	{
		return thickness;
	}

	public void setThickness(int value) 
	{
		thickness = value;
	}
}
