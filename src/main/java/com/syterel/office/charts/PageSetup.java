/*
 * Holds the print page settings of a chart, read from the attributes of a c:pageSetup element and
 * written back as one self-closing tag. Each setting has an unset state: -1 for the int fields,
 * null for the strings and false for the flags. toString() leaves out any attribute in that state,
 * so only settings that were given or set come back out. clone() copies every field one to one.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Page setup for printing a chart (c:pageSetup). Unset attributes are left out.
 */
public class PageSetup
{
	/**
	 * -1 marks an unset number; toString() writes these only when greater than -1, so any negative
	 * value, read or stored, is dropped from the output.
	 */
	private int paperSize = -1;
	/**
	 * Kept as the raw attribute text, not parsed as a number, and written back escaped.
	 */
	private String paperHeight;
	private String paperWidth;
	private int firstPageNumber = -1;
	private String orientation;
	/**
	 * The flags default to false and are written only as "1" when true, so an input value that
	 * parses to false comes back with the attribute omitted.
	 */
	private boolean blackAndWhite;
	private boolean draft;
	private boolean useFirstPageNumber;
	private int horizontalDpi = -1;
	private int verticalDpi = -1;
	private int copies = -1;

	public PageSetup()
	{

	}

	/**
	 * Expects the reader on the c:pageSetup start tag, since each attribute is read from the
	 * current event; an empty attribute value is treated the same as an absent one.
	 */
	PageSetup(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String paperSizeString = reader.get().getAttributeValue(null, "paperSize");

		if (paperSizeString != null && paperSizeString.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on text that is not a whole number,
			// which aborts the whole parse; the same holds for the dpi and copies values below.
			paperSize = Integer.parseInt(paperSizeString);
		}

		String paperHeightString = reader.get().getAttributeValue(null, "paperHeight");

		if (paperHeightString != null && paperHeightString.length() > 0)
		{
			paperHeight = paperHeightString;
		}

		String paperWidthString = reader.get().getAttributeValue(null, "paperWidth");

		if (paperWidthString != null && paperWidthString.length() > 0)
		{
			paperWidth = paperWidthString;
		}

		String firstPageNumberString = reader.get().getAttributeValue(null, "firstPageNumber");

		if (firstPageNumberString != null && firstPageNumberString.length() > 0)
		{
			firstPageNumber = Integer.parseInt(firstPageNumberString);
		}

		String orientationString = reader.get().getAttributeValue(null, "orientation");

		if (orientationString != null && orientationString.length() > 0)
		{
			orientation = orientationString;
		}

		String blackAndWhiteString = reader.get().getAttributeValue(null, "blackAndWhite");

		if (blackAndWhiteString != null && blackAndWhiteString.length() > 0)
		{
			blackAndWhite = ChartsEnumUtil.parseBoolean(blackAndWhiteString);
		}

		String draftString = reader.get().getAttributeValue(null, "draft");

		if (draftString != null && draftString.length() > 0)
		{
			draft = ChartsEnumUtil.parseBoolean(draftString);
		}

		String useFirstPageNumberString = reader.get().getAttributeValue(null, "useFirstPageNumber");

		if (useFirstPageNumberString != null && useFirstPageNumberString.length() > 0)
		{
			useFirstPageNumber = ChartsEnumUtil.parseBoolean(useFirstPageNumberString);
		}

		String horizontalDpiString = reader.get().getAttributeValue(null, "horizontalDpi");

		if (horizontalDpiString != null && horizontalDpiString.length() > 0)
		{
			horizontalDpi = Integer.parseInt(horizontalDpiString);
		}

		String verticalDpiString = reader.get().getAttributeValue(null, "verticalDpi");

		if (verticalDpiString != null && verticalDpiString.length() > 0)
		{
			verticalDpi = Integer.parseInt(verticalDpiString);
		}

		String copiesString = reader.get().getAttributeValue(null, "copies");

		if (copiesString != null && copiesString.length() > 0)
		{
			copies = Integer.parseInt(copiesString);
		}

		// Advances past any content to </c:pageSetup>, leaving the reader there for the caller.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pageSetup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PageSetup clone()
	{
		PageSetup copy = new PageSetup();

		copy.paperSize = paperSize;
		copy.paperHeight = paperHeight;
		copy.paperWidth = paperWidth;
		copy.firstPageNumber = firstPageNumber;
		copy.orientation = orientation;
		copy.blackAndWhite = blackAndWhite;
		copy.draft = draft;
		copy.useFirstPageNumber = useFirstPageNumber;
		copy.horizontalDpi = horizontalDpi;
		copy.verticalDpi = verticalDpi;
		copy.copies = copies;

		return copy;
	}

	@Override
	public String toString()
	{
		// Builds the attributes in a fixed order regardless of input order; for example paperSize
		// 9 and copies 2, with everything else unset, give <c:pageSetup paperSize="9" copies="2"
		// />.
		String xml = "<c:pageSetup";

		if (paperSize > -1)
		{
			xml += " paperSize=\"" + paperSize + "\"";
		}

		if (paperHeight != null)
		{
			// Only the string fields pass through Util.encodeEscapeCharacters; the numbers and the
			// "1" flags are written directly.
			xml += " paperHeight=\"" + Util.encodeEscapeCharacters(paperHeight) + "\"";
		}

		if (paperWidth != null)
		{
			xml += " paperWidth=\"" + Util.encodeEscapeCharacters(paperWidth) + "\"";
		}

		// A firstPageNumber of 0 is still written, since the test is against -1, not 0.
		if (firstPageNumber > -1)
		{
			xml += " firstPageNumber=\"" + firstPageNumber + "\"";
		}

		if (orientation != null)
		{
			xml += " orientation=\"" + Util.encodeEscapeCharacters(orientation) + "\"";
		}

		if (blackAndWhite)
		{
			xml += " blackAndWhite=\"1\"";
		}

		if (draft)
		{
			xml += " draft=\"1\"";
		}

		if (useFirstPageNumber)
		{
			xml += " useFirstPageNumber=\"1\"";
		}

		if (horizontalDpi > -1)
		{
			xml += " horizontalDpi=\"" + horizontalDpi + "\"";
		}

		if (verticalDpi > -1)
		{
			xml += " verticalDpi=\"" + verticalDpi + "\"";
		}

		if (copies > -1)
		{
			xml += " copies=\"" + copies + "\"";
		}

		xml += " />";

		return xml;
	}
}
