/*
 * Subclasses call readDefinition on each reader event in their own read loop, copyDefinition in
 * clone, and rootToString followed by definitionToString when writing. Output puts title, desc and
 * catLst in that order, whatever order they were read in.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * What the layout, style and colors definition parts share: the uniqueId and minVer attributes
 * and the title, desc and catLst elements. A repeated title or desc keeps only the last one.
 */
abstract class Definition
{
	private String uniqueId;
	private String minimumVersion;
	private String titleLanguage;
	private String title;
	private Description description;
	/**
	 * Parallel to categoryTypes: index i of both lists comes from the same cat element.
	 */
	private List<String> categoryTypes = new ArrayList<String>();
	private List<Long> categoryPriorities = new ArrayList<Long>();

	Definition()
	{

	}

	/**
	 * Reads the root element's attributes or a title, desc or cat element the reader is on. Returns
	 * false for any other event.
	 */
	boolean readDefinition(InternalXMLStreamReader reader, String rootName) throws XMLStreamException
	{
		// Only start tags in the diagram namespace are handled. catLst itself returns false, and
		// its cat children are handled one at a time as the caller's loop reaches them.
		if (!reader.get().isStartElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || 
			!reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
		{
			return false;
		}
		else if (reader.get().getLocalName().equals(rootName))
		{
			// uniqueId and minVer come only from the element named rootName; a missing attribute
			// gives null and is then left out on output.
			uniqueId = reader.get().getAttributeValue(null, "uniqueId");
			minimumVersion = reader.get().getAttributeValue(null, "minVer");
		}
		else if (reader.get().getLocalName().equals("title"))
		{
			titleLanguage = reader.get().getAttributeValue(null, "lang");
			title = reader.get().getAttributeValue(null, "val");
		}
		else if (reader.get().getLocalName().equals("desc"))
		{
			description = new Description(reader);
		}
		else if (reader.get().getLocalName().equals("cat"))
		{
			// Both lists grow together, so they keep the same length. A missing pri makes
			// Long.parseLong(null) throw NumberFormatException, so every cat needs a numeric pri.
			categoryTypes.add(reader.get().getAttributeValue(null, "type"));
			categoryPriorities.add(Long.parseLong(reader.get().getAttributeValue(null, "pri")));
		}
		else
		{
			return false;
		}

		// true means the event was one of these; Layout checks the name further before reading its
		// own root attribute.
		return true;
	}

	void copyDefinition(Definition copy)
	{
		copy.uniqueId = uniqueId;
		copy.minimumVersion = minimumVersion;
		copy.titleLanguage = titleLanguage;
		copy.title = title;

		if (description != null)
		{
			copy.description = description.clone();
		}

		// Strings and Longs cannot change, so sharing them is enough, and the copy's fresh lists
		// receive them in the same order.
		copy.categoryTypes.addAll(categoryTypes);
		copy.categoryPriorities.addAll(categoryPriorities);
	}

	/**
	 * The XML declaration and the root start tag with its namespaces and shared attributes, left
	 * open for further attributes.
	 */
	String rootToString(String rootName)
	{
		// The dgm, a and r prefixes are always declared on the root, so the dgm prefix used by
		// every writer here is bound.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		xml += "<dgm:" + rootName + " xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";

		if (uniqueId != null)
		{
			xml += " uniqueId=\"" + Util.encodeEscapeCharacters(uniqueId) + "\"";
		}

		if (minimumVersion != null)
		{
			xml += " minVer=\"" + Util.encodeEscapeCharacters(minimumVersion) + "\"";
		}

		return xml;
	}

	String definitionToString()
	{
		String xml = "";

		// A title language without a title is dropped, because lang is written only inside the
		// title element.
		if (title != null)
		{
			xml += "<dgm:title";

			if (titleLanguage != null)
			{
				xml += " lang=\"" + Util.encodeEscapeCharacters(titleLanguage) + "\"";
			}

			xml += " val=\"" + Util.encodeEscapeCharacters(title) + "\"/>";
		}

		if (description != null)
		{
			xml += description.toString();
		}

		// catLst is written only when at least one cat was read, and each pri is the decimal text
		// of the Long: type list with priority 400 gives <dgm:cat type="list" pri="400"/>.
		if (categoryTypes.size() > 0)
		{
			xml += "<dgm:catLst>";

			for (int i = 0; i < categoryTypes.size(); i++)
			{
				xml += "<dgm:cat type=\"" + Util.encodeEscapeCharacters(categoryTypes.get(i)) + "\" pri=\"" + categoryPriorities.get(i) + "\"/>";
			}

			xml += "</dgm:catLst>";
		}

		return xml;
	}
}
