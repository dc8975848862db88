/*
 * Holds a w:sectPrChange: the id, author and date attributes as raw strings and, when present, the
 * earlier section properties as a Section parsed from the nested w:sectPr. The reading constructor
 * takes the attributes from the current start tag, passes any w:sectPr start tag to Section's
 * constructor, and stops at the closing w:sectPrChange. clone deep-copies the Section, and
 * toString nests its markup inside the change tag.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A tracked change of section properties (w:sectPrChange): who changed them, when, and the
 * section properties before the change.
 */
public class SectionPropertiesRevision
{
	private String id;
	private String author;
	private String date;
	private Section previousSection;

	public SectionPropertiesRevision()
	{
	}

	SectionPropertiesRevision(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(Util.W, "id");
		author = reader.get().getAttributeValue(Util.W, "author");
		date = reader.get().getAttributeValue(Util.W, "date");

		while (true)
		{
			// Only a w:sectPr start tag is handed on; if several appear, the last one read wins.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sectPr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				previousSection = new Section(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sectPrChange") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public SectionPropertiesRevision clone()
	{
		SectionPropertiesRevision copy = new SectionPropertiesRevision();
		copy.id = id;
		copy.author = author;
		copy.date = date;

		if (previousSection != null)
		{
			copy.previousSection = previousSection.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<w:sectPrChange";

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

		// The tag is always written open and closed, even when there is no previous section.
		str += ">";

		if (previousSection != null)
		{
			str += previousSection.toString();
		}

		return str + "</w:sectPrChange>";
	}
}
