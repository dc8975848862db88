/*
 * Stores the dx, dy and dz of a DrawingML a:up element as Unit values taken from the attributes of
 * the reader's current start tag, each left null when its attribute is missing or empty. toString
 * writes only the non-null components as a self-closing a:up, in dx, dy, dz order, through
 * toEnglishMetricUnit. clone gives the copy its own Unit objects.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The up vector of a backdrop.
 */
public class UpVector
{
	private Unit x;
	private Unit y;
	private Unit z;

	public UpVector()
	{
		
	}

	UpVector(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String xAttribute = reader.get().getAttributeValue(null, "dx");
		String yAttribute = reader.get().getAttributeValue(null, "dy");
		String zAttribute = reader.get().getAttributeValue(null, "dz");

		if (xAttribute != null && xAttribute.length() > 0)
		{
			x = new Unit(xAttribute);
		}

		if (yAttribute != null && yAttribute.length() > 0)
		{
			y = new Unit(yAttribute);
		}

		if (zAttribute != null && zAttribute.length() > 0)
		{
			z = new Unit(zAttribute);
		}

		while (true)
		{
			// Skips any child events and stops on the a:up end tag, leaving the step past it to
			// the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("up") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public UpVector clone()
	{
		UpVector copy = new UpVector();

		if (x != null)
		{
			copy.x = x.clone();
		}

		if (y != null)
		{
			copy.y = y.clone();
		}

		if (z != null)
		{
			copy.z = z.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:up";

		if (x != null)
		{
			str += " dx=\"" + x.toEnglishMetricUnit() + "\"";
		}

		if (y != null)
		{
			str += " dy=\"" + y.toEnglishMetricUnit() + "\"";
		}

		if (z != null)
		{
			str += " dz=\"" + z.toEnglishMetricUnit() + "\"";
		}

		str += "/>";

		return str;
	}
}
