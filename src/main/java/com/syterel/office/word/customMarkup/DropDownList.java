/*
 * Reads and writes the w:dropDownList element of a structured document tag. The reader constructor
 * takes lastValue from the start tag and gathers each w:listItem as a displayText and value pair,
 * in document order; clone and toString work from that list, and toString drops any null
 * attribute.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down list settings of a structured document tag (w:dropDownList): the last value and the list
 * items as display text and value pairs.
 */
public class DropDownList
{
	private String lastValue;
	private List<String[]> items = new ArrayList<String[]>();

	public DropDownList()
	{
	}

	/**
	 * Reads lastValue before looping, so the reader must be on the opening w:dropDownList; it
	 * stops on the matching end element.
	 */
	DropDownList(InternalXMLStreamReader reader) throws XMLStreamException
	{
		lastValue = reader.get().getAttributeValue(Util.W, "lastValue");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("listItem") && reader.get().getNamespaceURI().equals(Util.W))
			{
				items.add(new String[] { reader.get().getAttributeValue(Util.W, "displayText"), reader.get().getAttributeValue(Util.W, "value") });
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropDownList") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DropDownList clone()
	{
		DropDownList copy = new DropDownList();
		copy.lastValue = lastValue;
		// Only the list is new; the copy holds the same String[] pairs as the original.
		copy.items.addAll(items);

		return copy;
	}

	public String toString()
	{
		// With lastValue null and no items the result is <w:dropDownList></w:dropDownList>.
		String str = lastValue != null ? "<w:dropDownList w:lastValue=\"" + Util.encodeEscapeCharacters(lastValue) + "\">" : "<w:dropDownList>";

		for (String[] item : items)
		{
			str += "<w:listItem";

			if (item[0] != null)
			{
				str += " w:displayText=\"" + Util.encodeEscapeCharacters(item[0]) + "\"";
			}

			if (item[1] != null)
			{
				str += " w:value=\"" + Util.encodeEscapeCharacters(item[1]) + "\"";
			}

			str += "/>";
		}

		return str + "</w:dropDownList>";
	}
}
