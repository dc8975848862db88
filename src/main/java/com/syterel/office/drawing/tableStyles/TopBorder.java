/*
 * Maps the top border element of a DrawingML table cell to an outline, a line reference, or both,
 * kept in the outline and lineReference fields inherited from Border. The reader constructor hands
 * ln and lnRef start elements to their constructors until the closing top tag. clone and toString
 * copy and write whichever parts are non-null, with ln first.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

public class TopBorder extends Border
{
	public TopBorder()
	{
		
	}
	
	/**
	 * Parsing happens in the constructor itself. The loop ends on the top end tag without
	 * advancing, leaving the reader there for the caller. A repeated ln or lnRef overwrites the
	 * earlier one.
	 */
	TopBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
    	{
    		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			outline = new Outline(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			lineReference = new LineReference(reader);
    		}
    		
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		reader.get().next();
    	}
	}
	
	@Override
	public TopBorder clone()
	{
		TopBorder copy = new TopBorder();
		
		if(outline != null)
		{
			copy.outline = outline.clone();
		}
		if(lineReference != null)
		{
			copy.lineReference = lineReference.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String str = "<a:top>";
		
		if(outline != null)
		{
			str += outline.toString();
		}
		if(lineReference != null)
		{
			str += lineReference.toString();
		}		
		
		str += "</a:top>";
		
		return str;
	}
}
