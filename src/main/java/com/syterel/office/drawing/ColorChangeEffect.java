/*
 * Reads a clrChange element into an alpha flag and optional from/to colour wrappers, deep-copies
 * it, and writes it back as markup. The reader constructor expects the reader on the clrChange
 * start element and returns with it on the matching end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Colour change effect.
 */
public class ColorChangeEffect
{
	/**
	 * Defaults to true, so a missing or empty useA attribute keeps alpha on.
	 */
	private boolean useAlpha = true;
	private ColorFrom colorFrom;
	private ColorTo colorTo;

	public ColorChangeEffect()
	{
		
	}

	ColorChangeEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String useAlphaAttribute = reader.get().getAttributeValue(null, "useA");

		if (useAlphaAttribute != null && useAlphaAttribute.length() > 0)
		{
			useAlpha = DrawingEnumUtil.parseBoolean(useAlphaAttribute);
		}

		// Each child constructor consumes its own subtree and returns on its end tag, so the end
		// check below fails for it and next() moves past it.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrFrom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorFrom = new ColorFrom(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrTo") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTo = new ColorTo(reader);
			}

			// Stopping on our own end tag, without advancing, lets the enclosing parser see it and
			// step past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrChange") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public ColorChangeEffect clone()
	{
		ColorChangeEffect copy = new ColorChangeEffect();

		copy.useAlpha = useAlpha;

		if (colorFrom != null)
		{
			copy.colorFrom = colorFrom.clone();
		}

		if (colorTo != null)
		{
			copy.colorTo = colorTo.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:clrChange";

		// Only false is written, so a parsed useA="1" comes back out with the attribute omitted.
		if (!useAlpha)
		{
			str += " useA=\"0\"";
		}

		String content = "";

		if (colorFrom != null)
		{
			content += colorFrom.toString();
		}

		if (colorTo != null)
		{
			content += colorTo.toString();
		}

		// With neither colour set the element is written self-closing, e.g. <a:clrChange
		// useA="0"/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:clrChange>";
	}
}
