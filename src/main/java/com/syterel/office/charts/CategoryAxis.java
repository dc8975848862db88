/*
 * Holds the category data of a chart's cat element. The data may be given as a multi-level string
 * reference, a number literal or reference, or a string literal or reference. The package-private
 * constructor reads child elements from the shared reader until the closing cat element, clone
 * copies each non-null part, and toString writes back whichever parts are set. Several parts can
 * be set at once; nothing here limits the element to one of them.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class CategoryAxis {
	
	private MultiLevelStringReference multiLevelStringReference;
	private NumberLiteral numberLiteral;
	private NumberReference numberReference;
	private StringLiteral stringLiteral;
	private StringReference stringReference;

	public CategoryAxis()
	{
		
	}
	
	/**
	 * Expects the reader at or inside the cat start element; on return the current event is the
	 * closing cat element.
	 */
	CategoryAxis(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		// Handles one event per pass: dispatch on a known start element, stop on the closing cat,
		// otherwise advance. Unknown elements and text are skipped.
		while (true) 
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("multiLvlStrRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				// The child constructor consumes the reader from here. A second multiLvlStrRef, or
				// a repeat of any other listed element, replaces the earlier one.
				multiLevelStringReference = new MultiLevelStringReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				numberLiteral = new NumberLiteral(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				numberReference = new NumberReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				stringLiteral = new StringLiteral(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				stringReference = new StringReference(reader);
			}
			
			// Checked before next, so the loop ends on the closing cat event rather than one past
			// it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Each set part is replaced by its own clone in the copy; unset parts stay null.
	 */
	public CategoryAxis clone() 
	{
		CategoryAxis clone = new CategoryAxis();
		
		if (multiLevelStringReference != null)
		{
			clone.multiLevelStringReference = multiLevelStringReference.clone();
		}
		
		if (numberLiteral != null)
		{
			clone.numberLiteral = numberLiteral.clone();
		}
		
		if (numberReference != null)
		{
			clone.numberReference = numberReference.clone();
		}
		
		if (stringLiteral != null)
		{
			clone.stringLiteral = stringLiteral.clone();
		}
		
		if (stringReference != null)
		{
			clone.stringReference = stringReference.clone();
		}
		
		return clone;
	}

	public String toString() 
	{
		// Output order is multiLvlStrRef, numRef, numLit, strRef, strLit regardless of read order.
		// For example, a cat read as strLit then numRef is written with numRef first. With nothing
		// set, the result is <c:cat></c:cat>.
		String text = "<c:cat>";

		if (multiLevelStringReference != null)
		{
			text += multiLevelStringReference.toString();
		}
		
		if (numberReference != null)
		{
			text += numberReference.toString();
		}
		
		if (numberLiteral != null)
		{
			text += numberLiteral.toString();
		}
		
		if (stringReference != null)
		{
			text += stringReference.toString();
		}
		
		if (stringLiteral != null)
		{
			text += stringLiteral.toString();
		}
		
		text += "</c:cat>";

		return text;
	}
	
	public MultiLevelStringReference getMultiLevelStringReference() 
	{
		return multiLevelStringReference;
	}

	public void setMultiLevelStringReference(MultiLevelStringReference multiLevelStringReference) 
	{
		this.multiLevelStringReference = multiLevelStringReference;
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
	
	public StringLiteral getStringLiteral() 
	{
		return stringLiteral;
	}

	public void setStringLiteral(StringLiteral stringLiteral) 
	{
		this.stringLiteral = stringLiteral;
	}

	public StringReference getStringReference() 
	{
		return stringReference;
	}

	public void setStringReference(StringReference stringReference) 
	{
		this.stringReference = stringReference;
	}

}
