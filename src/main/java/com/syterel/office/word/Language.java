/*
 * Holds the three language attributes of a w:lang element, read from the stream's start event and
 * written back by toString in the order val, eastAsia, bidi.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The languages of a run (w:lang).
 */
public class Language
{
	private String latin;
	private String eastAsian;
	private String bidirectional;

	public Language()
	{
	}

	Language(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes come from the current event, so the reader must be on the w:lang start
		// element; the loop below skips any child content.
		latin = reader.get().getAttributeValue(Util.W, "val");
		eastAsian = reader.get().getAttributeValue(Util.W, "eastAsia");
		bidirectional = reader.get().getAttributeValue(Util.W, "bidi");

		while (true)
		{
			// Stops on the matching w:lang end without calling next, leaving the caller to advance
			// past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lang") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Language clone()
	{
		Language copy = new Language();
		copy.latin = latin;
		copy.eastAsian = eastAsian;
		copy.bidirectional = bidirectional;

		return copy;
	}

	public String toString()
	{
		String str = "<w:lang";

		if (latin != null)
		{
			str += " w:val=\"" + Util.encodeEscapeCharacters(latin) + "\"";
		}

		if (eastAsian != null)
		{
			str += " w:eastAsia=\"" + Util.encodeEscapeCharacters(eastAsian) + "\"";
		}

		if (bidirectional != null)
		{
			str += " w:bidi=\"" + Util.encodeEscapeCharacters(bidirectional) + "\"";
		}

		// With all fields null the result is just <w:lang/>.
		return str + "/>";
	}
}
