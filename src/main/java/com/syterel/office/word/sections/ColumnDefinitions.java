/*
 * Holds a section's w:cols element: four shared attributes kept as raw strings, plus one
 * width-and-space pair per w:col child in document order. The package-private reading constructor
 * fills these from the reader, and clone copies them. toString writes a self-closing w:cols when
 * there are no columns, otherwise a w:cols that wraps one self-closing w:col per pair.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The text columns of a section (w:cols): the shared settings and each column's width and space.
 */
public class ColumnDefinitions
{
	private String equalWidth;
	private String space;
	private String number;
	private String separator;
	/**
	 * Each entry is a two-slot array: index 0 holds the w:w attribute and index 1 the w:space
	 * attribute, and either may be null.
	 */
	private List<String[]> columns = new ArrayList<String[]>();

	public ColumnDefinitions()
	{
	}

	/**
	 * The shared attributes come from the current event, so the reader must be on the w:cols start
	 * tag. The loop then collects columns until the closing w:cols.
	 */
	ColumnDefinitions(InternalXMLStreamReader reader) throws XMLStreamException
	{
		equalWidth = reader.get().getAttributeValue(Util.W, "equalWidth");
		space = reader.get().getAttributeValue(Util.W, "space");
		number = reader.get().getAttributeValue(Util.W, "num");
		separator = reader.get().getAttributeValue(Util.W, "sep");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("col") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// A w:col is captured at its start tag; children with other names, and a col in
				// another namespace, add nothing.
				columns.add(new String[] { reader.get().getAttributeValue(Util.W, "w"), reader.get().getAttributeValue(Util.W, "space") });
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cols") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public ColumnDefinitions clone()
	{
		ColumnDefinitions copy = new ColumnDefinitions();
		copy.equalWidth = equalWidth;
		copy.space = space;
		copy.number = number;
		copy.separator = separator;
		// The list is new, but its arrays are shared with this object, so an in-place change to
		// one pair shows in both copies.
		copy.columns.addAll(columns);

		return copy;
	}

	public String toString()
	{
		String str = "<w:cols";

		if (equalWidth != null)
		{
			str += " w:equalWidth=\"" + Util.encodeEscapeCharacters(equalWidth) + "\"";
		}

		if (space != null)
		{
			str += " w:space=\"" + Util.encodeEscapeCharacters(space) + "\"";
		}

		if (number != null)
		{
			str += " w:num=\"" + Util.encodeEscapeCharacters(number) + "\"";
		}

		if (separator != null)
		{
			str += " w:sep=\"" + Util.encodeEscapeCharacters(separator) + "\"";
		}

		// For example, num="2" with no col children gives <w:cols w:num="2"/>.
		if (columns.size() == 0)
		{
			return str + "/>";
		}

		str += ">";

		for (String[] column : columns)
		{
			str += "<w:col";

			if (column[0] != null)
			{
				str += " w:w=\"" + Util.encodeEscapeCharacters(column[0]) + "\"";
			}

			if (column[1] != null)
			{
				str += " w:space=\"" + Util.encodeEscapeCharacters(column[1]) + "\"";
			}

			str += "/>";
		}

		return str + "</w:cols>";
	}
}
