/*
 * Reads an a:glow element into a radius, held as a Unit, and at most one colour choice, and writes
 * it back as markup. The reader must sit on the glow start tag for rad to be read. The loop then
 * hands DrawingML colour children to their classes until the glow end tag. clone deep-copies both
 * fields. toString writes the radius through toEnglishMetricUnit and self-closes the tag when
 * there is no colour.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Glow effect.
 */
public class GlowEffect
{
	private Unit radius;
	private ColorChoice colorChoice;

	public GlowEffect()
	{
		
	}

	GlowEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String radiusAttribute = reader.get().getAttributeValue(null, "rad");

		// An absent or empty rad leaves radius null, so it is left out on output rather than
		// written as zero.
		if (radiusAttribute != null && radiusAttribute.length() > 0)
		{
			radius = new Unit(radiusAttribute);
		}

		// Each recognised colour child replaces any earlier one. Anything else, including unknown
		// children, is skipped one event at a time by next().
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

			// Only the glow end tag in the DrawingML namespace stops the loop, and the reader is
			// left on it for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("glow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GlowEffect clone()
	{
		GlowEffect copy = new GlowEffect();

		// Both Unit and colour are cloned, so the copy shares no mutable object with this one.
		if (radius != null)
		{
			copy.radius = radius.clone();
		}

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:glow";

		if (radius != null)
		{
			// The radius is always written as the value toEnglishMetricUnit returns, not as the
			// original attribute text.
			str += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
		}

		String content = "";

		if (colorChoice != null)
		{
			content += colorChoice.toString();
		}

		// A radius alone does not count as content: a glow with rad but no colour prints <a:glow
		// rad="..."/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:glow>";
	}
}
