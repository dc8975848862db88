/*
 * Holds the chOff x and y positions as Unit values, read from the x and y attributes. toString
 * writes them back as a self-closing a:chOff element through toEnglishMetricUnit, and clone copies
 * them.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.xml.stream.XMLStreamException;

public class ChildOffset 
{
	private Unit x;
	private Unit y;
	
	public ChildOffset()
	{
		
	}
	
	public ChildOffset(Unit x, Unit y)
	{
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Plain numbers are taken as English Metric Units, so new ChildOffset(0, 914400) stores x 0
	 * and y 914400 as ENGLISH_METRIC_UNIT Units.
	 */
	public ChildOffset(long x, long y)
	{
		this.x = new Unit(x, UnitType.ENGLISH_METRIC_UNIT);
		this.y = new Unit(y, UnitType.ENGLISH_METRIC_UNIT);
	}

	ChildOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	/**
	 * Expects the reader on the chOff start element. x and y are read first, then the loop
	 * advances without reading anything until the chOff end element.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String xValue = reader.get().getAttributeValue(null, "x");
		String yValue = reader.get().getAttributeValue(null, "y");
		
		if (xValue != null && xValue.length() > 0)
		{
			x = new Unit(xValue);
		}
		
		if (yValue != null && yValue.length() > 0)
		{
			y = new Unit(yValue);
		}
		
		while (true)
		{
			if (reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("chOff") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public ChildOffset clone()
	{
		ChildOffset returnValue = new ChildOffset();
		
		if (x != null)
		{
			returnValue.x = x.clone();
		}
		
		if (y != null)
		{
			returnValue.y = y.clone();
		}
		
		return returnValue;
	}
		
	/**
	 * Each coordinate is written only when non-null, so an offset with neither set becomes
	 * <a:chOff/>.
	 */
	public String toString()
	{
		String xml = "";
		
		if (x != null)
		{
			xml = xml + " x=\"" + x.toEnglishMetricUnit() + "\"";
		}
		
		if (y != null)
		{
			xml = xml + " y=\"" + y.toEnglishMetricUnit() + "\"";
		}
		
		xml = "<a:chOff" + xml + "/>";
		
		return xml;
	}
	
	public Unit getX()
	{
		return x;
	}
	
	public void setX(Unit x)
	{
		this.x = x;
	}
	
	public Unit getY()
	{
		return y;
	}
	
	public void setY(Unit y)
	{
		this.y = y;
	}
}
