/*
 * Reads and writes a blipFill element that holds a blip, a source rectangle, a tile and a fill
 * rectangle, in either the DrawingML main namespace or the picture namespace. The namespace of the
 * opening tag sets the output prefix and the closing tag that the parser waits for. The children
 * are always matched in the main namespace. toString writes the parts back in a fixed order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A picture fill.
 */
public class PictureFill
{
	private String prefix = "a";
	/**
	 * Integer.MIN_VALUE means there was no dpi attribute; toString writes dpi only when the value
	 * is above it.
	 */
	private int dpi = Integer.MIN_VALUE;
	private boolean rotateWithShape;
	private Blip blip;
	private SourceRectangle sourceRectangle;
	private Tile tile;
	private FillRectangle fillRectangle;

	public PictureFill()
	{
		
	}

	public PictureFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * Expects the reader on the opening blipFill tag.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String namespace = reader.get().getNamespaceURI();

		if (namespace.equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))
		{
			prefix = "pic";
		}

		String dpiAttribute = reader.get().getAttributeValue(null, "dpi");
		String rotateWithShapeAttribute = reader.get().getAttributeValue(null, "rotWithShape");

		if (dpiAttribute != null && dpiAttribute.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for non-numeric text, and the
			// exception propagates out of the constructor.
			dpi = Integer.parseInt(dpiAttribute);
		}

		if (rotateWithShapeAttribute != null && rotateWithShapeAttribute.length() > 0)
		{
			rotateWithShape = DrawingEnumUtil.parseBoolean(rotateWithShapeAttribute);
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blip") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				blip = new Blip(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srcRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				sourceRectangle = new SourceRectangle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tile") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tile = new Tile(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fillRectangle = new FillRectangle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals(namespace))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PictureFill clone()
	{
		PictureFill copy = new PictureFill();

		copy.prefix = prefix;

		copy.dpi = dpi;
		copy.rotateWithShape = rotateWithShape;

		if (blip != null)
		{
			copy.blip = blip.clone();
		}

		if (sourceRectangle != null)
		{
			copy.sourceRectangle = sourceRectangle.clone();
		}

		if (tile != null)
		{
			copy.tile = tile.clone();
		}

		if (fillRectangle != null)
		{
			copy.fillRectangle = fillRectangle.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<" + prefix + ":blipFill";

		// For dpi="300" and rotWithShape="1" the tag starts <a:blipFill dpi="300"
		// rotWithShape="1">; a rotWithShape of "0" is not written back.
		if (dpi > Integer.MIN_VALUE)
		{
			str += " dpi=\"" + dpi + "\"";
		}

		if (rotateWithShape)
		{
			str += " rotWithShape=\"1\"";
		}

		String content = "";

		if (blip != null)
		{
			content += blip.toString();
		}

		if (sourceRectangle != null)
		{
			content += sourceRectangle.toString();
		}

		if (tile != null)
		{
			content += tile.toString();
		}

		// The stretch wrapper is written only when a fill rectangle exists, so a stretch with no
		// fillRect in the input does not survive a round trip.
		if (fillRectangle != null)
		{
			content += "<a:stretch>";

			content += fillRectangle.toString();

			content += "</a:stretch>";
		}

		// With no children the element closes itself, e.g. <pic:blipFill/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</" + prefix + ":blipFill>";
	}
}
