/*
 * Holds the nine attributes of a w:shd element: pattern, colour and fill, with theme variants of
 * the colour and the fill. They are read from the stream's start event and written back as one
 * self-closing element by toString. A null field means the attribute was absent and is skipped on
 * output.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The shading of a run (w:shd).
 */
public class Shading
{
	private String pattern;
	private String color;
	private String themeColor;
	private String themeTint;
	private String themeShade;
	private String fill;
	private String themeFill;
	private String themeFillTint;
	private String themeFillShade;

	public Shading()
	{
	}

	Shading(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Every attribute is read before the loop, so the reader must be on the w:shd start
		// element. The loop then only skips to the matching end event, ignoring any children, and
		// leaves the reader on that event for the caller to advance.
		pattern = reader.get().getAttributeValue(Util.W, "val");
		color = reader.get().getAttributeValue(Util.W, "color");
		themeColor = reader.get().getAttributeValue(Util.W, "themeColor");
		themeTint = reader.get().getAttributeValue(Util.W, "themeTint");
		themeShade = reader.get().getAttributeValue(Util.W, "themeShade");
		fill = reader.get().getAttributeValue(Util.W, "fill");
		themeFill = reader.get().getAttributeValue(Util.W, "themeFill");
		themeFillTint = reader.get().getAttributeValue(Util.W, "themeFillTint");
		themeFillShade = reader.get().getAttributeValue(Util.W, "themeFillShade");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Shading clone()
	{
		// A field-by-field copy; the copy shares only immutable Strings with the original, so it
		// holds no mutable state in common with it.
		Shading copy = new Shading();
		copy.pattern = pattern;
		copy.color = color;
		copy.themeColor = themeColor;
		copy.themeTint = themeTint;
		copy.themeShade = themeShade;
		copy.fill = fill;
		copy.themeFill = themeFill;
		copy.themeFillTint = themeFillTint;
		copy.themeFillShade = themeFillShade;

		return copy;
	}

	public String toString()
	{
		// Each non-null field adds one escaped attribute, in field declaration order; null fields
		// are left out. Example: pattern "clear" and fill "FFFF00" alone give <w:shd w:val="clear"
		// w:fill="FFFF00"/>, and no fields set gives <w:shd/>.
		String str = "<w:shd";

		if (pattern != null)
		{
			str += " w:val=\"" + Util.encodeEscapeCharacters(pattern) + "\"";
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

		if (fill != null)
		{
			str += " w:fill=\"" + Util.encodeEscapeCharacters(fill) + "\"";
		}

		if (themeFill != null)
		{
			str += " w:themeFill=\"" + Util.encodeEscapeCharacters(themeFill) + "\"";
		}

		if (themeFillTint != null)
		{
			str += " w:themeFillTint=\"" + Util.encodeEscapeCharacters(themeFillTint) + "\"";
		}

		if (themeFillShade != null)
		{
			str += " w:themeFillShade=\"" + Util.encodeEscapeCharacters(themeFillShade) + "\"";
		}

		return str + "/>";
	}
}
