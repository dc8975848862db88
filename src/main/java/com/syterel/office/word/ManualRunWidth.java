/*
 * Holds the w:val and w:id attributes of a w:fitText element; they are read from the stream and
 * written back as one self-closing element by toString.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The width a run is fitted into (w:fitText).
 */
public class ManualRunWidth
{
	private String width;
	private String id;

	public ManualRunWidth()
	{
	}

	ManualRunWidth(InternalXMLStreamReader reader) throws XMLStreamException
	{
		width = reader.get().getAttributeValue(Util.W, "val");
		id = reader.get().getAttributeValue(Util.W, "id");

		// Skips any events up to the matching w:fitText end and stops on that event without
		// advancing past it.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fitText") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public ManualRunWidth clone()
	{
		ManualRunWidth copy = new ManualRunWidth();
		copy.width = width;
		copy.id = id;

		return copy;
	}

	public String toString()
	{
		String str = "<w:fitText";

		if (width != null)
		{
			str += " w:val=\"" + Util.encodeEscapeCharacters(width) + "\"";
		}

		if (id != null)
		{
			str += " w:id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		// With both fields null this yields just <w:fitText/>.
		return str + "/>";
	}
}
