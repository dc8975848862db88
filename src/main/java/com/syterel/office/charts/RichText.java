/*
 * Represents the rich text body of a chart element. It reads bodyPr, lstStyle and p children in
 * the DrawingML main namespace and writes them back inside c:rich. Parsing stops at the closing
 * rich tag in the chart namespace, and clone and toString rely on the drawing text classes' own
 * clone and toString.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.office.drawing.TextParagraph;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class RichText 
{
	/**
	 * Never null: it starts as a default instance and is only replaced by a parsed one, so
	 * toString always writes it right after <c:rich>.
	 */
	private TextBodyProperties textBodyProperties = new TextBodyProperties();
	private TextListStyle textListStyle;
	private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();
	
	public RichText()
	{
		
	}
	
	RichText(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
	        // The children are matched in the DrawingML main namespace, but the end tag below is
	        // matched in the chart namespace. A rich end tag in any other namespace does not stop
	        // the loop.
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                textBodyProperties = new TextBodyProperties(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                textListStyle = new TextListStyle(reader); 
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // Paragraphs build up in document order. A body with no p element leaves the list
                // empty and writes no paragraph.
                TextParagraph paragraph = new TextParagraph(reader);

                paragraphs.add(paragraph);
            }

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rich") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public RichText clone()
	{
		RichText richText = new RichText();

		for (TextParagraph paragraph : this.paragraphs)
		{
			richText.paragraphs.add(paragraph.clone());
		}

		richText.textBodyProperties = this.textBodyProperties.clone();

		if (this.textListStyle != null)
		{
			richText.textListStyle = this.textListStyle.clone();
		}

		return richText;
	}

	@Override
	public String toString()
	{		
        String str = "<c:rich>" + textBodyProperties.toString();

        if (textListStyle != null)
        {
            str += textListStyle.toString();
        }

        for (int i = 0; i < paragraphs.size(); i++)
        {
            str += paragraphs.get(i).toString();
        }

        str += "</c:rich>";

        return str;
	}

	public TextBodyProperties getTextBodyProperties()
	{
		return textBodyProperties;
	}

	public TextListStyle getTextListStyle()
	{
		return textListStyle;
	}

	public void setTextListStyle(TextListStyle value)
	{
		textListStyle = value;
	}

	/**
	 * Live list: paragraphs added through it are included by clone and toString.
	 */
	public List<TextParagraph> getParagraphs()
	{
		return paragraphs;
	}
}
