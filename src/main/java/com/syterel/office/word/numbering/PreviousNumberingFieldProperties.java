/*
 * Keeps the four w: attributes of a w:numberingChange element as raw strings and writes them back
 * as a self-closing tag. Each attribute is written only when it was present. The reading
 * constructor takes the attributes from the current start tag, then skips every event up to the
 * closing tag, so any content inside the element is dropped. clone copies the four immutable
 * strings, and isEmpty recognises the output of an instance with no attribute set.
 */
package com.syterel.office.word.numbering;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The numbering field before a tracked change (w:numberingChange).
 */
public class PreviousNumberingFieldProperties
{
	private String id;
	private String author;
	private String date;
	private String original;

	public PreviousNumberingFieldProperties()
	{
	}

	/**
	 * Attributes are read before any advance, so the reader must be on the w:numberingChange start
	 * tag.
	 */
	public PreviousNumberingFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(Util.W, "id");
		author = reader.get().getAttributeValue(Util.W, "author");
		date = reader.get().getAttributeValue(Util.W, "date");
		original = reader.get().getAttributeValue(Util.W, "original");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numberingChange") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PreviousNumberingFieldProperties clone()
	{
		PreviousNumberingFieldProperties copy = new PreviousNumberingFieldProperties();
		copy.id = id;
		copy.author = author;
		copy.date = date;
		copy.original = original;

		return copy;
	}

	public String toString()
	{
		String str = "<w:numberingChange";

		if (id != null)
		{
			str += " w:id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (author != null)
		{
			str += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		if (date != null)
		{
			str += " w:date=\"" + Util.encodeEscapeCharacters(date) + "\"";
		}

		if (original != null)
		{
			str += " w:original=\"" + Util.encodeEscapeCharacters(original) + "\"";
		}

		return str + "/>";
	}

	/**
	 * Matches only the exact text toString gives when all four fields are null; for example,
	 * isEmpty(new PreviousNumberingFieldProperties().toString()) is true. str must not be null.
	 */
	public static boolean isEmpty(String str)
	{
		return str.equals("<w:numberingChange/>");
	}
}
