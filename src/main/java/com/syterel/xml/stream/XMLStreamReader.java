/*
 * Declares the pull-reader operations the element parsers use: test the kind of the current event,
 * read its name, namespace and attributes, and advance.
 */
package com.syterel.xml.stream;

/**
 * Pull reader over one XML part. getLocalName and getNamespaceURI give null unless the reader is
 * on a start or end tag.
 */
public interface XMLStreamReader
{
	String getLocalName();

	String getNamespaceURI();

	boolean isStartElement();

	boolean isEndElement();

	/**
	 * A null namespace means an attribute without a namespace.
	 */
	String getAttributeValue(String namespaceURI, String localName);

	/**
	 * Moves to the next event. Each element parser calls this at the end of every loop pass until
	 * it sees its own end tag.
	 */
	int next() throws XMLStreamException;

	/**
	 * Reads the text of the current start element and leaves the reader on its end tag.
	 */
	String getElementText() throws XMLStreamException;

	boolean hasNext() throws XMLStreamException;
}
