/*
 * Holds the six print margins of a chart as doubles, filled from the attributes of a c:pageMargins
 * element and written back as a single self-closing tag. The reading constructor takes every value
 * from the current start tag and then moves the reader to the matching end tag, while clone() and
 * toString() work only from the stored fields.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Page margins for printing a chart, in inches (c:pageMargins).
 */
public class PageMargins
{
	/**
	 * Each margin stays 0.0 when its attribute is absent or empty, and toString() then writes that
	 * 0.0 rather than leaving the attribute out.
	 */
	private double left;
	private double right;
	private double top;
	private double bottom;
	private double header;
	private double footer;

	public PageMargins()
	{

	}

	/**
	 * Expects the reader on the c:pageMargins start tag, because the attributes come from the
	 * current event; text that is not a number makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	PageMargins(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String leftString = reader.get().getAttributeValue(null, "l");

		if (leftString != null && leftString.length() > 0)
		{
			left = Double.parseDouble(leftString);
		}

		String rightString = reader.get().getAttributeValue(null, "r");

		if (rightString != null && rightString.length() > 0)
		{
			right = Double.parseDouble(rightString);
		}

		String topString = reader.get().getAttributeValue(null, "t");

		if (topString != null && topString.length() > 0)
		{
			top = Double.parseDouble(topString);
		}

		String bottomString = reader.get().getAttributeValue(null, "b");

		if (bottomString != null && bottomString.length() > 0)
		{
			bottom = Double.parseDouble(bottomString);
		}

		String headerString = reader.get().getAttributeValue(null, "header");

		if (headerString != null && headerString.length() > 0)
		{
			header = Double.parseDouble(headerString);
		}

		String footerString = reader.get().getAttributeValue(null, "footer");

		if (footerString != null && footerString.length() > 0)
		{
			footer = Double.parseDouble(footerString);
		}

		// Skips any content up to the matching end tag so the caller resumes after this element;
		// the reader is left on </c:pageMargins>.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pageMargins") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PageMargins clone()
	{
		PageMargins copy = new PageMargins();

		copy.left = left;
		copy.right = right;
		copy.top = top;
		copy.bottom = bottom;
		copy.header = header;
		copy.footer = footer;

		return copy;
	}

	@Override
	public String toString()
	{
		// All six attributes are always written, in the order b, l, r, t, header, footer;
		// Double.toString gives, for example, 0.7 as "0.7" and 1 as "1.0".
		return "<c:pageMargins b=\"" + Double.toString(bottom) + "\" l=\"" + Double.toString(left) + "\" r=\"" + Double.toString(right) + "\" t=\"" + Double.toString(top) + "\" header=\"" + Double.toString(header) + "\" footer=\"" + Double.toString(footer) + "\" />";
	}
}
