/*
 * Reads, copies and writes the tight text wrap of a drawing object. Its fields match the through
 * wrap: wrapText, left and right distances and an optional wrap polygon. The constructor reads
 * attributes from the current wp:wrapTight start tag, then advances until that element's end tag,
 * passing a wrapPolygon child to WrapPolygon. Output lists only non-null attributes.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Tight text wrapping (wp:wrapTight).
 */
public class WrapTight extends WrapType
{
	/**
	 * Null means the attribute was absent, and it stays absent on output.
	 */
	private String wrapText;
	private String distanceLeft;
	private String distanceRight;
	private WrapPolygon polygon;

	public WrapTight()
	{
	}

	WrapTight(InternalXMLStreamReader reader) throws XMLStreamException
	{
		wrapText = reader.get().getAttributeValue(null, "wrapText");
		distanceLeft = reader.get().getAttributeValue(null, "distL");
		distanceRight = reader.get().getAttributeValue(null, "distR");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapPolygon") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				// WrapPolygon reads its own subtree from the same reader, and a later wrapPolygon
				// would overwrite this one.
				polygon = new WrapPolygon(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapTight") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public WrapTight clone()
	{
		WrapTight copy = new WrapTight();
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
		String str = "<wp:wrapTight";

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

		// With no polygon the tag self-closes, for example <wp:wrapTight distR="0"/>.
		if (polygon == null)
		{
			return str + "/>";
		}

		return str + ">" + polygon.toString() + "</wp:wrapTight>";
	}
}
