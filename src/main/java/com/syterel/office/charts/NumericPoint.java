/*
 * Parses one c:pt element, namely its idx and formatCode attributes and the text of its c:v child,
 * and writes them back as XML. -1 marks a missing index, and null marks a missing format or value.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A cached or literal point (c:pt): its index, optional number format and value text.
 */
public class NumericPoint
{
	private int index = -1;
	private String formatCode;
	private String value;

	public NumericPoint()
	{

	}

	/**
	 * Attributes are read before the loop, so the reader must be on the c:pt start tag when this
	 * is called. For example, idx="3" gives index 3. A missing or empty idx keeps -1, and
	 * non-numeric text throws NumberFormatException.
	 */
	NumericPoint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String indexString = reader.get().getAttributeValue(null, "idx");

		if (indexString != null && indexString.length() > 0)
		{
			index = Integer.parseInt(indexString);
		}

		// Kept exactly as read; it is written back, escaped, only when not null.
		formatCode = reader.get().getAttributeValue(null, "formatCode");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("v") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				value = reader.get().getElementText();
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public NumericPoint clone()
	{
		NumericPoint copy = new NumericPoint();

		copy.index = index;
		copy.formatCode = formatCode;
		copy.value = value;

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:pt";

		// Index 0 is written as idx="0"; only -1 is skipped.
		if (index > -1)
		{
			xml += " idx=\"" + index + "\"";
		}

		if (formatCode != null)
		{
			xml += " formatCode=\"" + Util.encodeEscapeCharacters(formatCode) + "\"";
		}

		xml += ">";

		if (value != null)
		{
			xml += "<c:v>" + Util.encodeEscapeCharacters(value) + "</c:v>";
		}

		xml += "</c:pt>";

		return xml;
	}
}
