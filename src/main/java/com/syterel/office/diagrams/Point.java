/*
 * Holds one diagram data model point read from a dgm:pt element and writes it back as XML. The
 * reading constructor walks the stream from the point's start element to its matching end tag and
 * hands each known child to the class that parses it. clone makes a deep copy, and toString
 * rebuilds the markup in a fixed order, writing only the attributes and children that are set. The
 * reader position is shared state: the loop expects each nested parser to return with the reader
 * on that child's own end element, so the walk can carry on from there.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.office.drawing.TextParagraph;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A dgm:pt element: one point of the data model with its property set, shape properties and
 * text. The text body properties are null when the point has no dgm:t element.
 */
public class Point
{
	/**
	 * modelId, type and connectionId hold the pt attributes as raw strings; each is null when
	 * absent and is then left out on output.
	 */
	private String modelId;
	private String type;
	private String connectionId;
	private PropertySet propertySet;
	private DiagramShapeProperties shapeProperties;
	/**
	 * Also decides whether toString writes a dgm:t block at all, since the list style and
	 * paragraphs are written only inside that block.
	 */
	private TextBodyProperties textBodyProperties;
	private TextListStyle textListStyle;
	/**
	 * Paragraphs in document order; the list starts empty, so a point without a:p children has an
	 * empty list, not null.
	 */
	private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();

	public Point()
	{

	}

	/**
	 * Expects the reader on the dgm:pt start element and returns with it on the matching end
	 * element.
	 */
	Point(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readPoint(reader);
	}

	/**
	 * bodyPr, lstStyle and p are matched in the main namespace; they occur only inside dgm:t,
	 * because prSet and spPr are read by their own classes.
	 */
	private void readPoint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The attributes are read first, while the current event is still the pt start element;
		// once the loop advances they can no longer be reached.
		modelId = reader.get().getAttributeValue(null, "modelId");
		type = reader.get().getAttributeValue(null, "type");
		connectionId = reader.get().getAttributeValue(null, "cxnId");

		// Each pass tests the current event and then moves one event on; the first pass sees the
		// pt start element itself, which matches no branch.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("prSet") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				propertySet = new PropertySet(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				shapeProperties = new DiagramShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("t") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// A dgm:t start gets default body properties, so the text block is still written
				// when no a:bodyPr follows; an a:bodyPr inside it then replaces this default.
				textBodyProperties = new TextBodyProperties();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				textBodyProperties = new TextBodyProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				textListStyle = new TextListStyle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Paragraphs are appended, so repeats are kept in order, while the other children
				// are single fields that a later duplicate overwrites.
				paragraphs.add(new TextParagraph(reader));
			}

			// This test comes after the child branches because a nested parser returns on its own
			// end tag, which is not pt; only the point's closing tag in the diagram namespace
			// stops the loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy: strings are shared because they are immutable, while every nested object and each
	 * paragraph is cloned, so edits to the copy do not reach this point's children.
	 */
	@Override
	public Point clone()
	{
		Point copy = new Point();

		copy.modelId = modelId;
		copy.type = type;
		copy.connectionId = connectionId;

		if (propertySet != null)
		{
			copy.propertySet = propertySet.clone();
		}

		if (shapeProperties != null)
		{
			copy.shapeProperties = shapeProperties.clone();
		}

		if (textBodyProperties != null)
		{
			copy.textBodyProperties = textBodyProperties.clone();
		}

		if (textListStyle != null)
		{
			copy.textListStyle = textListStyle.clone();
		}

		for (TextParagraph paragraph : paragraphs)
		{
			copy.paragraphs.add(paragraph.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Built by string concatenation; attributes pass through Util.encodeEscapeCharacters and
		// are written only when non-null, in the order modelId, type, cxnId.
		String xml = "<dgm:pt";

		if (modelId != null)
		{
			xml += " modelId=\"" + Util.encodeEscapeCharacters(modelId) + "\"";
		}

		if (type != null)
		{
			xml += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (connectionId != null)
		{
			xml += " cxnId=\"" + Util.encodeEscapeCharacters(connectionId) + "\"";
		}

		xml += ">";

		// Children are written as prSet, spPr, then t, whatever their order in the source.
		if (propertySet != null)
		{
			xml += propertySet.toString();
		}

		if (shapeProperties != null)
		{
			xml += shapeProperties.toString();
		}

		// When textBodyProperties is null, neither the list style nor any held paragraphs are
		// written.
		if (textBodyProperties != null)
		{
			xml += "<dgm:t>" + textBodyProperties.toString();

			if (textListStyle != null)
			{
				xml += textListStyle.toString();
			}

			for (int i = 0; i < paragraphs.size(); i++)
			{
				xml += paragraphs.get(i).toString();
			}

			xml += "</dgm:t>";
		}

		xml += "</dgm:pt>";

		return xml;
	}
}
