/*
 * Keeps the first and other attributes of a section's w:paperSrc as raw strings. The reading
 * constructor takes them from the current start tag, then skips to the closing w:paperSrc. clone
 * copies both strings, and toString writes a self-closing tag with only the attributes present.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The paper trays of a section (w:paperSrc).
 */
public class PaperSource
{
	private String first;
	private String other;

	public PaperSource()
	{
	}

	/**
	 * The reader must be on the w:paperSrc start tag when this is called.
	 */
	PaperSource(InternalXMLStreamReader reader) throws XMLStreamException
	{
		first = reader.get().getAttributeValue(Util.W, "first");
		other = reader.get().getAttributeValue(Util.W, "other");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("paperSrc") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PaperSource clone()
	{
		PaperSource copy = new PaperSource();
		copy.first = first;
		copy.other = other;

		return copy;
	}

	public String toString()
	{
		String str = "<w:paperSrc";

		if (first != null)
		{
			str += " w:first=\"" + Util.encodeEscapeCharacters(first) + "\"";
		}

		if (other != null)
		{
			str += " w:other=\"" + Util.encodeEscapeCharacters(other) + "\"";
		}

		return str + "/>";
	}
}
