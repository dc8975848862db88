/*
 * Holds the w:name and w:gallery values of a w:category element. The constructor fills them by
 * stepping through the element's stream events, and toString writes them back as XML. A null field
 * means the child was absent, and output leaves it out. An empty string means the child was
 * present without a w:val.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The category of a glossary document entry (w:category).
 */
public class GlossaryDocumentEntryCategory
{
	private String name;
	private String gallery;

	public GlossaryDocumentEntryCategory()
	{
	}

	/**
	 * Expects the reader on the w:category start event. It matches w:name and w:gallery at any
	 * depth inside, then stops on the matching end event without advancing, so the caller moves on
	 * from there.
	 */
	GlossaryDocumentEntryCategory(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				String value = reader.get().getAttributeValue(Util.W, "val");

				if (reader.get().getLocalName().equals("name"))
				{
					// A missing w:val becomes "", so toString writes <w:name/> instead of dropping
					// the child.
					name = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("gallery"))
				{
					gallery = value != null ? value : "";
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("category") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GlossaryDocumentEntryCategory clone()
	{
		GlossaryDocumentEntryCategory copy = new GlossaryDocumentEntryCategory();
		copy.name = name;
		copy.gallery = gallery;

		return copy;
	}

	public String toString()
	{
		String str = "<w:category>";

		if (name != null)
		{
			str += name.length() > 0 ? "<w:name w:val=\"" + Util.encodeEscapeCharacters(name) + "\"/>" : "<w:name/>";
		}

		if (gallery != null)
		{
			str += gallery.length() > 0 ? "<w:gallery w:val=\"" + Util.encodeEscapeCharacters(gallery) + "\"/>" : "<w:gallery/>";
		}

		return str + "</w:category>";
	}
}
