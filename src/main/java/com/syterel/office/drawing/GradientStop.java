/*
 * Reads one a:gs gradient stop, its integer pos and at most one colour choice, from the stream
 * reader and writes it back. Integer.MIN_VALUE marks an unset position, so absence survives clone
 * and toString. Parsing reads pos from the start tag, then hands DrawingML colour children to
 * their classes until the gs end tag. clone copies the position and deep-copies the colour.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * One stop of a gradient fill.
 */
public class GradientStop
{
	/**
	 * Sentinel for "no pos attribute", so an unset position is never written as 0.
	 */
	private int position = Integer.MIN_VALUE;
	private ColorChoice colorChoice;

	public GradientStop()
	{
		
	}

	GradientStop(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String positionAttribute = reader.get().getAttributeValue(null, "pos");

		// Integer.parseInt throws NumberFormatException on text that is not a plain integer. For
		// example, "50000" becomes 50000.
		if (positionAttribute != null && positionAttribute.length() > 0)
		{
			position = Integer.parseInt(positionAttribute);
		}

		// The last recognised colour child wins; other events are stepped over.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(reader);
			}

			// The end test runs after the colour branches so that the loop leaves the reader on
			// the gs end tag itself.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gs") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GradientStop clone()
	{
		GradientStop copy = new GradientStop();

		// The sentinel is copied as is, so an unset position stays unset in the copy.
		copy.position = position;

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:gs";

		// Any value above the sentinel is written: 50000 gives pos="50000". A read value of
		// exactly -2147483648 equals the sentinel and is dropped.
		if (position > Integer.MIN_VALUE)
		{
			str += " pos=\"" + position + "\"";
		}

		String content = "";

		if (colorChoice != null)
		{
			content += colorChoice.toString();
		}

		// A stop with no colour closes itself, for example <a:gs pos="0"/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:gs>";
	}
}
