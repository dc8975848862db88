/*
 * Holds the chExt width and height as Unit values, read from the cx and cy attributes. toString
 * writes them back as a self-closing a:chExt element through toEnglishMetricUnit, and clone copies
 * them.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.xml.stream.XMLStreamException;

public class ChildExtents 
{	
	private Unit width;
	private Unit height;
	
	public ChildExtents()
	{
		
	}
	
	public ChildExtents(Unit width, Unit height)
	{
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Plain numbers are taken as English Metric Units, so new ChildExtents(914400, 457200) holds
	 * two Units of type ENGLISH_METRIC_UNIT.
	 */
	public ChildExtents(long width, long height)
	{
		this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
		this.height = new Unit(height, UnitType.ENGLISH_METRIC_UNIT);
	}

	ChildExtents(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	/**
	 * Expects the reader on the chExt start element. After reading cx and cy it only advances
	 * until the chExt end element, so any content inside chExt is skipped.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String widthValue = reader.get().getAttributeValue(null, "cx");
		String heightValue = reader.get().getAttributeValue(null, "cy");
		
		if (widthValue != null && widthValue.length() > 0)
		{
			width = new Unit(widthValue);
		}
		
		if (heightValue != null && heightValue.length() > 0)
		{
			height = new Unit(heightValue);
		}
		
		while (true)
		{
			if (reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("chExt") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public ChildExtents clone()
	{
		ChildExtents returnValue = new ChildExtents();
		
		if (height != null)
		{
			returnValue.height = height.clone();
		}
		
		if (width != null)
		{
			returnValue.width = width.clone();
		}
		
		return returnValue;
	}
	
	/**
	 * A null width or height leaves out cx or cy; with both null the result is <a:chExt/>.
	 */
	public String toString()
	{
		String xml = "";
		
		if (width != null)
		{
			xml = xml + " cx=\"" + width.toEnglishMetricUnit() + "\"";
		}
		
		if (height != null)
		{
			xml = xml + " cy=\"" + height.toEnglishMetricUnit() + "\"";
		}
		
		xml = "<a:chExt" + xml + "/>";
		
		return xml;
	}
	
	public Unit getWidth()
	{
		return width;
	}
	
	public void setWidth(Unit width)
	{
		this.width = width;
	}
	
	public Unit getHeight()
	{
		return height;
	}
	
	public void setHeight(Unit height)
	{
		this.height = height;
	}
}
