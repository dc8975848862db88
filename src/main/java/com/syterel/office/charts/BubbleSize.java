/*
 * Holds the bubbleSize values of a bubble series as a number literal, a number reference or both.
 * The values are read from the shared reader until the closing bubbleSize element and written back
 * by clone and toString.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BubbleSize {
	
	private NumberLiteral numberLiteral;
	private NumberReference numberReference;

	public BubbleSize() 
	{

	}

	BubbleSize(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
		{
			// Each child reader constructor takes over the stream from its start element; a
			// repeated numLit or numRef replaces the earlier one.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				numberLiteral = new NumberLiteral(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				numberReference = new NumberReference(reader);
			}
			
			// Stops on the closing bubbleSize event and leaves it current, so the series loop that
			// called this sees it before advancing.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubbleSize") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public BubbleSize clone()
	{
		BubbleSize clone = new BubbleSize();
		
		if (numberLiteral != null)
		{
			clone.numberLiteral = numberLiteral.clone();
		}
		
		if (numberReference != null)
		{
			clone.numberReference = numberReference.clone();
		}
		
		return clone;
	}
	
	public String toString() 
	{
		String text = "<c:bubbleSize>";

		// numRef is written before numLit whatever the read order; with both null the result is
		// <c:bubbleSize></c:bubbleSize>.
		if (numberReference != null)
		{
			text += numberReference.toString();
		}
		
		if (numberLiteral != null)
		{
			text += numberLiteral.toString();
		}
		
		text += "</c:bubbleSize>";

		return text;
	}

	public NumberLiteral getNumberLiteral() 
	{
		return numberLiteral;
	}

	public void setNumberLiteral(NumberLiteral numberLiteral) 
	{
		this.numberLiteral = numberLiteral;
	}

	public NumberReference getNumberReference() 
	{
		return numberReference;
	}

	public void setNumberReference(NumberReference numberReference)
	{
		this.numberReference = numberReference;
	}
	
}
