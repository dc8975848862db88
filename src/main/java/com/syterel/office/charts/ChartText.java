/*
 * Holds the text of a chart tx element, which may carry a string reference, rich text, or both. It
 * parses that text from a shared reader, deep-copies it and writes it back as XML.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ChartText 
{
	private StringReference stringReference;
	private RichText richText;
	
	public ChartText()
	{
		
	}
	
	/**
	 * The reader must already be at or inside the tx element.
	 */
	ChartText(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readText(reader);
	}
	
	/**
	 * Scans events until the closing tx tag and hands strRef and rich to their parsers, which
	 * advance the shared reader; anything else is skipped. The end check runs after a child parser
	 * returns, in the same pass, before the reader is advanced again.
	 */
	private void readText(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{  
				stringReference = new StringReference(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rich") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				richText = new RichText(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override 
	public ChartText clone()
	{
		// Each part that is set is cloned, so the copy shares no objects with this one.
		ChartText copy = new ChartText();

		if (stringReference != null) 
		{
			copy.stringReference = stringReference.clone();
		}

		if (richText != null)
		{
			copy.richText = richText.clone();
		}

		return copy;
	}
	
	@Override
	public String toString()
	{
		// strRef is written before rich; when neither is set, the result is an empty c:tx element.
		String xml = "<c:tx>";

		if (stringReference != null) 
		{
			xml = xml + stringReference.toString();
		}
		
		if (richText != null)
		{
			xml = xml + richText.toString();
		}

		xml = xml + "</c:tx>";
		
		return xml;
	}

	public StringReference getStringReference() 
	{
		return stringReference;
	}

	public void setStringReference(StringReference stringReference) 
	{
		this.stringReference = stringReference;
	}

	public RichText getRichText() 
	{
		return richText;
	}

	public void setRichText(RichText richText) 
	{
		this.richText = richText;
	}	
}
