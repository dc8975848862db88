/*
 * Reads, copies and writes the through text wrap of a drawing object, which has left and right
 * distances and an optional wrap polygon. Parsing starts on the wp:wrapThrough start tag and reads
 * its attributes. It then walks events to the matching end tag, handing any wrapPolygon to
 * WrapPolygon on the shared reader. clone gives the copy its own polygon, and toString omits
 * attributes that are not set.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Text wrapping through the object (wp:wrapThrough).
 */
public class WrapThrough extends WrapType
{
	private String wrapText;
	private String distanceLeft;
	private String distanceRight;
	private WrapPolygon polygon;

	public WrapThrough()
	{
	}

	WrapThrough(InternalXMLStreamReader reader) throws XMLStreamException
	{
		wrapText = reader.get().getAttributeValue(null, "wrapText");
		distanceLeft = reader.get().getAttributeValue(null, "distL");
		distanceRight = reader.get().getAttributeValue(null, "distR");

		// The end tag check comes after the polygon check and before next(), so the loop stops on
		// the wrapThrough end tag itself.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapPolygon") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				polygon = new WrapPolygon(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapThrough") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public WrapThrough clone()
	{
		WrapThrough copy = new WrapThrough();
		copy.wrapText = wrapText;
		copy.distanceLeft = distanceLeft;
		copy.distanceRight = distanceRight;

		if (polygon != null)
		{
			copy.polygon = polygon.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<wp:wrapThrough";

		if (wrapText != null)
		{
			str += " wrapText=\"" + Util.encodeEscapeCharacters(wrapText) + "\"";
		}

		if (distanceLeft != null)
		{
			str += " distL=\"" + Util.encodeEscapeCharacters(distanceLeft) + "\"";
		}

		if (distanceRight != null)
		{
			str += " distR=\"" + Util.encodeEscapeCharacters(distanceRight) + "\"";
		}

		// Without a polygon the element self-closes; for example, only distL="0" gives
		// <wp:wrapThrough distL="0"/>.
		if (polygon == null)
		{
			return str + "/>";
		}

		return str + ">" + polygon.toString() + "</wp:wrapThrough>";
	}
}
