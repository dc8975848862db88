/*
 * Keeps the countBy, start, distance and restart attributes of a section's w:lnNumType as raw
 * strings, so any value round-trips unchanged. The reading constructor takes them from the current
 * start tag and then skips to the closing w:lnNumType. clone copies the strings. toString writes a
 * self-closing tag with only the attributes present, and isEmpty detects the bare tag that results
 * when none are.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The line numbering of a section (w:lnNumType).
 */
public class LineNumberingSettings
{
	private String countBy;
	private String start;
	private String distance;
	private String restart;

	public LineNumberingSettings()
	{
	}

	/**
	 * The reader must be on the w:lnNumType start tag; any child events up to the end tag are
	 * discarded.
	 */
	LineNumberingSettings(InternalXMLStreamReader reader) throws XMLStreamException
	{
		countBy = reader.get().getAttributeValue(Util.W, "countBy");
		start = reader.get().getAttributeValue(Util.W, "start");
		distance = reader.get().getAttributeValue(Util.W, "distance");
		restart = reader.get().getAttributeValue(Util.W, "restart");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnNumType") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public LineNumberingSettings clone()
	{
		LineNumberingSettings copy = new LineNumberingSettings();
		copy.countBy = countBy;
		copy.start = start;
		copy.distance = distance;
		copy.restart = restart;

		return copy;
	}

	public String toString()
	{
		String str = "<w:lnNumType";

		if (countBy != null)
		{
			str += " w:countBy=\"" + Util.encodeEscapeCharacters(countBy) + "\"";
		}

		if (start != null)
		{
			str += " w:start=\"" + Util.encodeEscapeCharacters(start) + "\"";
		}

		if (distance != null)
		{
			str += " w:distance=\"" + Util.encodeEscapeCharacters(distance) + "\"";
		}

		if (restart != null)
		{
			str += " w:restart=\"" + Util.encodeEscapeCharacters(restart) + "\"";
		}

		return str + "/>";
	}

	/**
	 * True only for the text of an instance whose four fields are all null, e.g. isEmpty(new
	 * LineNumberingSettings().toString()). str must not be null.
	 */
	static boolean isEmpty(String str)
	{
		return str.equals("<w:lnNumType/>");
	}
}
