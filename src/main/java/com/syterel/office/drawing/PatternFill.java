/*
 * Reads an a:pattFill element into a preset name plus an optional foreground and background
 * colour, and writes it back as markup from toString. Parsing starts on the opening tag and hands
 * each colour child to its own constructor. It stops on the matching closing tag. clone gives a
 * deep copy, so the colours are never shared.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A preset pattern fill.
 */
public class PatternFill
{
	private String preset;
	private ForegroundColor foregroundColor;
	private BackgroundColor backgroundColor;

	public PatternFill()
	{
		
	}

	/**
	 * Expects the reader on the opening pattFill tag; parsing leaves it on the closing tag.
	 */
	public PatternFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop moves the reader, because attributes are only available on the
		// start event.
		preset = reader.get().getAttributeValue(null, "prst");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fgClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				foregroundColor = new ForegroundColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bgClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				backgroundColor = new BackgroundColor(reader);
			}

			// Checked in the same pass after a colour child is parsed, so the loop stops on this
			// tag instead of stepping past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PatternFill clone()
	{
		PatternFill copy = new PatternFill();

		copy.preset = preset;

		if (foregroundColor != null)
		{
			copy.foregroundColor = foregroundColor.clone();
		}

		if (backgroundColor != null)
		{
			copy.backgroundColor = backgroundColor.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:pattFill";

		if (preset != null)
		{
			str += " prst=\"" + preset + "\"";
		}

		String content = "";

		if (foregroundColor != null)
		{
			content += foregroundColor.toString();
		}

		if (backgroundColor != null)
		{
			content += backgroundColor.toString();
		}

		// With preset "cross" and no colours the result is <a:pattFill prst="cross"/>; with a
		// colour the element gets a body and a closing tag.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:pattFill>";
	}
}
