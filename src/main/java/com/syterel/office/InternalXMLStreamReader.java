/*
 * Wraps a namespace-aware XmlPullParser in the XMLStreamReader interface used by the parsing
 * classes, and pairs it with the part's relationships. PullReader keeps its own copy of the
 * current event, updated by next() and getElementText(), and answers the event and name queries
 * from that copy. Parser errors, and I/O errors raised by next or getElementText, are rethrown as
 * XMLStreamException.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;
import com.syterel.xml.stream.XMLStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one part through Android's namespace-aware pull parser and carries the part's
 * relationships, if any, for the elements that resolve r:id values.
 */
public class InternalXMLStreamReader
{
	private final XMLStreamReader reader;
	private final Relationship relationship;

	public InternalXMLStreamReader(InputStream input) throws XMLStreamException
	{
		// No relationships are attached, so getRelationship() returns null.
		this(input, null);
	}

	public InternalXMLStreamReader(InputStream input, Relationship relationship) throws XMLStreamException
	{
		this.relationship = relationship;

		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);

			XmlPullParser parser = factory.newPullParser();
			// A null encoding lets the parser detect the encoding from the byte stream.
			parser.setInput(input, null);

			reader = new PullReader(parser);
		}
		catch (XmlPullParserException e)
		{
			throw new XMLStreamException(e);
		}
	}

	public XMLStreamReader get()
	{
		return reader;
	}

	public Relationship getRelationship()
	{
		return relationship;
	}

	private static class PullReader implements XMLStreamReader
	{
		private final XmlPullParser parser;
		/**
		 * Starts as START_DOCUMENT, so hasNext is true before the first call to next().
		 */
		private int eventType = XmlPullParser.START_DOCUMENT;

		PullReader(XmlPullParser parser)
		{
			this.parser = parser;
		}

		private boolean isOnTag()
		{
			return isStartElement() || isEndElement();
		}

		/**
		 * Returns null when the reader is not on a start or end tag, which is why callers check
		 * for null before comparing names.
		 */
		public String getLocalName()
		{
			return isOnTag() ? parser.getName() : null;
		}

		public String getNamespaceURI()
		{
			return isOnTag() ? parser.getNamespace() : null;
		}

		public boolean isStartElement()
		{
			return eventType == XmlPullParser.START_TAG;
		}

		public boolean isEndElement()
		{
			return eventType == XmlPullParser.END_TAG;
		}

		// kXML matches a null namespace against any namespace; "" is the parser's "no namespace".
		public String getAttributeValue(String namespaceURI, String localName)
		{
			return parser.getAttributeValue(namespaceURI == null ? "" : namespaceURI, localName);
		}

		public int next() throws XMLStreamException
		{
			try
			{
				eventType = parser.next();
			}
			catch (XmlPullParserException | IOException e)
			{
				throw new XMLStreamException(e);
			}

			return eventType;
		}

		public String getElementText() throws XMLStreamException
		{
			try
			{
				String text = parser.nextText();
				// nextText leaves the parser on the END_TAG, so the cached event has to match it,
				// or isEndElement would answer from the earlier start tag.
				eventType = XmlPullParser.END_TAG;

				return text;
			}
			catch (XmlPullParserException | IOException e)
			{
				throw new XMLStreamException(e);
			}
		}

		/**
		 * Becomes false only after next() has returned END_DOCUMENT.
		 */
		public boolean hasNext() throws XMLStreamException
		{
			return eventType != XmlPullParser.END_DOCUMENT;
		}
	}
}
