/*
 * Keeps the w, h, orient and code attributes of a section's w:pgSz as raw strings and writes them
 * back as a self-closing tag, with each attribute present only if it was read or set. The reading
 * constructor takes them from the current start tag, then skips to the closing w:pgSz. clone
 * copies the four strings.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The page size of a section (w:pgSz).
 */
public class PageSize
{
	private String width;
	private String height;
	private String orientation;
	private String code;

	public PageSize()
	{
	}

	/**
	 * Attributes are read before the first advance, so the reader must be on the w:pgSz start tag.
	 */
	PageSize(InternalXMLStreamReader reader) throws XMLStreamException
	{
		width = reader.get().getAttributeValue(Util.W, "w");
		height = reader.get().getAttributeValue(Util.W, "h");
		orientation = reader.get().getAttributeValue(Util.W, "orient");
		code = reader.get().getAttributeValue(Util.W, "code");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgSz") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PageSize clone()
	{
		PageSize copy = new PageSize();
		copy.width = width;
		copy.height = height;
		copy.orientation = orientation;
		copy.code = code;

		return copy;
	}

	public String toString()
	{
		String str = "<w:pgSz";

		if (width != null)
		{
			str += " w:w=\"" + Util.encodeEscapeCharacters(width) + "\"";
		}

		if (height != null)
		{
			str += " w:h=\"" + Util.encodeEscapeCharacters(height) + "\"";
		}

		if (orientation != null)
		{
			str += " w:orient=\"" + Util.encodeEscapeCharacters(orientation) + "\"";
		}

		if (code != null)
		{
			str += " w:code=\"" + Util.encodeEscapeCharacters(code) + "\"";
		}

		return str + "/>";
	}
}
