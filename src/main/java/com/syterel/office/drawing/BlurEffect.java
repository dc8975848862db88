/*
 * Holds the radius and grow flag of a DrawingML blur effect, read from the blur element's
 * attributes and written back as an empty blur element. Parsing advances the reader to the
 * matching blur end element and leaves it there for the enclosing parser to step past.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/** The Blur effect specifies that a blur is to be added to the object.
 * 
 *
 */
public class BlurEffect 
{
	private boolean grow;
	private Unit radius;
	
	public BlurEffect()
	{
		
	}
	
	/**
	 * Package-private, so only code in this package can build a blur from XML. The reader must be
	 * on the blur start element.
	 */
	BlurEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}
	
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String grwStr = reader.get().getAttributeValue(null, "grow");
		
		String radStr = reader.get().getAttributeValue(null, "rad");
		
		if (grwStr != null && grwStr.length() > 0) 
		{
			grow = DrawingEnumUtil.parseBoolean(grwStr);
		}
		
		if (radStr != null && radStr.length() > 0) 
		{
			radius = new Unit(radStr);
		}
		
		// Stops only on an end element named blur in the drawingml main namespace. Any nested
		// content is skipped.
		while (reader.get().isEndElement() == false || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || !reader.get().getLocalName().equals("blur") || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
		{
			reader.get().next();
		}
	}
	
	public BlurEffect clone()
	{
		BlurEffect copy = new BlurEffect();
		
		copy.grow = grow;
		
		if (radius != null) 
		{
			copy.radius = radius.clone();
		}
		
		return copy;
	}
	
	public String toString() 
	{
		String radStr = "";
		
		if (radius != null) 
		{
			// The radius is written in English Metric Units, whatever unit it was set in.
			radStr += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
		}
		
		if (grow == true) 
		{
			// A false grow is omitted, so false and absent produce the same output.
			radStr += " grow=\"1\"";
		}
		
		return "<a:blur" + radStr + "/>";		
	}
	
	public boolean isGrow() 
	{
		return grow;
	}

	public void setGrow(boolean grow) 
	{
		this.grow = grow;
	}

	public Unit getRadius() 
	{
		return radius;
	}

	public void setRadius(Unit radius) 
	{
		this.radius = radius;
	}
}
