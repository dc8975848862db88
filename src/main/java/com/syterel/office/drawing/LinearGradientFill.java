/*
 * Holds the ang and scaled attributes of a DrawingML lin element, reading them from a stream
 * reader and writing them as a self-closing element. Parsing reads only those two attributes and
 * then steps forward to the lin end element. An angle of -1 marks that no ang was given.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LinearGradientFill
{
	/**
	 * -1 means unset; toString writes ang only when the angle is zero or more.
	 */
	private int angle;
	private boolean scaled;
	
	public LinearGradientFill()
	{
		angle = -1;
	}
	
	LinearGradientFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		angle = -1;
		
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String ang    = reader.get().getAttributeValue(null, "ang");
		String scale  = reader.get().getAttributeValue(null, "scaled");
		
		if (ang != null && ang.length() > 0)
		{
			angle = Integer.parseInt(ang);
		}
		
		if (scale != null && scale.length() > 0)
		{
			scaled = DrawingEnumUtil.parseBoolean(scale);
		}
		
		// Any child content is stepped over unread, leaving the reader on the lin end element.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lin") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public LinearGradientFill clone()
	{
		LinearGradientFill copy = new LinearGradientFill();

		copy.angle = angle;
		copy.scaled = scaled;

		return copy;
	}
	
	@Override
	public String toString()
	{
		String attributes = "";
		
		if (angle >= 0)
		{
			// For example, an angle of 90 gives <a:lin ang="90"/>.
			attributes = attributes + " ang=\"" + angle + "\"";
		}

		// A false value is written by leaving scaled out, so scaled="0" read from input is not
		// written back.
		if (scaled)
		{
			attributes = attributes + " scaled=\"1\"";
		}
		
		String str = "<a:lin" + attributes + "/>";
		return str;
	}

	/**
	 * Gets the value of the angle.
	 * 
	 */
	public int getAngle()
	{
		return angle;
	}

	/**
	 * Sets the value of the angle.
	 * 
	 * @param angle The angle.
	 */
	public void setAngle(int angle)
	{
		this.angle = angle;
	}

	/**
	 * Gets the value of the scaled property.
	 * 
	 */
	public boolean isScaled()
	{
		return scaled;
	}

	/**
	 * Sets the value of the scaled property.
	 * 
	 * @param scaled The scaled flag.
	 */
	public void setScaled(boolean scaled)
	{
		this.scaled = scaled;
	}
}
