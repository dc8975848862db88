/*
 * Reads and writes the a:left border of a table cell style: an a:ln outline and an a:lnRef line
 * reference, kept in fields inherited from Border. The reader constructor moves to the closing
 * a:left tag, passing each of those children to its own parser. clone copies the present parts,
 * and toString writes them out.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:left border of a table cell style.
 */
public class LeftBorder extends Border
{
	public LeftBorder()
	{
		
	}
	
	LeftBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The a:left start tag seen on the first pass matches no branch and is stepped over. The
		// loop leaves the reader on </a:left>; a later a:ln or a:lnRef overwrites an earlier one.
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
    		
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		reader.get().next();
    	}
	}
	
	@Override
	public LeftBorder clone()
	{
		LeftBorder copy = new LeftBorder();
		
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
		// The outline comes before the line reference; a border with neither is written as the
		// bare a:left pair.
		String str = "<a:left>";
		
		if(outline != null)
		{
			str += outline.toString();
		}
		if(lineReference != null)
		{
			str += lineReference.toString();
		}		
		
		str += "</a:left>";
		
		return str;
	}
}
