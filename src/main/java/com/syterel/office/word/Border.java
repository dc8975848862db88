/*
 * Reads a WordprocessingML border element as raw attribute strings and writes it back under the
 * same element name. The constructor stores the element's local name, so one class serves run
 * borders as well as page border sides. It then reads the w: attributes and skips to that
 * element's end tag. clone copies all fields, and toString rebuilds a self-closing element from
 * the non-null attributes.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A border (CT_Border): around a run as w:bdr, or a page border as w:top, w:left, w:bottom or
 * w:right.
 */
public class Border
{
	/**
	 * Defaults to "bdr" for borders built in code; parsing replaces it with the actual local name,
	 * so reading w:top gives "top" and toString writes back <w:top .../>.
	 */
	private String name = "bdr";
	private String type;
	private String color;
	private String themeColor;
	private String themeTint;
	private String themeShade;
	private String size;
	private String space;
	private String shadow;
	private String frame;

	public Border()
	{
	}

	/**
	 * The reader must be on the border's start element, because the name and the attributes are
	 * all taken from the current event.
	 */
	public Border(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getLocalName();
		type = reader.get().getAttributeValue(Util.W, "val");
		color = reader.get().getAttributeValue(Util.W, "color");
		themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		themeTint = reader.get().getAttributeValue(Util.W, "themeTint");
		themeShade = reader.get().getAttributeValue(Util.W, "themeShade");
		size = reader.get().getAttributeValue(Util.W, "sz");
		space = reader.get().getAttributeValue(Util.W, "space");
		shadow = reader.get().getAttributeValue(Util.W, "shadow");
		frame = reader.get().getAttributeValue(Util.W, "frame");

		while (true)
		{
			// The end tag is matched by the stored name, so reading w:left stops at the w:left end
			// tag and leaves the reader on it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(name) && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Border clone()
	{
		Border copy = new Border();
		copy.name = name;
		copy.type = type;
		copy.color = color;
		copy.themeColor = themeColor;
		copy.themeTint = themeTint;
		copy.themeShade = themeShade;
		copy.size = size;
		copy.space = space;
		copy.shadow = shadow;
		copy.frame = frame;

		return copy;
	}

	public String toString()
	{
		// With type "single" and size "4", and all other fields null, this builds <w:top
		// w:val="single" w:sz="4"/> for a border named top.
		String str = "<w:" + name;

		if (type != null)
		{
			str += " w:val=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (color != null)
		{
			str += " w:color=\"" + Util.encodeEscapeCharacters(color) + "\"";
		}

		if (themeColor != null)
		{
			str += " w:themeColor=\"" + Util.encodeEscapeCharacters(themeColor) + "\"";
		}

		if (themeTint != null)
		{
			str += " w:themeTint=\"" + Util.encodeEscapeCharacters(themeTint) + "\"";
		}

		if (themeShade != null)
		{
			str += " w:themeShade=\"" + Util.encodeEscapeCharacters(themeShade) + "\"";
		}

		if (size != null)
		{
			str += " w:sz=\"" + Util.encodeEscapeCharacters(size) + "\"";
		}

		if (space != null)
		{
			str += " w:space=\"" + Util.encodeEscapeCharacters(space) + "\"";
		}

		if (shadow != null)
		{
			str += " w:shadow=\"" + Util.encodeEscapeCharacters(shadow) + "\"";
		}

		if (frame != null)
		{
			str += " w:frame=\"" + Util.encodeEscapeCharacters(frame) + "\"";
		}

		return str + "/>";
	}
}
