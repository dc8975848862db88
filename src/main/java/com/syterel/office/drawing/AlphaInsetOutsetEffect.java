/*
 * Holds the optional radius of an alphaOutset element. The radius is parsed from the rad
 * attribute, copied by clone, and written back as a self-closing a:alphaOutset tag in English
 * Metric Units.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaInsetOutsetEffect
{
	private Unit radius;

	public AlphaInsetOutsetEffect()
	{
		
	}

	AlphaInsetOutsetEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The attribute is read before the loop advances because it belongs to the start element
		// the reader is on. An absent or empty rad leaves radius null.
		String radText = reader.get().getAttributeValue(null, "rad");

		if(radText != null && radText.length() > 0)
		{
			radius = new Unit(radText);
		}

		while(true)
		{
			// Any child content is passed over event by event. Only the alphaOutset end element in
			// the main namespace stops the loop.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaOutset") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public AlphaInsetOutsetEffect clone()
	{
		AlphaInsetOutsetEffect copy = new AlphaInsetOutsetEffect();

		if(radius != null)
		{
			copy.radius = radius.clone();
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<a:alphaOutset";

		if(radius != null)
		{
			// The radius is emitted through toEnglishMetricUnit, and the attribute is left out
			// entirely when radius is null.
			xml += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
		}

		xml += "/>";

		return xml;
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
