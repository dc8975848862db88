/*
 * Reads the a:lt1 element, which carries one colour, into a ColorChoice chosen by the child's
 * local name from six colour kinds, and writes it back. Building from a reader requires the reader
 * to sit on the lt1 start tag. The loop walks the events, lets each colour constructor consume its
 * own element, and stops on the lt1 end tag without moving past it. clone duplicates the colour
 * through ColorChoice.clone.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:lt1 element: one colour choice.
 */
public class Light1
{
	/**
	 * Stays null if no known colour child appears. With several colour children, the last one
	 * parsed wins.
	 */
	private ColorChoice colorChoice;

	public Light1()
	{
		
	}

	public Light1(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// A match needs both the local name and the main drawing namespace; colour tags in any
			// other namespace are skipped.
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

			// After a child parse the current event is that child's end tag, which fails this
			// test, so next() moves on.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lt1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Light1 clone()
	{
		Light1 copy = new Light1();

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:lt1";

		String content = "";

		if (colorChoice != null)
		{
			content += colorChoice.toString();
		}

		// An lt1 with no colour is written as <a:lt1/>. With a colour, the output is <a:lt1>, then
		// the colour's own toString, then </a:lt1>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:lt1>";
	}
}
