/*
 * Holds a string reference as the formula text from c:f and an optional cache parsed by
 * StringLiteral. The constructor reads until </c:strRef>, and toString() writes the escaped
 * formula first, then the cache.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Reference to string data in a cell range (c:strRef): the formula and its cached values.
 */
public class StringReference
{
	/**
	 * Null when no c:f was read, and toString() then writes no c:f element.
	 */
	private String formula;
	private StringLiteral cache;

	public StringReference()
	{

	}

	StringReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// getElementText reads the text content of c:f and leaves the reader on its end
				// tag, which the following next() steps past.
				formula = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// StringLiteral takes strCache as its tag from this start element and stops at
				// </c:strCache>, so the cached points never reach this loop.
				cache = new StringLiteral(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StringReference clone()
	{
		StringReference copy = new StringReference();

		// The formula string is shared with the copy, while the cache is copied through its
		// clone().
		copy.formula = formula;

		if (cache != null)
		{
			copy.cache = cache.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:strRef>";

		if (formula != null)
		{
			xml += "<c:f>" + Util.encodeEscapeCharacters(formula) + "</c:f>";
		}

		if (cache != null)
		{
			xml += cache.toString();
		}

		xml += "</c:strRef>";

		return xml;
	}
}
