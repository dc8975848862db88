/*
 * Keeps the seven margin attributes of a section's w:pgMar (top, right, bottom, left, header,
 * footer, gutter) as raw strings, with no parsing or unit conversion. The reading constructor
 * takes them from the current start tag and then skips to the closing w:pgMar. clone copies the
 * strings, and toString writes a self-closing tag containing only the attributes that were
 * present.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The page margins of a section (w:pgMar).
 */
public class PageMargins
{
	private String top;
	private String right;
	private String bottom;
	private String left;
	private String header;
	private String footer;
	private String gutter;

	public PageMargins()
	{
	}

	/**
	 * The reader must be on the w:pgMar start tag. An absent attribute stays null and is then left
	 * out of toString.
	 */
	PageMargins(InternalXMLStreamReader reader) throws XMLStreamException
	{
		top = reader.get().getAttributeValue(Util.W, "top");
		right = reader.get().getAttributeValue(Util.W, "right");
		bottom = reader.get().getAttributeValue(Util.W, "bottom");
		left = reader.get().getAttributeValue(Util.W, "left");
		header = reader.get().getAttributeValue(Util.W, "header");
		footer = reader.get().getAttributeValue(Util.W, "footer");
		gutter = reader.get().getAttributeValue(Util.W, "gutter");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgMar") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PageMargins clone()
	{
		PageMargins copy = new PageMargins();
		copy.top = top;
		copy.right = right;
		copy.bottom = bottom;
		copy.left = left;
		copy.header = header;
		copy.footer = footer;
		copy.gutter = gutter;

		return copy;
	}

	/**
	 * Attributes always come out in a fixed order; for example, left="1800" and top="1440" give
	 * <w:pgMar w:top="1440" w:left="1800"/> whatever their order in the source.
	 */
	public String toString()
	{
		String str = "<w:pgMar";

		if (top != null)
		{
			str += " w:top=\"" + Util.encodeEscapeCharacters(top) + "\"";
		}

		if (right != null)
		{
			str += " w:right=\"" + Util.encodeEscapeCharacters(right) + "\"";
		}

		if (bottom != null)
		{
			str += " w:bottom=\"" + Util.encodeEscapeCharacters(bottom) + "\"";
		}

		if (left != null)
		{
			str += " w:left=\"" + Util.encodeEscapeCharacters(left) + "\"";
		}

		if (header != null)
		{
			str += " w:header=\"" + Util.encodeEscapeCharacters(header) + "\"";
		}

		if (footer != null)
		{
			str += " w:footer=\"" + Util.encodeEscapeCharacters(footer) + "\"";
		}

		if (gutter != null)
		{
			str += " w:gutter=\"" + Util.encodeEscapeCharacters(gutter) + "\"";
		}

		return str + "/>";
	}
}
