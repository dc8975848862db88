/*
 * Parses a c:numRef element into its formula text and an optional NumberCache, and writes both
 * back as XML. Either part may be missing; it then stays null and is omitted from the output.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Reference to number data in a cell range (c:numRef): the formula and its cached values.
 */
public class NumberReference
{
	private String formula;
	private NumberCache cache;

	public NumberReference()
	{

	}

	NumberReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The formula is the text of c:f read with getElementText; it is escaped only when
				// written back.
				formula = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The cache has its own parser; the end-tag check below runs on the event that
				// parser leaves current.
				cache = new NumberCache(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public NumberReference clone()
	{
		NumberReference copy = new NumberReference();

		// Strings are immutable, so the formula is shared; the cache is cloned so that edits to
		// the copy stay separate.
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
		String xml = "<c:numRef>";

		if (formula != null)
		{
			xml += "<c:f>" + Util.encodeEscapeCharacters(formula) + "</c:f>";
		}

		if (cache != null)
		{
			xml += cache.toString();
		}

		xml += "</c:numRef>";

		return xml;
	}
}
