/*
 * Parses and writes the glossary entry properties held in a w:docPartPr element. The
 * package-private constructor walks a shared stream reader event by event, fills fields from the
 * child elements in the W namespace, and stops at the closing docPartPr end element. toString
 * rebuilds the XML from the same fields, and isEmpty recognizes that output when nothing is set.
 * clone copies the behavior list and copies category and types through their own clone methods.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/** Contains the glossary document entry properties. */
public class GlossaryDocumentEntryProperties {

	/**
	 * Gets one entry for each w:behavior with a non-empty val, in document order, and keeps
	 * duplicates. It is never null, and its getter hands out this same list, so callers change it
	 * in place.
	 */
	private List<InsertionBehavior> insertionBehaviors = new ArrayList<InsertionBehavior>();
	private GlossaryDocumentEntryCategory category;
	private String description;
	private String guid;
	private String entryName;
	private String style;
	private GlossaryDocumentEntryTypes types;

	/** Default public constructor */
	public GlossaryDocumentEntryProperties() {

	}

	GlossaryDocumentEntryProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		parseProperties(xmlStreamReader);
	}

	/**
	 * Each pass tests the current event and then calls next(). The only way out is reaching the
	 * docPartPr end element, so the reader must be at or before that element's start.
	 */
	private void parseProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		while (true) {
			
			// The null checks on local name and namespace guard the equals calls. An element with
			// a matching name in another namespace matches no branch and is stepped over.
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("behaviors") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {

				// Consumes events up to and including the current position on </w:behaviors>. The
				// outer loop then sees that end element, matches no branch, and advances past it.
				while (true) {
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("behavior") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
						String value = xmlStreamReader.get().getAttributeValue(Util.W, "val");

						// A missing or empty val adds nothing to the list.
						if (value != null && value.length() > 0) {
							InsertionBehavior insertionBehavior = WordEnumUtil.parseInsertionBehavior(value);
							insertionBehaviors.add(insertionBehavior);
						}
					}

					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("behaviors") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
						break;
					}

					xmlStreamReader.get().next();
				}
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("category") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				// The sub-object reads from the same reader, so whatever event it leaves current
				// is the one the docPartPr end check below tests.
				category = new GlossaryDocumentEntryCategory(xmlStreamReader);
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("description") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				// Stores null when val is absent. A repeated element overwrites the earlier value,
				// and the same holds for guid, name and style.
				description = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("guid") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				guid = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("name") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				entryName = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("style") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				style = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("types") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				types = new GlossaryDocumentEntryTypes(xmlStreamReader);
			}

			// This check runs after the branches so that the same event can be both handled and
			// tested as the exit.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("docPartPr") && xmlStreamReader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}

			xmlStreamReader.get().next();
		}
	}
	
	@Override
	public GlossaryDocumentEntryProperties clone(){		
		GlossaryDocumentEntryProperties clone = new GlossaryDocumentEntryProperties();
		
		for(InsertionBehavior item : insertionBehaviors){
			// Gives the clone a new list that holds the same InsertionBehavior values.
			clone.insertionBehaviors.add(item);
		}
		
		if(category != null){
			clone.category = category.clone();
		}
		
		// Strings are immutable, so sharing the references gives the clone values that no later
		// change to this object can alter.
		clone.description = description;
		clone.guid = guid;
		clone.entryName = entryName;
		clone.style = style;
		
		if(types != null){
			clone.types = types.clone();
		}
		
		return clone;
	}

	@Override
	public String toString() {
		// Children are written in a fixed order: name, style, category, types, behaviors,
		// description, then guid. Input order is not kept.
		String value = "<w:docPartPr>";

		if (entryName != null) {
			// Assigning here matches appending, because value still holds only the opening tag at
			// this point.
			value = "<w:docPartPr>" + "<w:name w:val=\"" + Util.encodeEscapeCharacters(entryName) + "\"/>";
		}

		if (style != null) {
			value += "<w:style w:val=\"" + Util.encodeEscapeCharacters(style) + "\"/>";
		}

		if (category != null) {
			value += category.toString();
		}

		if (types != null) {
			value += types.toString();
		}

		if (insertionBehaviors.size() > 0) {
			value += "<w:behaviors>";

			for (int i = 0; i < insertionBehaviors.size(); i++) {
				// Uses the overload of parseInsertionBehavior that maps the enum back to its
				// attribute text.
				value += "<w:behavior w:val=\"" + WordEnumUtil.parseInsertionBehavior(insertionBehaviors.get(i)) + "\"/>";
			}

			value += "</w:behaviors>";
		}

		if (description != null) {
			value += "<w:description w:val=\"" + Util.encodeEscapeCharacters(description) + "\"/>";
		}

		if (guid != null) {
			value += "<w:guid w:val=\"" + Util.encodeEscapeCharacters(guid) + "\"/>";
		}

		value += "</w:docPartPr>";

		return value;
	}

	/**
	 * Matches only the exact text toString gives when it writes no child. For example, new
	 * GlossaryDocumentEntryProperties().toString() yields "<w:docPartPr></w:docPartPr>", so this
	 * returns true. A null argument throws NullPointerException.
	 */
	static boolean isEmpty(String value) {
		if (value.equals("<w:docPartPr></w:docPartPr>")) {
			return true;
		}

		return false;
	}

	/** Insertions behaviors. */
	public List<InsertionBehavior> getInsertionBehaviors() {
		return insertionBehaviors;
	}

	/** Category. */
	public GlossaryDocumentEntryCategory getCategory() {
		return category;
	}

	/** Category. */
	public void setCategory(GlossaryDocumentEntryCategory value) {
		category = value;
	}

	/** Description. */
	public String getDescription() {
		return description;
	}

	/** Description. */
	public void setDescription(String value) {
		description = value;
	}

	/** Glossary document entry unique identifier. */
	public String getID() {
		// Reads the guid field, which is filled from the w:guid element's val.
		return guid;
	}

	/** Glossary document entry unique identifier. */
	public void setID(String value) {
		guid = value;
	}

	/** Glossary document entry name. */
	public String getName() {
		return entryName;
	}

	/** Glossary document entry name. */
	public void setName(String value) {
		entryName = value;
	}

	/** Glossary document entry style. */
	public String getStyle() {
		return style;
	}

	/** Glossary document entry style. */
	public void setStyle(String value) {
		style = value;
	}

	/** Glossary document entry types. */
	public GlossaryDocumentEntryTypes getTypes() {
		return types;
	}

	/** Glossary document entry types. */
	public void setTypes(GlossaryDocumentEntryTypes value) {
		types = value;
	}
}
