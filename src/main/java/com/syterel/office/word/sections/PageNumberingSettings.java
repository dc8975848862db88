/*
 * Keeps the fmt, start, chapStyle and chapSep attributes of a section's w:pgNumType as raw strings
 * under longer field names. The reading constructor takes them from the current start tag and then
 * skips to the closing w:pgNumType. clone copies the strings. toString maps the fields back to
 * their short attribute names in a self-closing tag, and isEmpty detects the bare tag produced
 * when no attribute is set.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The page numbering of a section (w:pgNumType).
 */
public class PageNumberingSettings
{
	private String format;
	private String start;
	private String chapterStyle;
	private String chapterSeparator;

	public PageNumberingSettings()
	{
	}

	/**
	 * The reader must be on the w:pgNumType start tag; anything before its end tag is dropped.
	 */
	PageNumberingSettings(InternalXMLStreamReader reader) throws XMLStreamException
	{
		format = reader.get().getAttributeValue(Util.W, "fmt");
		start = reader.get().getAttributeValue(Util.W, "start");
		chapterStyle = reader.get().getAttributeValue(Util.W, "chapStyle");
		chapterSeparator = reader.get().getAttributeValue(Util.W, "chapSep");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgNumType") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PageNumberingSettings clone()
	{
		PageNumberingSettings copy = new PageNumberingSettings();
		copy.format = format;
		copy.start = start;
		copy.chapterStyle = chapterStyle;
		copy.chapterSeparator = chapterSeparator;

		return copy;
	}

	public String toString()
	{
		String str = "<w:pgNumType";

		if (format != null)
		{
			str += " w:fmt=\"" + Util.encodeEscapeCharacters(format) + "\"";
		}

		if (start != null)
		{
			str += " w:start=\"" + Util.encodeEscapeCharacters(start) + "\"";
		}

		if (chapterStyle != null)
		{
			str += " w:chapStyle=\"" + Util.encodeEscapeCharacters(chapterStyle) + "\"";
		}

		if (chapterSeparator != null)
		{
			str += " w:chapSep=\"" + Util.encodeEscapeCharacters(chapterSeparator) + "\"";
		}

		return str + "/>";
	}

	/**
	 * True only for the text of an instance whose four fields are all null; str must not be null.
	 */
	static boolean isEmpty(String str)
	{
		return str.equals("<w:pgNumType/>");
	}
}
