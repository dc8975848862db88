/*
 * Models the right border of a table cell: it is read from an "a:right" element in the DrawingML
 * namespace and written back as XML text. The reading constructor fills the inherited outline and
 * lineReference fields from "ln" and "lnRef" children, clone copies whichever are set, and
 * toString rebuilds the element from them.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

public class RightBorder extends Border
{		
	public RightBorder()
	{
		
	}
	
	RightBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{							
		// Walks events until the closing "right" tag and leaves the reader on it, so the caller's
		// own next() moves past it.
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
        	
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))            
            {            	
				break;
            }
			
            reader.get().next();
        }
	}		
	
	@Override
	public RightBorder clone()
	{
		// Each part that is set gets its own clone, and unset parts stay null.
		RightBorder right = new RightBorder();
		
		if (outline != null)
		{
			right.outline = outline.clone();
		}
		
		if (lineReference != null)
		{
			right.lineReference = lineReference.clone();
		}
						
		return right;		
	}
	
	@Override
	public String toString()
	{
		String str = "<a:right>";
		
		// The outline is always written before the line reference, whatever order they were read
		// in.
		if (outline != null)
		{
			str += outline.toString();
		}
		
		if (lineReference != null)
		{
			str += lineReference.toString();
		}
						
		str += "</a:right>";
		
		return str;
	}		
}
