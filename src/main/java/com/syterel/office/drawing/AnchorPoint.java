/*
 * Reads the x, y and z coordinates of an a:anchor element as optional Unit values taken from its
 * attributes, then skips to the element's end. Each coordinate is independently nullable. clone
 * copies only the non-null ones, and toString writes only those, in English Metric Units, as a
 * self-closing tag.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class AnchorPoint
{
	private Unit x;
	private Unit y;
	private Unit z;

	public AnchorPoint()
	{

	}

	AnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		// All three attributes are taken from the start element the reader is on, before the loop
		// below moves it.
		String xText = reader.get().getAttributeValue(null, "x");
		String yText = reader.get().getAttributeValue(null, "y");
		String zText = reader.get().getAttributeValue(null, "z");

		// An empty attribute is treated like a missing one, leaving the coordinate null instead of
		// handing an empty string to Unit.
		if(xText != null && xText.length() > 0)
		{
			x = new Unit(xText);
		}

		if(yText != null && yText.length() > 0)
		{
			y = new Unit(yText);
		}

		if(zText != null && zText.length() > 0)
		{
			z = new Unit(zText);
		}

		while(true)
		{			
			// No children are parsed, so the loop only advances until the anchor end element in
			// the main namespace.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("anchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public AnchorPoint clone()
	{
		AnchorPoint copy = new AnchorPoint();

		if(x != null)
		{
			copy.x = x.clone();
		}

		if(y != null)
		{
			copy.y = y.clone();
		}

		if(z != null)
		{
			copy.z = z.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<a:anchor";

		// Attributes go out in x, y, z order and are omitted when null, so a point with no
		// coordinates serializes as <a:anchor/>.
		if(x != null)
		{
			xml += " x=\"" + x.toEnglishMetricUnit() + "\"";
		}

		if(y != null)
		{
			xml += " y=\"" + y.toEnglishMetricUnit() + "\"";
		}

		if(z != null)
		{
			xml += " z=\"" + z.toEnglishMetricUnit() + "\"";
		}

		xml += "/>";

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

	public Unit getZ()
	{
		return z;
	}

	public void setZ(Unit z)
	{
		this.z = z;
	}

}
