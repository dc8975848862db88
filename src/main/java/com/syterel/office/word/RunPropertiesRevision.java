/*
 * Holds a w:rPrChange element: its id, author and date attributes plus the RunProperties nested in
 * it. The constructor reads the attributes from the start event and hands the reader to
 * RunProperties at a w:rPr start inside. It stops on the w:rPrChange end. toString writes the same
 * shape back, escaping each attribute.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A tracked change of run properties (w:rPrChange): who changed them, when, and the properties
 * before the change.
 */
public class RunPropertiesRevision
{
	private String id;
	private String author;
	private String date;
	/**
	 * Starts as an empty RunProperties, so it is not null when no w:rPr child is read, and
	 * toString still writes whatever that object yields.
	 */
	private RunProperties previousProperties = new RunProperties();

	public RunPropertiesRevision()
	{
	}

	RunPropertiesRevision(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(Util.W, "id");
		author = reader.get().getAttributeValue(Util.W, "author");
		date = reader.get().getAttributeValue(Util.W, "date");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// If several w:rPr start events are met, each replaces the one read before it.
				previousProperties = new RunProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPrChange") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public RunPropertiesRevision clone()
	{
		RunPropertiesRevision copy = new RunPropertiesRevision();
		copy.id = id;
		copy.author = author;
		copy.date = date;
		// Cloned rather than assigned, so the copy does not hold this object's RunProperties
		// reference.
		copy.previousProperties = previousProperties.clone();

		return copy;
	}

	public String toString()
	{
		String str = "<w:rPrChange";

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

		return str + ">" + previousProperties.toString() + "</w:rPrChange>";
	}
}
