/*
 * Holds the text formatting of a chart element, made up of body properties, an optional list style
 * and a list of paragraphs, and converts it between a chart XML stream and c:txPr markup. Parsing
 * hands each child from the DrawingML main namespace to its own parser until the txPr end element
 * in the chart namespace. clone copies deeply, and toString writes the body properties, then the
 * list style, then the paragraphs in order.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.office.drawing.TextParagraph;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class TextProperties
{
	/**
	 * Paragraphs are kept in document order; getParagraphs returns this list itself, so callers
	 * add or remove paragraphs through it.
	 */
	private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();
	/**
	 * Non-null from construction and only replaced by a parsed instance, so toString and clone use
	 * it without a check.
	 */
	private TextBodyProperties bodyProperties = new TextBodyProperties();
	private TextListStyle listStyle;
	
	public TextProperties()
	{

	}
	
	TextProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Children are matched in the DrawingML main namespace, while the closing txPr is
			// matched in the chart namespace.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bodyProperties = new TextBodyProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listStyle = new TextListStyle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Each p element appends one paragraph, so several paragraphs add up rather than
				// replace one another.
				TextParagraph paragraph = new TextParagraph(reader);
				paragraphs.add(paragraph);
			}
 
			// The loop breaks on the txPr end tag without advancing, so the reader is left on that
			// end element.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public TextProperties clone()
	{
		TextProperties copy = new TextProperties();
		
		for (TextParagraph paragraph : paragraphs)
		{
			copy.paragraphs.add(paragraph.clone());
		}
		
		copy.bodyProperties = bodyProperties.clone();
		
		if (listStyle != null)
		{
			copy.listStyle = listStyle.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String str = "<c:txPr>";
		
		str += bodyProperties.toString();
		
		if (listStyle != null)
		{
			str += listStyle.toString();
		}
		
		for (int i = 0; i < paragraphs.size(); i++)
		{
			str += paragraphs.get(i).toString();
		}
		
		str += "</c:txPr>";
		
		return str;
	}
	
	/**
	 * Returns true only for the exact string toString gives when body properties serialise as an
	 * empty bodyPr with no list style and no paragraphs; any attribute or whitespace makes it
	 * false, and a null argument throws NullPointerException.
	 */
	static boolean isEmpty(String str)
	{
		if (str.equals("<c:txPr><a:bodyPr></a:bodyPr></c:txPr>"))
		{
			return true;
		}
		return false;
	}
	
	public TextBodyProperties getTextBodyProperties()
	{
		return bodyProperties;
	}
	
	public TextListStyle getTextListStyle()
	{
		return listStyle;
	}

	public void setTextListStyle(TextListStyle textListStyle)
	{
		this.listStyle = textListStyle;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<TextParagraph> getParagraphs()
	{
		return paragraphs;
	}
}
