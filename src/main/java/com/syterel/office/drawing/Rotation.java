/*
 * Holds the lat, lon and rev integer attributes of a DrawingML rot element, read from a streaming
 * reader and written back as a self-closing a:rot tag. -1 marks an attribute that was absent.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Rotation
{
	/**
	 * Each of the three values stays -1 unless its attribute is present and non-empty, and
	 * toString writes only values of zero or more.
	 */
	private int latitude;
	private int longitude;
	private int revolution;

	public Rotation()
	{
		latitude = -1;
		longitude = -1;
		revolution = -1;
	}

	/**
	 * The reader must be on the rot start tag, because the attributes are read from the current
	 * event before the reader advances.
	 */
	Rotation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		latitude = -1;
		longitude = -1;
		revolution = -1;
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String latitudeStr = reader.get().getAttributeValue(null, "lat");
		String longitudeStr = reader.get().getAttributeValue(null, "lon");
		String revolutionStr = reader.get().getAttributeValue(null, "rev");

		if (latitudeStr != null && latitudeStr.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on non-numeric text, which ends
			// construction.
			latitude = Integer.parseInt(latitudeStr);
		}

		if (longitudeStr != null && longitudeStr.length() > 0)
		{
			longitude = Integer.parseInt(longitudeStr);
		}

		if (revolutionStr != null && revolutionStr.length() > 0)
		{
			revolution = Integer.parseInt(revolutionStr);
		}

		// No child content is kept; this loop only moves the reader to the rot end tag and leaves
		// it there.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rot") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Rotation clone()
	{
		Rotation rotation = new Rotation();
		rotation.latitude = this.latitude;
		rotation.longitude = this.longitude;
		rotation.revolution = this.revolution;

		return rotation;
	}

	/**
	 * Example: lat 0, lon -1 and rev 120 give "<a:rot lat=\"0\" rev=\"120\"/>", because the
	 * negative lon is skipped.
	 */
	@Override
	public String toString()
	{
		String str = "";

		if (latitude >= 0)
		{
			str += " lat=\"" + this.latitude + "\"";
		}

		if (longitude >= 0)
		{
			str += " lon=\"" + this.longitude + "\"";
		}

		String result = "<a:rot";

		if (revolution >= 0)
		{
			str += " rev=\"" + this.revolution + "\"";
		}

		result += str;

		result += "/>";

		return result;
	}

	public int getLatitude()
	{
		return this.latitude;
	}

	public void setLatitude(int latitude)
	{
		this.latitude = latitude;
	}

	public int getLongitude()
	{
		return this.longitude;
	}

	public void setLongitude(int longitude)
	{
		this.longitude = longitude;
	}

	public int getRevolution()
	{
		return this.revolution;
	}

	public void setRevolution(int revolution)
	{
		this.revolution = revolution;
	}
}
