/*
 * Holds the w:color attributes of a run: the value and the theme colour, tint and shade. They are
 * read from the stream and written back by toString.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The colour of a run (w:color).
 */
public class RunContentColor
{
	private String value;
	private String themeColor;
	private String themeTint;
	private String themeShade;

	public RunContentColor()
	{
	}

	RunContentColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All four are read from the current event before the loop, so the reader must sit on the
		// w:color start element; an absent attribute stays null.
		value = reader.get().getAttributeValue(Util.W, "val");
		themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		themeTint = reader.get().getAttributeValue(Util.W, "themeTint");
		themeShade = reader.get().getAttributeValue(Util.W, "themeShade");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("color") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public RunContentColor clone()
	{
		RunContentColor copy = new RunContentColor();
		copy.value = value;
		copy.themeColor = themeColor;
		copy.themeTint = themeTint;
		copy.themeShade = themeShade;

		return copy;
	}

	public String toString()
	{
		String str = "<w:color";

		if (value != null)
		{
			str += " w:val=\"" + Util.encodeEscapeCharacters(value) + "\"";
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

		// Attributes appear in a fixed order and only when non-null. For example, value "FF0000"
		// with no theme fields gives <w:color w:val="FF0000"/>.
		return str + "/>";
	}
}
