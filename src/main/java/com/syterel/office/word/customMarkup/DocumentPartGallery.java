/*
 * Reads and writes the w:docPartList element of a structured document tag. The reader constructor
 * keeps the val of the docPartGallery, docPartCategory and docPartUnique children, clone copies
 * them, and toString writes them back. A null field means the child was absent and "" means it had
 * no val, so a bare child is written back bare.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The building block gallery list of a structured document tag (w:docPartList).
 */
public class DocumentPartGallery
{
	private String gallery;
	private String category;
	private String unique;

	public DocumentPartGallery()
	{
	}

	/**
	 * Expects the reader on the opening w:docPartList and stops on its end element; children
	 * outside the W namespace or with other names are ignored.
	 */
	DocumentPartGallery(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				String value = reader.get().getAttributeValue(Util.W, "val");

				if (reader.get().getLocalName().equals("docPartGallery"))
				{
					// "" instead of null keeps an element that had no val, so toString can still
					// write it as <w:docPartGallery/>.
					gallery = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("docPartCategory"))
				{
					category = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("docPartUnique"))
				{
					unique = value != null ? value : "";
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docPartList") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DocumentPartGallery clone()
	{
		DocumentPartGallery copy = new DocumentPartGallery();
		copy.gallery = gallery;
		copy.category = category;
		copy.unique = unique;

		return copy;
	}

	public String toString()
	{
		String str = "<w:docPartList>";

		// Output order is fixed as gallery, category, unique; with category "" and the others null
		// the result is <w:docPartList><w:docPartCategory/></w:docPartList>.
		if (gallery != null)
		{
			str += gallery.length() > 0 ? "<w:docPartGallery w:val=\"" + Util.encodeEscapeCharacters(gallery) + "\"/>" : "<w:docPartGallery/>";
		}

		if (category != null)
		{
			str += category.length() > 0 ? "<w:docPartCategory w:val=\"" + Util.encodeEscapeCharacters(category) + "\"/>" : "<w:docPartCategory/>";
		}

		if (unique != null)
		{
			str += unique.length() > 0 ? "<w:docPartUnique w:val=\"" + Util.encodeEscapeCharacters(unique) + "\"/>" : "<w:docPartUnique/>";
		}

		return str + "</w:docPartList>";
	}
}
