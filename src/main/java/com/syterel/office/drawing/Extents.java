/*
 * Holds a width and a height read from the cx and cy attributes of a DrawingML ext element, and
 * writes them back as a self-closing a:ext element. Values come from the parsing constructor, from
 * direct arguments, or from clone; either size may be null and is then left out of the output.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.xml.stream.XMLStreamException;

public class Extents 
{
	private Unit width;
	private Unit height;
	
	public Extents()
	{
		
	}
	
	public Extents(Unit width, Unit height) 
	{
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Raw numbers are taken as English Metric Units, the same unit toString writes back.
	 */
	public Extents(long width, long height) 
	{
		this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
		this.height = new Unit(height, UnitType.ENGLISH_METRIC_UNIT);
	}
	
	public Extents(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		parseXml(xmlStreamReader);
	}
	
	/**
	 * Expects the reader on the ext start element, and an absent or empty attribute leaves that
	 * size null. It returns with the reader on the matching end element, not past it.
	 */
	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		String widthString = xmlStreamReader.get().getAttributeValue(null, "cx");
		String heightString = xmlStreamReader.get().getAttributeValue(null, "cy");
		
		if (widthString != null && widthString.length() > 0)
		{
			width = new Unit(widthString);
		}
		
		if (heightString != null && heightString.length() > 0)
		{
			height = new Unit(heightString);
		}
		
		// skip to the closing ext element
		while (!xmlStreamReader.get().isEndElement() || xmlStreamReader.get().getLocalName() == null || xmlStreamReader.get().getNamespaceURI() == null || !(xmlStreamReader.get().getLocalName().equals("ext") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			xmlStreamReader.get().next();
		}
	}
	
	public Extents clone()
	{
		Extents extents = new Extents();
		
		if (height != null)
		{
			extents.height = height.clone();
		}
		
		if (width != null)
		{
			extents.width = width.clone();
		}
		
		return extents;
	}
	
	/**
	 * For example, a width whose EMU value is 914400 and a null height yield <a:ext cx="914400"/>.
	 */
	public String toString()
	{
		String str = "";

		if (width != null)
		{
			str += " cx=\"" + width.toEnglishMetricUnit() + "\"";
		}

		if (height != null)
		{
			str += " cy=\"" + height.toEnglishMetricUnit() + "\"";
		}
	
		str = "<a:ext" + str + "/>";
		
		return str;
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
