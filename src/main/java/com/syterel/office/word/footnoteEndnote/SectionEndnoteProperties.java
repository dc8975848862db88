/*
 * Reads, copies and writes a section's endnote settings: position, number format, starting number
 * and restart rule. The reader constructor walks every event up to the w:endnotePr end tag and
 * stores the w:val of each recognised child. toString writes the children back in a fixed order.
 * The static isEmpty checks a string that is already built, so callers serialize first and then
 * decide whether to emit it.
 */
package com.syterel.office.word.footnoteEndnote;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The endnote settings of a section (w:endnotePr).
 */
public class SectionEndnoteProperties
{
	/**
	 * Null means the child was absent, and an empty string means it was present without w:val.
	 */
	private String position;
	private String numberFormat;
	private String numberingStart;
	private String numberingRestart;

	public SectionEndnoteProperties()
	{
	}

	public SectionEndnoteProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				// The value is read for every w: start tag, including endnotePr itself, but is
				// used only when the name matches.
				String value = reader.get().getAttributeValue(Util.W, "val");

				if (reader.get().getLocalName().equals("pos"))
				{
					position = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("numFmt"))
				{
					numberFormat = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("numStart"))
				{
					numberingStart = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("numRestart"))
				{
					numberingRestart = value != null ? value : "";
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endnotePr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public SectionEndnoteProperties clone()
	{
		SectionEndnoteProperties copy = new SectionEndnoteProperties();
		copy.position = position;
		copy.numberFormat = numberFormat;
		copy.numberingStart = numberingStart;
		copy.numberingRestart = numberingRestart;

		return copy;
	}

	/**
	 * For example, numStart w:val="1" plus a bare pos child give <w:endnotePr><w:pos/><w:numStart
	 * w:val="1"/></w:endnotePr>.
	 */
	public String toString()
	{
		String str = "<w:endnotePr>";

		if (position != null)
		{
			str += position.length() > 0 ? "<w:pos w:val=\"" + Util.encodeEscapeCharacters(position) + "\"/>" : "<w:pos/>";
		}

		if (numberFormat != null)
		{
			str += numberFormat.length() > 0 ? "<w:numFmt w:val=\"" + Util.encodeEscapeCharacters(numberFormat) + "\"/>" : "<w:numFmt/>";
		}

		if (numberingStart != null)
		{
			str += numberingStart.length() > 0 ? "<w:numStart w:val=\"" + Util.encodeEscapeCharacters(numberingStart) + "\"/>" : "<w:numStart/>";
		}

		if (numberingRestart != null)
		{
			str += numberingRestart.length() > 0 ? "<w:numRestart w:val=\"" + Util.encodeEscapeCharacters(numberingRestart) + "\"/>" : "<w:numRestart/>";
		}

		return str + "</w:endnotePr>";
	}

	/**
	 * Takes the toString output rather than an instance, and is true only when no child is set.
	 */
	public static boolean isEmpty(String str)
	{
		return str.equals("<w:endnotePr></w:endnotePr>");
	}
}
