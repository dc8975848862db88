/*
 * Holds the thickness, shape properties and picture options of a chart side wall. They are parsed
 * from a sideWall element, copied by clone and written back by toString. The reader constructor
 * scans the stream to the closing sideWall tag. It reads thickness from its val attribute and
 * hands the other two children to their own classes on the same reader.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SideWall 
{
	private PictureOptions pictureOptions;
	/**
	 * Never null: created here, replaced when spPr is parsed, and cloned without a check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	/**
	 * A value of -1 means unset; toString writes thickness for 0 and above, so a parsed 0 survives
	 * a round trip.
	 */
	private int thickness = -1;
	
	public SideWall()
	{
		
	}
	
	SideWall(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true)
		{			
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("thickness") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String thickness = reader.get().getAttributeValue(null, "val");
				
				// A missing or empty val keeps -1; text that is not an integer makes
				// Integer.parseInt throw NumberFormatException.
				if(thickness != null && thickness.length() > 0)
				{
					this.thickness = Integer.parseInt(thickness);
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
	
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sideWall") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public SideWall clone()
	{
		SideWall copy = new SideWall();
		
		if(this.pictureOptions != null)
		{
			copy.pictureOptions = this.pictureOptions.clone();
		}
		
		copy.chartShapeProperties = this.chartShapeProperties.clone();
		
		copy.thickness = this.thickness;
		return copy;
	}
	
	/**
	 * Writes thickness, then spPr, then pictureOptions, whatever order they were read in. The
	 * shape properties are appended only when ChartShapeProperties.isEmptyElement does not report
	 * their rendered string as empty.
	 */
	public String toString()
	{
		String str = "<c:sideWall>";
	
		if(this.thickness >= 0)
		{
			str += "<c:thickness val=\"" + this.thickness + "\" />";
		}
	
		String shapeProperties = chartShapeProperties.toString();
		
		if(!ChartShapeProperties.isEmptyElement(shapeProperties))
		{
			str += shapeProperties;
		}
	
		if(pictureOptions != null)
		{
			str += pictureOptions.toString();
		}
	
		str += "</c:sideWall>";
	
		return str;
	}
	
	public PictureOptions getPictureOptions()
	{
		return pictureOptions;
	}
	
	public void setPictureOptions(PictureOptions pictureOptions)
	{
		this.pictureOptions = pictureOptions;
	}
	
	/**
	 * Returns the live instance, so edits to it change this wall's output.
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}
	
	public int getThickness()
	{
		return thickness;
	}
	
	public void setThickness(int thickness)
	{
		this.thickness = thickness;
	}
	
}
