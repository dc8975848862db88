/*
 * Holds the numbers behind a chart series' `c:val` element as either a number reference or a
 * number literal. It is parsed from the XML stream up to the closing `val` tag, deep-copied by
 * `clone`, and written back by `toString`, which emits at most one of the two and prefers the
 * reference.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Values 
{
	private NumberReference numberReference;
	private NumberLiteral numberLiteral;

	public Values()
	{
		
	}
	
	Values(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		readXml(xmlStreamReader);
	}
	
	/**
	 * Stops at the first `val` end tag in the chart namespace; if both `numLit` and `numRef`
	 * appear, both are kept.
	 */
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        while(true) 
        {
        	if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numLit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		numberLiteral = new NumberLiteral(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		numberReference = new NumberReference(xmlStreamReader);
        	}
        	            
            // This is the only exit from the loop, checked before `next()` so the end tag itself
            // is not skipped.
            if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("val") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            
            xmlStreamReader.get().next();
        }
    }
	
	@Override
	public Values clone()
	{
		// Each part is cloned only when present, so a missing part stays null in the copy.
		Values values = new Values();
		
		if(numberLiteral != null)
		{
			values.numberLiteral = numberLiteral.clone();
		}
		
		if(numberReference != null)
		{
			values.numberReference = numberReference.clone();
		}
		
		return values;
	}
	
	/**
	 * If both parts are set, only the reference is written; if neither is set, the result is
	 * `<c:val></c:val>`.
	 */
	@Override
	public String toString()
	{
		String xml = "<c:val>";
		
		if(numberReference != null)
		{
			xml += numberReference.toString();
		}
		else if(numberLiteral != null)
		{
			xml += numberLiteral.toString();
		}
		
		xml += "</c:val>";
		
		return xml;
	}
	
	public NumberReference getNumberReference() 
	{
		return numberReference;
	}

	public void setNumberReference(NumberReference value) 
	{
		this.numberReference = value;
	}
	
	public NumberLiteral getNumberLiteral() 
	{
		return numberLiteral;
	}
	
	public void setNumberLiteral(NumberLiteral value) 
	{
		this.numberLiteral = value;
	}	
}
