/*
 * Reads a DrawingML duotone element from a shared stream reader into an ordered list of colour
 * choices, and writes that list back out as an a:duotone element. The parser walks stream events
 * until the matching end tag. For each child start tag that names a colour type, it hands the
 * reader to that type's constructor, so this loop and the colour classes take turns advancing one
 * stream. clone and toString both walk the same list in the order it was stored.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Duotone effect of two colours.
 */
public class DuotoneEffect
{
	/**
	 * Colours are kept in document order, and nothing limits how many there are, so zero, one or
	 * more than two colours are all stored and written.
	 */
	private List<ColorChoice> colors = new ArrayList<ColorChoice>();

	public DuotoneEffect()
	{
		
	}

	/**
	 * Returns with the reader left on the duotone end element, so the caller's next advance moves
	 * past it.
	 */
	DuotoneEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Local name and namespace are null-checked before equals is called. A start tag with
			// any other name, or outside the DrawingML namespace, matches no branch and is skipped
			// by the advance at the bottom of the loop.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colors.add(new HslColor(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colors.add(new PresetColor(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colors.add(new SchemeColor(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colors.add(new RgbColor(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colors.add(new RgbHexColor(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colors.add(new SystemColor(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("duotone") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DuotoneEffect clone()
	{
		DuotoneEffect copy = new DuotoneEffect();

		for (ColorChoice item : colors)
		{
			copy.colors.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:duotone";

		String content = "";

		for (ColorChoice item : colors)
		{
			content += item.toString();
		}

		// An empty list gives the self-closing "<a:duotone/>"; two colours give "<a:duotone>",
		// then both colour strings in list order, then "</a:duotone>".
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:duotone>";
	}
}
