/*
 * Holds the w:u element of a run: its type plus colour, theme colour, tint and shade. They are
 * read from the stream and written back by toString.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The underline of a run (w:u).
 */
public class Underline
{
	private String type;
	private String color;
	private String themeColor;
	private String themeTint;
	private String themeShade;

	public Underline()
	{
	}

	Underline(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The underline type comes from w:val. Like the other attributes, it is read from the
		// current event, so the reader must be on the w:u start element.
		type = reader.get().getAttributeValue(Util.W, "val");
		color = reader.get().getAttributeValue(Util.W, "color");
		themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		themeTint = reader.get().getAttributeValue(Util.W, "themeTint");
		themeShade = reader.get().getAttributeValue(Util.W, "themeShade");

		while (true)
		{
			// Stops on the matching w:u end without calling next, leaving the caller to advance
			// past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("u") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Underline clone()
	{
		Underline copy = new Underline();
		copy.type = type;
		copy.color = color;
		copy.themeColor = themeColor;
		copy.themeTint = themeTint;
		copy.themeShade = themeShade;

		return copy;
	}

	public String toString()
	{
		String str = "<w:u";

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

		// Example: type "single" alone gives <w:u w:val="single"/>, and no fields set gives
		// <w:u/>.
		return str + "/>";
	}
}
