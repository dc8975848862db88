/*
 * Reads and writes the w:date element of a structured document tag. The reader constructor takes
 * fullDate from the start tag and the val of the dateFormat, lid, storeMappedDataAs and calendar
 * children; clone copies the five strings and toString rebuilds the element with the children in a
 * fixed order. Child fields are null when absent and "" when present without val.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The date settings of a structured document tag (w:date).
 */
public class StructuredDocumentTagDate
{
	private String fullDate;
	private String dateFormat;
	private String languageID;
	private String storeMappedDataAs;
	private String calendar;

	public StructuredDocumentTagDate()
	{
	}

	/**
	 * fullDate belongs to w:date itself, so it is read before the loop while the reader is still
	 * on the opening element; the loop then takes each W child's val and stops on the w:date end
	 * element.
	 */
	StructuredDocumentTagDate(InternalXMLStreamReader reader) throws XMLStreamException
	{
		fullDate = reader.get().getAttributeValue(Util.W, "fullDate");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				String value = reader.get().getAttributeValue(Util.W, "val");

				if (reader.get().getLocalName().equals("dateFormat"))
				{
					// A missing val becomes "" so the element is kept and written back bare.
					dateFormat = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("lid"))
				{
					languageID = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("storeMappedDataAs"))
				{
					storeMappedDataAs = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("calendar"))
				{
					calendar = value != null ? value : "";
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("date") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public StructuredDocumentTagDate clone()
	{
		StructuredDocumentTagDate copy = new StructuredDocumentTagDate();
		copy.fullDate = fullDate;
		copy.dateFormat = dateFormat;
		copy.languageID = languageID;
		copy.storeMappedDataAs = storeMappedDataAs;
		copy.calendar = calendar;

		return copy;
	}

	public String toString()
	{
		String str = "<w:date";

		if (fullDate != null)
		{
			str += " w:fullDate=\"" + Util.encodeEscapeCharacters(fullDate) + "\"";
		}

		// The start tag is closed right after the optional fullDate, so the element always gets an
		// explicit end tag; all fields null gives <w:date></w:date>.
		str += ">";

		// Children go out in dateFormat, lid, storeMappedDataAs, calendar order; dateFormat "d"
		// gives <w:dateFormat w:val="d"/>, while "" gives <w:dateFormat/>.
		if (dateFormat != null)
		{
			str += dateFormat.length() > 0 ? "<w:dateFormat w:val=\"" + Util.encodeEscapeCharacters(dateFormat) + "\"/>" : "<w:dateFormat/>";
		}

		if (languageID != null)
		{
			str += languageID.length() > 0 ? "<w:lid w:val=\"" + Util.encodeEscapeCharacters(languageID) + "\"/>" : "<w:lid/>";
		}

		if (storeMappedDataAs != null)
		{
			str += storeMappedDataAs.length() > 0 ? "<w:storeMappedDataAs w:val=\"" + Util.encodeEscapeCharacters(storeMappedDataAs) + "\"/>" : "<w:storeMappedDataAs/>";
		}

		if (calendar != null)
		{
			str += calendar.length() > 0 ? "<w:calendar w:val=\"" + Util.encodeEscapeCharacters(calendar) + "\"/>" : "<w:calendar/>";
		}

		return str + "</w:date>";
	}
}
