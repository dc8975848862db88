/*
 * Holds one adjust value of a diagram shape, made of an index and a number, read from an adj
 * element and written back as a self-closing dgm:adj tag.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeAdjust
{
	private long index;
	/**
	 * Integer.MIN_VALUE marks an unset value, and toString writes val only when the value is above
	 * it.
	 */
	private double value = Integer.MIN_VALUE;
	
	public ShapeAdjust()
	{

	}
	
	ShapeAdjust(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readShapeAdjust(reader);
	}
	
	private void readShapeAdjust(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes come from the current start element. The loop below then only advances to the
		// adj end element, where the reader is left.
		String indexAttribute = reader.get().getAttributeValue(null, "idx");
		String valueAttribute = reader.get().getAttributeValue(null, "val");
		
		if (indexAttribute != null && indexAttribute.length() > 0)    
		{
			this.index = Long.parseLong(indexAttribute);
		}

		if (valueAttribute != null && valueAttribute.length() > 0)    
		{
			this.value = Double.parseDouble(valueAttribute);
		}
		
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("adj") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
			{
				break;
			}
			else
			{
				reader.get().next();
			}
		}
	}
	
	public ShapeAdjust clone()
	{
		ShapeAdjust shapeAdjust = new ShapeAdjust();
		
		shapeAdjust.index = this.index;
		shapeAdjust.value = this.value;
		
		return shapeAdjust;
	}
	
	public String toString()
	{	
		String attributes = "";

		// Only a positive index is written, so idx="0" and a missing idx both produce no idx
		// attribute. For example, idx="2" val="0.5" is written back as idx="2" val="0.5".
		if (index > 0)
		{
			attributes += " idx=\"" + index + "\"";
		}

		if (value > Integer.MIN_VALUE)
		{
			attributes += " val=\"" + Double.toString(value) + "\"";
		}

		String tmp = "<dgm:adj" + attributes + "/>";	

		return tmp;
	}
	
	public long getIndex() 
	{
		return index;
	}

	public void setIndex(long index)
	{
		this.index = index;
	}

	public double getValue() 
	{
		return value;
	}

	public void setValue(double value) 
	{
		this.value = value;
	}
}
